package app.ui;

/**
 * Variable ids of the list screens' bindings: CONTENT is the one the screen's view model is set under.
 */
public class LayoutTypes {
    public static final int CONTENT = BR.viewModel;
}
