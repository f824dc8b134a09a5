package com.prilara.im.kit;

/** The kit's resources under the names its screens use. */
public final class KitR {
    private KitR() {
    }

    public static final class Strings {
        public static final int title = R.string.social_role_title;
        public static final int message = R.string.social_role_message;
        public static final int confirmText = R.string.confirm;
        public static final int cancelText = R.string.cancel;

        private Strings() {
        }
    }
}
