/*
 * Holds one int resource identifier as a constant in the nested class Ids.
 */
package app.ui;

public final class ResourceIds19 {

    public static final class Ids {
        public static final int RESOURCE_ID = 2131363178;
    }

}
