/*
 * Reflect element and member container that exposes a non-null list of its items.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import java.util.List;

public interface ItemSectionList extends ReflectElement, JavaMemberContainer {

    @NotNull
    List<NamedItem2> getItems();
}
