/*
 * Holds an immutable description of a screen to open: a target class, an optional map of data and
 * a request code. Besides plain getters it offers positional accessors and a copy method with a
 * mask-driven variant that keeps chosen fields. equals, hashCode and toString all work over all
 * three fields. A second constructor fills in defaults from a bit mask, giving null data and a
 * request code of -1.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.HashMap;

/**
 * activity跳转
 */
public final class BaseIntentModel {

    /**
     * 字节码对象
     */
    public final @NotNull Class<?> clazz;

    /**
     * 数据
     */
    public final @Nullable HashMap<String, Object> dataMap;

    /**
     * 请求码 默认-1
     */
    public final int requestCode;

    /**
     * Rejects a null class up front through checkNotNullParameter; the map reference and the
     * request code are stored as given, with no copy of the map.
     */
    public BaseIntentModel(@NotNull Class<?> clazz, @Nullable HashMap<String, Object> dataMap, int requestCode) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.clazz = clazz;
        this.dataMap = dataMap;
        this.requestCode = requestCode;
    }

    public final @NotNull Class<?> getClazz() {
        return clazz;
    }

    public final @Nullable HashMap<String, Object> getDataMap() {
        return dataMap;
    }

    public final int getRequestCode() {
        return requestCode;
    }


    /**
     * component1 to component3 return the three fields in declaration order for positional access.
     */
    public final @NotNull Class<?> component1() {
        return getClazz();
    }

    public final @Nullable HashMap<String, Object> component2() {
        return getDataMap();
    }

    public final int component3() {
        return getRequestCode();
    }


    public final @NotNull BaseIntentModel copy(@NotNull Class<?> clazz, @Nullable HashMap<String, Object> dataMap, int requestCode) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        return new BaseIntentModel(clazz, dataMap, requestCode);
    }


    /**
     * Each set bit in mask keeps the model's current value instead of the argument: bit 1 the
     * class, bit 2 the map, bit 4 the request code; for example mask 5 keeps the class and request
     * code and takes the new map.
     */
    public static BaseIntentModel copyWithDefaults(BaseIntentModel model, Class clazz, HashMap dataMap, int requestCode, int mask, Object unused) {
        return model.copy((mask & 1) != 0 ? model.getClazz() : clazz, (mask & 2) != 0 ? model.getDataMap() : dataMap, (mask & 4) != 0 ? model.getRequestCode() : requestCode);
    }


    public @NotNull String toString() {
        Class<?> clazz = getClazz();
        HashMap dataMap = getDataMap();
        int requestCode = getRequestCode();
        return "BaseIntentModel(clazz=" + clazz + ", dataMap=" + dataMap + ", requestCode=" + requestCode + ")";
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BaseIntentModel)) {
            return false;
        } else {
            BaseIntentModel other = (BaseIntentModel) obj;
            if (!Intrinsics.areEqual(getClazz(), other.getClazz())) {
                return false;
            } else if (!Intrinsics.areEqual(getDataMap(), other.getDataMap())) {
                return false;
            } else if (getRequestCode() != other.getRequestCode()) {
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Bit 2 of mask replaces dataMap with null and bit 4 replaces requestCode with -1, so mask 6
     * yields (clazz, null, -1); bit 1 has no effect here.
     */
    public BaseIntentModel(Class clazz, HashMap dataMap, int requestCode, int mask, DefaultConstructorMarker marker) {
        this(clazz, (mask & 2) != 0 ? null : dataMap, (mask & 4) != 0 ? -1 : requestCode);
    }


    public int hashCode() {
        int result = getClazz().hashCode();
        HashMap map = getDataMap();
        int mapHash = map == null ? 0 : map.hashCode();
        result = (result * 31 + mapHash) * 31 + Integer.hashCode(getRequestCode());
        return result;
    }


}
