// Stand-in for the IM SDK (stubs/): Parcelable model objects cross a parcel as their JSON.
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public abstract class JsonParcel implements Parcelable {
    public static final Gson GSON = new Gson();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Models cross parcels as one JSON string here; the SDK's classes write each field.
        dest.writeString(GSON.toJson(this));
    }

    public static <T> Creator<T> creator(Class<T> cls) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return GSON.fromJson(source.readString(), cls);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(cls, size);
            }
        };
    }
}
