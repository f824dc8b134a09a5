package app.ui;

/**
 * A row of a BindingMultiAdapter list: the layout it is shown in, which is also its view type.
 */
public interface MultiItem {
    int getLayoutId();
}
