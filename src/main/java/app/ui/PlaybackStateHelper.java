/*
 * Converts between plain Objects and the platform PlaybackState on API 22 and later. getExtras
 * casts its argument and reads the extras. createPlaybackState fills a PlaybackState.Builder with
 * state, position, speed, update time, buffered position, actions, error message, custom actions,
 * active queue item and extras, then returns the built state as an Object.
 */
package app.ui;

import androidx.annotation.RequiresApi;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

@RequiresApi(22)
public class PlaybackStateHelper {
    public static Bundle getExtras(Object state) {
        return ((android.media.session.PlaybackState) state).getExtras();
    }

    public static Object createPlaybackState(
            int state,
            long position,
            long bufferedPosition,
            float speed,
            long actions,
            CharSequence errorMessage,
            long updateTime,
            List<Object> customActions,
            long activeQueueItemId,
            Bundle extras) {
        android.media.session.PlaybackState.Builder bob = new android.media.session.PlaybackState.Builder();
        bob.setState(state, position, speed, updateTime);
        bob.setBufferedPosition(bufferedPosition);
        bob.setActions(actions);
        bob.setErrorMessage(errorMessage);
        // Each entry must be a PlaybackState.CustomAction or the cast throws, and a null list
        // throws NullPointerException.
        for (Object action : customActions) {
            bob.addCustomAction((android.media.session.PlaybackState.CustomAction) action);
        }
        bob.setActiveQueueItemId(activeQueueItemId);
        bob.setExtras(extras);
        return bob.build();
    }

}
