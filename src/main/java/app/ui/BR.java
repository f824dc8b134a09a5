package app.ui;

/** Data-binding variable and property ids (the data-binding compiler's BR class). */
public class BR {
  public static final int _all = 0;
  public static final int clickListener = 1;
  public static final int item = 2;
  public static final int listener = 3;
  public static final int longClickListener = 4;
  public static final int markAllCheck = 5;
  public static final int selected = 6;
  public static final int viewModel = 7;
  public static final int state = 8;
}
