/*
 * Declares a list whose elements are constants of a single enum type, with no methods of its own.
 */
package app.ui;

import kotlin.SinceKotlin;
import java.util.List;

@SinceKotlin(version = "1.9")
@OptInMarker(markerClass = ExperimentalApi.class)
public interface EnumList<E extends Enum<E>> extends List<E>, CollectionMarker {
}
