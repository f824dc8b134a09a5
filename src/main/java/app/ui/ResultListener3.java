/*
 * Declares success and failure callbacks, each given a Context and two strings.
 */
package app.ui;

import android.content.Context;

public interface ResultListener3 {
    void onFailure(Context context, String str, String str2);

    void onSuccess(Context context, String str, String str2);
}
