package app.ui;

/** A search section's "more" row was tapped (the V2 portal opens the section's own tab). */
public interface OnMoreClickListener {
    void onMoreClick();
}
