/*
 * Derives a root key from three strings and a key given either as bytes or as text decoded by
 * HexUtil, then keeps it for reading back. Both factories build a fresh holder and run
 * initRootKey, which picks the derivation variant by Android version.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Build;

public class RootKeyHolder {
    public static final String TAG = "RootKeyUtil";
    public byte[] rootKey = null;

    public static RootKeyHolder create(String src, String dstDir, String dstFileName, byte[] unencryptKey) {
        RootKeyHolder holder = new RootKeyHolder();
        holder.initRootKey(src, dstDir, dstFileName, unencryptKey);
        return holder;
    }

    public static RootKeyHolder createFromString(String src, String dstDir, String dstFileName, String unencryptStr) {
        RootKeyHolder holder = new RootKeyHolder();
        holder.initRootKeyFromString(src, dstDir, dstFileName, unencryptStr);
        return holder;
    }

    public final void initRootKeyFromString(String src, String dstDir, String dstFileName, String unencryptStr) {
        byte[] unencryptKey = HexUtil.decode(unencryptStr);
        initRootKey(src, dstDir, dstFileName, unencryptKey);
    }

    @SuppressLint({"NewApi"})
    public final void initRootKey(String src, String dstDir, String dstFileName, byte[] unencryptKey) {
        // Below API 26 the derivation flag is false and the log says sha1; from API 26 on the flag
        // is true and the log says sha256.
        if (Build.VERSION.SDK_INT < 26) {
            SecurityLog.info(TAG, "initRootKey: sha1");
            byte[] derivedKey = RootKeyDerivation.derive(src, dstDir, dstFileName, unencryptKey, false);
            this.rootKey = derivedKey;
            return;
        }
        SecurityLog.info(TAG, "initRootKey: sha256");
        byte[] derivedKey = RootKeyDerivation.derive(src, dstDir, dstFileName, unencryptKey, true);
        this.rootKey = derivedKey;
    }

    public byte[] getRootKey() {
        // Returns a clone so callers cannot change the stored key; before any init method runs,
        // rootKey is null and this call throws NullPointerException.
        return (byte[]) this.rootKey.clone();
    }

    public String getRootKeyHex() {
        return HexUtil.encode(this.rootKey);
    }
}
