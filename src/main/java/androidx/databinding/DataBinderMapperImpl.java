package androidx.databinding;

/**
 * The app's merged data-binding mapper (written by the data-binding compiler in a Gradle build):
 * DataBindingUtil creates it and asks it for the binding of each inflated layout. The app
 * mapper is added directly; the im module's mapper is named by its package, so
 * MergedDataBinderMapper loads it, and the mappers it depends on, when a lookup first misses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixviria.qixunda.DataBinderMapperImpl());
        addMapper("com.ixviria.qixunda.im");
    }
}
