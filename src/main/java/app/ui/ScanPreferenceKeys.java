/*
 * Holds the string keys under which the barcode scanner's settings are stored. Every key is a
 * constant sharing the "preferences_" prefix, and the class has no state or behavior. Code that
 * reads and code that writes a setting must use the same constant so that both reach the same
 * stored entry.
 */
package app.ui;

/**
 * Keys of the barcode scanner's stored preferences.
 */
public final class ScanPreferenceKeys {

    /**
     * The string value, not the constant name, is what gets stored, so changing a value leaves any
     * setting already saved under the old string unread.
     */
    public static final String VIBRATE_KEY = "preferences_vibrate";

    /**
     * Six decode keys follow, covering two 1D groups (product and industrial), QR, Data Matrix,
     * PDF417 and Aztec.
     */
    public static final String DECODE_1D_PRODUCT_KEY = "preferences_decode_1D_product";

    public static final String DECODE_1D_INDUSTRIAL_KEY = "preferences_decode_1D_industrial";

    public static final String DECODE_QR_KEY = "preferences_decode_QR";

    public static final String DECODE_DATA_MATRIX_KEY = "preferences_decode_Data_Matrix";

    public static final String DECODE_PDF417_KEY = "preferences_decode_PDF417";

    public static final String DECODE_AZTEC_KEY = "preferences_decode_Aztec";

    public static final String CUSTOM_PRODUCT_SEARCH_KEY = "preferences_custom_product_search";

    public static final String PLAY_BEEP_KEY = "preferences_play_beep";

    public static final String COPY_TO_CLIPBOARD_KEY = "preferences_copy_to_clipboard";

    public static final String FRONT_LIGHT_MODE_KEY = "preferences_front_light_mode";

    public static final String BULK_MODE_KEY = "preferences_bulk_mode";

    public static final String HISTORY_KEY = "preferences_history";

    public static final String REMEMBER_DUPLICATES_KEY = "preferences_remember_duplicates";

    public static final String SUPPLEMENTAL_KEY = "preferences_supplemental";

    public static final String AUTO_FOCUS_KEY = "preferences_auto_focus";

    public static final String SEARCH_COUNTRY_KEY = "preferences_search_country";

    public static final String INVERT_SCAN_KEY = "preferences_invert_scan";

    public static final String ORIENTATION_KEY = "preferences_orientation";

    public static final String AUTO_OPEN_WEB_KEY = "preferences_auto_open_web";

    /**
     * The four DISABLE keys are phrased as turning a camera feature off, so a true value means the
     * feature is not used.
     */
    public static final String DISABLE_EXPOSURE_KEY = "preferences_disable_exposure";

    public static final String DISABLE_CONTINUOUS_FOCUS_KEY = "preferences_disable_continuous_focus";

    public static final String DISABLE_METERING_KEY = "preferences_disable_metering";

    public static final String DISABLE_BARCODE_SCENE_MODE_KEY = "preferences_disable_barcode_scene_mode";
}
