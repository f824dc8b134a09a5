/*
 * Turns a push intent with an integer type into a BaseMode object for the caller.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

public interface PushModeParser<T> {
    BaseMode parse(Context context, int type, Intent intent);
}
