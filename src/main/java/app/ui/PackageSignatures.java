/*
 * Computes uppercase SHA-256 hex digests of signing certificates, either for an installed package
 * looked up by name or for a package archive read from a file path, and compares them with
 * expected digests. Lookups report failure as null, an empty string or an empty array instead of
 * throwing, so the check methods fall through to false. Every hash goes through sha256Hex and
 * toHexString, and the comparisons rely on that uppercase output.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PackageSignatures {
    /**
     * Log tag used by every LogUtils2 call in this class.
     */
    public static final String TAG = "HiPkgSignManager";

    /**
     * Hashes the first signature of the installed package str. The empty array that
     * getAppSignature returns on failure becomes "" rather than a hash.
     */
    public static String getAppSignatureHash(Context context, String str) {
        byte[] appSignature = getAppSignature(context, str);
        return (appSignature == null || appSignature.length <= 0) ? "" : sha256Hex(appSignature);
    }

    /**
     * Parses the archive at path str without installing it. A missing PackageManager gives null,
     * and so does any exception, which is logged first.
     */
    public static PackageInfo getArchivePackageInfo(Context context, String str) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                return packageManager.getPackageArchiveInfo(str, 64);
            }
            return null;
        } catch (Exception e) {
            LogUtils2.error(TAG, "Exception : " + e.getMessage(), true);
            return null;
        }
    }

    /**
     * Produces two uppercase hex characters per byte, and null input gives null. Masking with 255
     * stops negative bytes from sign-extending. For example, bytes {-1, 0x0A} become 255 ("ff")
     * and 10, which is below 16 and so is padded to "0a". The result is "FF0A".
     */
    public static String toHexString(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        int length = bArr.length;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            if ((bArr[i] & 255) < 16) {
                stringBuffer.append("0" + Integer.toHexString(bArr[i] & 255));
            } else {
                stringBuffer.append(Integer.toHexString(bArr[i] & 255));
            }
        }
        // Locale.ENGLISH keeps the uppercasing independent of the device locale.
        return stringBuffer.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Hashes each signature in array order. Null or empty input gives an empty list, not null.
     */
    public static List<String> getSignatureHashes(Signature[] signatureArr) {
        ArrayList arrayList = new ArrayList();
        if (signatureArr == null || signatureArr.length == 0) {
            return arrayList;
        }
        for (Signature signature : signatureArr) {
            arrayList.add(sha256Hex(signature.toByteArray()));
        }
        return arrayList;
    }

    /**
     * A 32-byte SHA-256 digest yields 64 hex characters. If SHA-256 is unavailable, the result is
     * "".
     */
    public static String sha256Hex(byte[] bArr) {
        String hexString;
        try {
            hexString = toHexString(MessageDigest.getInstance("SHA-256").digest(bArr));
        } catch (NoSuchAlgorithmException e) {
            LogUtils2.warn(TAG, "NoSuchAlgorithmException" + e.getMessage());
            hexString = "";
        }
        return hexString;
    }

    /**
     * str is the expected hash and str2 is the package name. Empty arguments or a null context
     * return false before any lookup. Because str must be non-empty, the "" returned on failure
     * can never match.
     */
    public static boolean checkAppSignature(Context context, String str, String str2) {
        return !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str) && context != null && str.equalsIgnoreCase(getAppSignatureHash(context, str2));
    }

    /**
     * str is the expected hash, str2 is the archive path and str3 is the expected package name.
     * Only the first signature is hashed. The hash comparison ignores case, but the name
     * comparison does not.
     */
    public static boolean checkArchiveSignatureAndName(Context context, String str, String str2, String str3) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str) || context == null || TextUtils.isEmpty(str3)) {
            return false;
        }
        PackageInfo archivePackageInfo = getArchivePackageInfo(context, str2);
        if (archivePackageInfo == null || archivePackageInfo.signatures == null || archivePackageInfo.signatures.length == 0) {
            return false;
        }
        return str.equalsIgnoreCase(sha256Hex(archivePackageInfo.signatures[0].toByteArray())) && str3.equals(archivePackageInfo.packageName);
    }

    public static boolean checkAllSignaturesMatch(Context context, List<String> list, String str) {
        if (TextUtils.isEmpty(str) || list == null || context == null) {
            return false;
        }
        List<String> signingHistoryHashes = getSigningHistoryHashes(context, str);
        if (signingHistoryHashes == null) {
            return false;
        }
        // Uppercasing the expected list lines it up with toHexString output, so "ab12" in the list
        // matches a computed "AB12". Each installed hash must appear in the list, but extra listed
        // hashes are allowed.
        ArrayList arrayList = new ArrayList();
        for (String str2 : list) {
            arrayList.add(str2.toUpperCase(Locale.ENGLISH));
        }
        for (String str3 : signingHistoryHashes) {
            if (!arrayList.contains(str3)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Never returns null. Bad arguments, a missing package or any exception give an empty array,
     * and that includes an exception from indexing a null or empty signature array.
     */
    public static byte[] getAppSignature(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            LogUtils2.warn(TAG, "packageName is null or context is null");
            return new byte[0];
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                PackageInfo packageInfo = packageManager.getPackageInfo(str, 64);
                if (packageInfo != null) {
                    return packageInfo.signatures[0].toByteArray();
                }
                return new byte[0];
            }
            return new byte[0];
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils2.error(TAG, "PackageManager.NameNotFoundException : " + e.getMessage(), true);
            return new byte[0];
        } catch (Exception e2) {
            LogUtils2.error(TAG, "Exception : " + e2.getMessage(), true);
            return new byte[0];
        }
    }

    /**
     * Returns null on any failure, because every Throwable is caught; a null context is one such
     * case. On API 28 and later, multiple signers give the current APK signers. Otherwise it uses
     * the signing certificate history, which can list earlier certificates after a key rotation.
     * Older releases read the legacy signatures array.
     */
    public static List<String> getSigningHistoryHashes(Context context, String str) {
        try {
            PackageManager packageManager = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo = packageManager.getPackageInfo(str, 134217728);
                if (packageInfo == null || packageInfo.signingInfo == null) {
                    return null;
                }
                return packageInfo.signingInfo.hasMultipleSigners() ? getSignatureHashes(packageInfo.signingInfo.getApkContentsSigners()) : getSignatureHashes(packageInfo.signingInfo.getSigningCertificateHistory());
            }
            PackageInfo packageInfo2 = packageManager.getPackageInfo(str, 64);
            if (packageInfo2 == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo2.signatures;
            if (signatureArr == null || signatureArr.length == 0 || signatureArr[0] == null) {
                return null;
            }
            return getSignatureHashes(signatureArr);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Returns the package name declared by the archive at path str, or "" when the arguments are
     * bad or the archive cannot be read.
     */
    public static String getArchivePackageName(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            LogUtils2.warn(TAG, "archiveFilePath is null or context is null");
            return "";
        }
        PackageInfo archivePackageInfo = getArchivePackageInfo(context, str);
        return archivePackageInfo != null ? archivePackageInfo.packageName : "";
    }

    /**
     * Returns the archive's first signature as bytes. Every failure path gives an empty array,
     * never null.
     */
    public static byte[] getArchiveSignature(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            LogUtils2.warn(TAG, "archiveFilePath is null or context is null");
            return new byte[0];
        }
        PackageInfo archivePackageInfo = getArchivePackageInfo(context, str);
        if (archivePackageInfo != null) {
            if (archivePackageInfo.signatures == null || archivePackageInfo.signatures.length == 0) {
                return new byte[0];
            }
            Signature signature = archivePackageInfo.signatures[0];
            return signature != null ? signature.toByteArray() : new byte[0];
        }
        LogUtils2.warn(TAG, "PackageInfo is null ");
        return new byte[0];
    }

    /**
     * Works like getAppSignatureHash but for an archive file: when there are no signature bytes,
     * the result is "" instead of a hash.
     */
    public static String getArchiveSignatureHash(Context context, String str) {
        byte[] archiveSignature = getArchiveSignature(context, str);
        return (archiveSignature == null || archiveSignature.length <= 0) ? "" : sha256Hex(archiveSignature);
    }
}
