/*
 * Deprecated contract for rebuilding a T from a Parcel with a given ClassLoader.
 */
package app.ui;

import android.os.Parcel;

@Deprecated
public interface ParcelCreator <T>{

        T createFromParcel(Parcel source, ClassLoader loader);
        T[] newArray(int size);
}
