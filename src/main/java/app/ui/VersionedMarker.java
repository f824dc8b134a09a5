/*
 * Marker interface with no members of its own, annotated as DSL, experimental and since Kotlin
 * 1.3.
 */
package app.ui;


import kotlin.SinceKotlin;
@DslApi
@ExperimentalApi
@SinceKotlin(
        version = "1.3"
)
public interface VersionedMarker extends BaseMarker {
}
