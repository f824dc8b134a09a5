package androidx.databinding;

/**
 * The app's merged data-binding mapper (written by the data-binding compiler in a Gradle build):
 * DataBindingUtil creates it and asks it for the binding of each inflated layout. The module
 * mapper is named by its package, so MergedDataBinderMapper loads it, and through it the
 * mappers it depends on, when a layout is first looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.ixviria.qixunda.im");
    }
}
