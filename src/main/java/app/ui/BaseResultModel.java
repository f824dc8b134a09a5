/*
 * Holds a result code and an optional map of named values, with equality, hashing and text built
 * from both fields. The no-argument constructor goes through the mask constructor and yields code
 * 0 with a null map. copy$default builds a new instance, taking each field whose mask bit is set
 * from the given model. resultCode stays mutable through setResultCode, while dataMap is fixed
 * once constructed.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.HashMap;

public
final class BaseResultModel {
    public int resultCode;
    @Nullable
    public final HashMap<String, Object> dataMap;

    public final int getResultCode() {
        return this.resultCode;
    }

    @Nullable
    public final HashMap<String, Object> getDataMap() {
        return this.dataMap;
    }

    public BaseResultModel(int resultCode, @Nullable HashMap<String, Object> dataMap) {
        this.resultCode = resultCode;
        this.dataMap = dataMap;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.resultCode);
        // Combines both fields with the usual 31 multiplier, and a null map adds 0, so code 5 with
        // a null map hashes to 155.
        result = result * 31 + (this.dataMap == null ? 0 : this.dataMap.hashCode());
        return result;
    }



    @Override
    @NotNull
    public String toString() {
        return "BaseResultModel(resultCode=" + this.resultCode + ", dataMap=" + this.dataMap + ')';
    }

    // mask 的位 1、2 表示对应参数使用默认值
    public BaseResultModel(int resultCode, HashMap dataMap, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces resultCode with 0 and bit 2 replaces dataMap with null; for example, mask
        // 3 ignores both arguments and mask 2 keeps the given code but drops the map.
        this((mask & 1) != 0 ? 0 : resultCode, (mask & 2) != 0 ? null : dataMap);
    }

    public BaseResultModel() {
        // Mask 3 makes both placeholder arguments irrelevant, so the result is always code 0 with
        // a null map.
        this(0, (HashMap)null, 3, (DefaultConstructorMarker)null);
    }

    public final int component1() {
        return this.resultCode;
    }

    @Nullable
    public final HashMap<String, Object> component2() {
        return this.dataMap;
    }

    @NotNull
    public final BaseResultModel copy(int resultCode, @Nullable HashMap<String, Object> dataMap) {
        return new BaseResultModel(resultCode, dataMap);
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public static BaseResultModel copy$default(BaseResultModel model, int resultCode, HashMap dataMap, int mask, Object marker) {
        // With mask 2 and code 7, the copy gets code 7 and the model's own map reference, so both
        // instances then share one map object.
        if ((mask & 1) != 0) {
            resultCode = model.resultCode;
        }

        if ((mask & 2) != 0) {
            dataMap = model.dataMap;
        }

        return model.copy(resultCode, dataMap);
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BaseResultModel)) {
            return false;
        } else {
            BaseResultModel it = (BaseResultModel)other;
            if (this.resultCode != it.resultCode) {
                return false;
            } else if (!Intrinsics.areEqual(this.dataMap, it.dataMap)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
