/*
 * Deprecated static forwarders to PackageSignatures: each method passes its arguments straight
 * through and returns that call's result unchanged, so the method names do not describe what the
 * code does. For instance, saveEncrypted returns checkArchiveSignatureAndName's answer and writes
 * nothing itself.
 */
package app.ui;

import android.content.Context;

@Deprecated
public abstract class LegacyStorage {

    @Deprecated
    public static boolean saveEncrypted(Context context, String packageName, String signatureHash, String archiveName) {
        return PackageSignatures.checkArchiveSignatureAndName(context, packageName, signatureHash, archiveName);
    }

    @Deprecated
    public static boolean clearSecure(Context context, String packageName, String signatureHash) {
        return PackageSignatures.checkAppSignature(context, packageName, signatureHash);
    }

    @Deprecated
    public static byte[] loadSecureBytes(Context context, String packageName) {
        return PackageSignatures.getInstalledSignatureBytes(context, packageName);
    }

    @Deprecated
    public static String loadString(Context context, String packageName) {
        return PackageSignatures.getAppSignatureHash(context, packageName);
    }

    @Deprecated
    public static String loadSecureText(Context context, String packageName) {
        return PackageSignatures.getArchiveSignatureHash(context, packageName);
    }

    @Deprecated
    public static byte[] loadSecureBytesRaw(Context context, String packageName) {
        return PackageSignatures.getArchiveSignatureBytes(context, packageName);
    }
}
