/*
 * Callback interface that receives a Result, which may be null.
 */
package app.ui;


import androidx.annotation.Nullable;
public interface ResultCallback {
    void onResult(@Nullable Result result);
}
