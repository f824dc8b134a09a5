/*
 * Read-only description of a class declaration. Beyond the classifier, modifier and
 * member-container views it extends, it exposes constructors, properties, supertypes, nested and
 * member classes, sealed subclasses, and flags for data, value, sealed, inner, fun and expect.
 * Only the qualified name, companion object and visibility may be null; every collection is
 * declared non-null.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Collection;

public interface JavaClassDescriptor extends JavaClassifierElement, ModifierListOwner, JavaMemberContainer {


    @NotNull
    Collection<TreeItem> getConstructors();

    @Nullable
    FqName getFqName();

    @NotNull
    Collection<ItemSectionList> getItemSections();

    boolean isData();

    @NotNull
    Collection<ProcessorConfig> getProperties();

    @Nullable
    JavaClassDescriptor getCompanionObject();

    boolean isFun();

    boolean isValue();

    boolean isSealed();

    boolean isInner();

    @NotNull
    Collection<SymbolName> getSuperTypes();

    @NotNull
    Collection<NestedClassEntry> getNestedClasses();

    @NotNull
    Collection<Descriptor> getSealedSubclasses();

    @NotNull
    Collection<TreeItem> getMemberClasses();

    boolean isExpect();

    @Nullable
    Visibility getVisibility();


}
