/*
 * Adapts a GnssStatus to the GnssInfoBase interface, passing each per-satellite query through by
 * index. Queries for data that needs API 26 or API 30 first check SDK_INT and then call through
 * the nested helper classes. On older releases the "has" queries return false and the matching
 * getters throw UnsupportedOperationException. Equality and hashing defer to the wrapped status.
 */
package app.ui;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import android.location.GnssStatus;
import android.os.Build;

@RequiresApi(24)
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GnssInfo extends GnssInfoBase {
    public final GnssStatus status;

    /**
     * Creates an instance from the given {@link android.location.GnssStatus} instance.
     * @param status A non-null {@code GnssStatus} instance.
     */
    public GnssInfo(Object status) {
        // The cast runs before the null check, so an argument that is not a GnssStatus fails with
        // ClassCastException.
        this.status = Preconditions3.checkNotNull((GnssStatus) status);
    }

    /**
     * See {@link GnssStatus#hasAlmanacData(int)}
     */
    @Override
    public boolean hasAlmanacData(int satelliteIndex) {
        return status.hasAlmanacData(satelliteIndex);
    }

    /**
     * See {@link GnssStatus#getAzimuthDegrees(int)}
     */
    @Override
    public float getAzimuthDegrees(int satelliteIndex) {
        return status.getAzimuthDegrees(satelliteIndex);
    }

    /**
     * Calls {@link GnssStatus#getBasebandCn0DbHz(int)} On 30+ APIs.
     */
    @Override
    public float getBasebandCn0DbHz(int satelliteIndex) {
        // Below API 30 this throws, and hasBasebandCn0DbHz reports false in exactly those cases,
        // so checking that first avoids the exception.
        if (Build.VERSION.SDK_INT >= 30) {
            return Api30Helper.getBasebandCn0DbHz(status, satelliteIndex);
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Calls {@link GnssStatus#getCarrierFrequencyHz(int)} On 26+ APIs.
     */
    @Override
    public float getCarrierFrequencyHz(int satelliteIndex) {
        // Below API 26 this throws; hasCarrierFrequencyHz returns false under the same condition.
        if (Build.VERSION.SDK_INT >= 26) {
            return Api26Helper.getCarrierFrequencyHz(status, satelliteIndex);
        }
        throw new UnsupportedOperationException();
    }

    /**
     * See {@link GnssStatus#getCn0DbHz(int)}
     */
    @Override
    public float getCn0DbHz(int satelliteIndex) {
        return status.getCn0DbHz(satelliteIndex);
    }

    /**
     * See {@link GnssStatus#getElevationDegrees(int)}
     */
    @Override
    public float getElevationDegrees(int satelliteIndex) {
        return status.getElevationDegrees(satelliteIndex);
    }

    /**
     * See {@link GnssStatus#getConstellationType(int)}
     */
    @Override
    public int getConstellationType(int satelliteIndex) {
        return status.getConstellationType(satelliteIndex);
    }

    /**
     * See {@link GnssStatus#getSatelliteCount()}
     */
    @Override
    public int getSatelliteCount() {
        return status.getSatelliteCount();
    }

    /**
     * See {@link GnssStatus#getSvid(int)}
     */
    @Override
    public int getSvid(int satelliteIndex) {
        return status.getSvid(satelliteIndex);
    }

    /**
     * See {@link GnssStatus#hasBasebandCn0DbHz(int)}.
     */
    @Override
    public boolean hasBasebandCn0DbHz(int satelliteIndex) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Api30Helper.hasBasebandCn0DbHz(status, satelliteIndex);
        }
        // Not supported
        return false;
    }

    /**
     * See {@link GnssStatus#hasCarrierFrequencyHz(int)}
     */
    @Override
    public boolean hasCarrierFrequencyHz(int satelliteIndex) {
        if (Build.VERSION.SDK_INT >= 26) {
            return Api26Helper.hasCarrierFrequencyHz(status, satelliteIndex);
        }
        // Not supported
        return false;
    }

    /**
     * See {@link GnssStatus#hasEphemerisData(int)}
     */
    @Override
    public boolean hasEphemerisData(int satelliteIndex) {
        return status.hasEphemerisData(satelliteIndex);
    }

    /**
     * See {@link GnssStatus#usedInFix(int)}
     */
    @Override
    public boolean usedInFix(int satelliteIndex) {
        return status.usedInFix(satelliteIndex);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GnssInfo)) {
            return false;
        }
        final GnssInfo that = (GnssInfo) object;
        // Two wrappers are equal exactly when their statuses are equal, which matches hashCode
        // below.
        return status.equals(that.status);
    }

    @Override
    public int hashCode() {
        return status.hashCode();
    }

    /**
     * Keeps references to API 26 methods in a separate class that is reached only after the
     * SDK_INT check. DoNotInline asks the optimizer not to fold these calls back into the caller.
     */
    @RequiresApi(26)
    public static class Api26Helper {
        @DoNotInline
        public static boolean hasCarrierFrequencyHz(GnssStatus status, int satelliteIndex) {
            return status.hasCarrierFrequencyHz(satelliteIndex);
        }

        @DoNotInline
        public static float getCarrierFrequencyHz(GnssStatus status, int satelliteIndex) {
            return status.getCarrierFrequencyHz(satelliteIndex);
        }
    }

    /**
     * Same arrangement as Api26Helper, for methods that need API 30.
     */
    @RequiresApi(30)
    public static class Api30Helper {
        @DoNotInline
        public static boolean hasBasebandCn0DbHz(GnssStatus status, int satelliteIndex) {
            return status.hasBasebandCn0DbHz(satelliteIndex);
        }

        @DoNotInline
        public static float getBasebandCn0DbHz(GnssStatus status, int satelliteIndex) {
            return status.getBasebandCn0DbHz(satelliteIndex);
        }
    }
}
