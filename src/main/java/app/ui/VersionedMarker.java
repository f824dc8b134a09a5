package app.ui;

/**
 * Declares nothing itself; implementers get only what BaseMarker defines.
 */
@DslApi
@ExperimentalApi
@SinceVersion(
        version = "1.3"
)
public interface VersionedMarker extends BaseMarker {
}
