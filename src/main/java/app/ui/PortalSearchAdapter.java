package app.ui;

/** Message section of the search portal: messages of any conversation (SearchMessageAdapter without one). */
public class PortalSearchAdapter extends SearchMessageAdapter {
    public PortalSearchAdapter() {
        super(null);
    }
}
