/*
 * Package fragment built from a serialized package proto. The constructor builds a name resolver
 * from the proto's string and qualified-name tables, wraps it in a deserialization context, and
 * parks the proto in pendingProto. The member scope is created later by addDependencies, which
 * consumes pendingProto once and builds a DeserializedPackageMemberScope fed by a class-name
 * provider that reads the context's class ids. Until addDependencies has run, getMemberScope
 * throws, and a second addDependencies call throws because pendingProto is then null.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class DeserializedPackageFragment extends PackageFragment {

    @Nullable
    public final ContainerSource containerSource;

    /**
     * Assigned only in addDependencies; until then it is null, and getMemberScope reports that as
     * an uninitialized property.
     */
    public MemberScope memberScope;

    @NotNull
    public final NameResolver nameResolver;

    @NotNull
    public final DeserializationContext packageContext;

    /**
     * Holds the proto between construction and addDependencies, which sets it to null so the call
     * cannot be repeated.
     */
    @Nullable
    public MetadataProto.Package pendingProto;

    @NotNull
    public final BinaryVersion metadataVersion;

    public DeserializedPackageFragment(@NotNull FqName fqName, @NotNull StorageManager storageManager, @NotNull ModuleDescriptor module, @NotNull MetadataProto.Package proto, @NotNull BinaryVersion metadataVersion, @Nullable ContainerSource containerSource) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        super(fqName, storageManager, module);
        this.metadataVersion = metadataVersion;
        this.containerSource = containerSource;
        MetadataProto.StringTable stringTable = proto.getStrings();
        Intrinsics.checkNotNullExpressionValue(stringTable, "proto.strings");
        MetadataProto.QualifiedNameTable qualifiedNames = proto.getQualifiedNames();
        Intrinsics.checkNotNullExpressionValue(qualifiedNames, "proto.qualifiedNames");
        // The resolver reads names out of these two tables. The context built below shares this
        // same resolver.
        this.nameResolver = new NameResolver(stringTable, qualifiedNames);
        // Uses the container source for every class, or NO_SOURCE when there is none
        final class SourceLookup extends Lambda<SourceElement> implements Transformer<ClassId, SourceElement> {
            public SourceLookup() {
                super(1);
            }

            @Override
            @NotNull
            public final SourceElement invoke(@NotNull ClassId it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The ClassId argument is only null-checked, so the result depends solely on this
                // fragment's container source, which is read through the static accessor on each
                // call.
                SourceElement source = DeserializedPackageFragment.containerSourceOf(DeserializedPackageFragment.this);
                if (source == null) {
                    source = SourceElement.NO_SOURCE;
                    Intrinsics.checkNotNullExpressionValue(source, "NO_SOURCE");
                }
                return source;
            }
        }
        SourceLookup sourceLookup = new SourceLookup();
        // The context receives the full proto, the resolver, the version and the source lookup.
        // getPackageContext returns it, and its class ids later feed the class-name provider.
        this.packageContext = new DeserializationContext(proto, this.nameResolver, metadataVersion, sourceLookup);
        this.pendingProto = proto;
    }

    /**
     * Static accessor that the source lookup lambda uses to read the enclosing fragment's
     * containerSource.
     */
    public static final ContainerSource containerSourceOf(DeserializedPackageFragment fragment) {
        return fragment.containerSource;
    }

    @Override
    @NotNull
    public MemberScope getMemberScope() {
        MemberScope memberScope = this.memberScope;
        if (memberScope != null) {
            return memberScope;
        }
        // Kotlin's intrinsic throws an UninitializedPropertyAccessException naming _memberScope,
        // so the null return below is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("_memberScope");
        return null;
    }

    @Override
    @NotNull
    public DeserializationContext getPackageContext() {
        return this.packageContext;
    }

    @Override
    public void addDependencies(@NotNull final DeserializationComponents components) {
        Intrinsics.checkNotNullParameter(components, "components");
        MetadataProto.Package proto = this.pendingProto;
        // A null pendingProto means this method already ran; the message refers to that step as
        // initialize.
        if (proto == null) {
            throw new IllegalStateException("Repeated call to DeserializedPackageFragmentImpl::initialize".toString());
        }
        // The field is cleared before the scope is built, so if building the scope throws, a later
        // retry fails with the repeated-call error.
        this.pendingProto = null;
        MetadataProto.PackageMembers packageProto = proto.getPackage();
        Intrinsics.checkNotNullExpressionValue(packageProto, "proto.`package`");
        // Local copies of the fields, handed to the scope constructor together with the package
        // members, the components and the class-name provider.
        final NameResolver nameResolver = this.nameResolver;
        final BinaryVersion binaryVersion = this.metadataVersion;
        final ContainerSource containerSource = this.containerSource;
        // Description string passed to the scope, formed from this fragment's string form.
        String computation = "scope of " + this;
        @SourceDebugExtension("SMAP\nDeserializedPackageFragmentImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DeserializedPackageFragmentImpl.kt\norg/jetbrains/kotlin/serialization/deserialization/DeserializedPackageFragmentImpl$initialize$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,63:1\n766#2:64\n857#2,2:65\n1549#2:67\n1620#2,3:68\n*S KotlinDebug\n*F\n+ 1 DeserializedPackageFragmentImpl.kt\norg/jetbrains/kotlin/serialization/deserialization/DeserializedPackageFragmentImpl$initialize$1\n*L\n54#1:64\n54#1:65,2\n56#1:67\n56#1:68,3\n*E\n")
        final class ClassNamesProvider extends Lambda<Collection<? extends SymbolName>> implements Function0<Collection<? extends SymbolName>> {
            public ClassNamesProvider() {
                super(0);
            }

            // Short names of the non-local class ids that are not excluded
            @Override
            @NotNull
            public final Collection<SymbolName> invoke() {
                // Creating the provider computes nothing. Each invoke re-reads the class ids from
                // the same context the constructor built.
                Iterable<ClassId> classIds = (Iterable) DeserializedPackageFragment.this.getPackageContext().getClassIds();
                ArrayList result = new ArrayList();
                for (Object element : classIds) {
                    ClassId classId = (ClassId) element;
                    // Local class ids and ids in the EXCLUDED built-in set are dropped. For
                    // example, ids for a top-level class B, a local class and an excluded id yield
                    // only the short name B.
                    if (!classId.isLocal() && !BuiltInClassIds.EXCLUDED.getIds().contains(classId)) {
                        result.add(element);
                    }
                }
                // Pre-sizes the names list; result is an ArrayList, so collectionSizeOrDefault
                // uses its real size, and the default of 10 would apply only to a non-Collection
                // iterable.
                Collection<SymbolName> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
                Iterator iterator = result.iterator();
                while (iterator.hasNext()) {
                    names.add(((ClassId) iterator.next()).getShortClassName());
                }
                return names;
            }
        }
        ClassNamesProvider packageClassNames = new ClassNamesProvider();
        // After this assignment getMemberScope returns the new scope. The scope receives this
        // fragment, the package-members part of the proto and the lazily invoked class-name
        // provider.
        this.memberScope = new DeserializedPackageMemberScope(this, packageProto, nameResolver, binaryVersion, containerSource, components, computation, packageClassNames);
    }
}
