/*
 * Holds a finish flag, an optional data map and a result code, with equals and hashCode covering
 * all three. The constructor that takes a mask, and copy$default, fill each field either from the
 * argument or from a default or current value, chosen by bit. component1 to component3 return the
 * fields in constructor order.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.HashMap;

public final class FinishModel {
    public final void setFinish(boolean finish) {
        this.finish = finish;
    }

    public final boolean isFinished() {
        return this.finish;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public FinishModel(boolean finish, @Nullable HashMap<String, Object> dataMapView, int resultCode) {
        super();
        this.finish = finish;
        this.dataMap = dataMapView;
        this.resultCode = resultCode;
    }

    // Fills in the defaults picked by the mask bits: 2 for the map, 4 for the result code.
    public FinishModel(boolean finish, HashMap dataMap, int resultCode, int mask, DefaultConstructorMarker marker) {
        // Mask 6, for example, gives FinishModel(finish, null, 0). Bit 1 is not consulted, so
        // finish always comes from the argument.
        this(finish, (mask & 2) != 0 ? null : dataMap, (mask & 4) != 0 ? 0 : resultCode);
    }

    public final boolean component1() {
        return this.finish;
    }

    @Nullable
    public final HashMap<String, Object> component2() {
        return this.dataMap;
    }

    public final int component3() {
        return this.resultCode;
    }

    @NotNull
    public final FinishModel copy(boolean finish, @Nullable HashMap<String, Object> dataMapView, int code) {
        return new FinishModel(finish, dataMapView, code);
    }

    // Copies the model, keeping the current value of each field whose mask bit is set.
    public static FinishModel copy$default(FinishModel model, boolean finish, HashMap dataMap, int resultCode, int mask, Object marker) {
        // Mask 5 keeps the current finish and result code but takes the passed map; mask 0 uses
        // all three arguments.
        if ((mask & 1) != 0) {
            finish = model.finish;
        }

        if ((mask & 2) != 0) {
            dataMap = model.dataMap;
        }

        if ((mask & 4) != 0) {
            resultCode = model.resultCode;
        }

        return model.copy(finish, dataMap, resultCode);
    }

    @Override
    @NotNull
    public String toString() {
        return "BaseFinishModel(finish=" + this.finish + ", dataMap=" + this.dataMap + ", resultCode=" + this.resultCode + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields as (finishHash*31 + mapHash)*31 + resultCode. For finish true, no
        // map and code 1 this gives (1231*31)*31 + 1 = 1182992.
        int finishHash = Boolean.hashCode(this.finish) * 31;
        HashMap<String, Object> map = this.dataMap;
        int mapHash = map != null ? map.hashCode() : 0;
        return (finishHash + mapHash) * 31 + Integer.hashCode(this.resultCode);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The map check goes through Intrinsics.areEqual, so two null maps match; otherwise the
        // map's own equals decides.
        if (this != other) {
            if (other instanceof FinishModel) {
                FinishModel model = (FinishModel)other;
                if (this.finish != model.finish) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.dataMap, model.dataMap)) {
                    return false;
                }

                if (this.resultCode == model.resultCode) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Nullable
    public final HashMap<String, Object> dataMap;
    /**
     * finish and resultCode can change through their setters and both feed equals and hashCode.
     * Changing either one while the model is a key in a hash collection makes the entry
     * unreachable.
     */
    public boolean finish;
    public int resultCode;

    @Nullable
    public final HashMap<String, Object> getDataMap() {
        return this.dataMap;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

}
