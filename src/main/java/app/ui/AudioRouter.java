/*
 * Reads the current route from AudioManager flags in a fixed order: Bluetooth SCO first, then a
 * wired headset, then speakerphone or earpiece. setRoute only switches the speakerphone, then
 * tells the call screen through the engine's listener when both exist.
 */
package app.ui;

import android.content.Context;
import android.media.AudioManager;

/** Where a call's sound goes: the speaker or the earpiece (a plugged headset or Bluetooth takes it by itself). */
public class AudioRouter {
    public enum AudioRoute {
        SPEAKER_PHONE,
        EARPIECE,
        WIRED_HEADSET,
        BLUETOOTH
    }

    public final AudioManager audioManager;

    public AudioRouter(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public AudioRoute getRoute() {
        if (audioManager.isBluetoothScoOn()) {
            return AudioRoute.BLUETOOTH;
        }
        if (audioManager.isWiredHeadsetOn()) {
            return AudioRoute.WIRED_HEADSET;
        }
        // With no headset and no SCO, the speakerphone flag alone decides between speaker and
        // earpiece.
        return audioManager.isSpeakerphoneOn() ? AudioRoute.SPEAKER_PHONE : AudioRoute.EARPIECE;
    }

    public void setRoute(AudioRoute route) {
        // Every route but SPEAKER_PHONE just turns the speaker off; nothing here switches SCO or a
        // headset on.
        audioManager.setSpeakerphoneOn(route == AudioRoute.SPEAKER_PHONE);
        CallConfig engine = AppGlobals.eventHandler;
        if (engine != null && engine.listener != null) {
            engine.listener.onAudioRouteChanged(route);
        }
    }
}
