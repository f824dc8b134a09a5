/*
 * Plays one audio clip at a time, from a Uri or from an in-memory byte array, through a shared
 * singleton whose fields hold the current clip's player, callback and system services. play2 and
 * playBytes pick the source and hand off to play3. play3 tears down any earlier clip, builds a
 * MediaPlayer, takes transient audio focus, watches the proximity sensor when no wired headset is
 * in, and prepares asynchronously. onSensorChanged moves output between speaker and earpiece by
 * re-preparing the player on another stream. Completion, errors, focus loss and stop all end in
 * releaseAll, which stops the player and then drops focus, sensor, wake lock and references.
 */
package app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.prilara.im.kit.R;

import java.io.IOException;

public class AudioPlayManager implements SensorEventListener {
    public static final String TAG = "LQR_AudioPlayManager";
    public Context context;
    public int soundId;
    /**
     * Created lazily with room for one stream by play3, play2 or playBytes, and kept across clips;
     * releaseAll leaves it alone.
     */
    public SoundPool soundPool;
    /**
     * Created on the first acquireWakeLock and set back to null by releaseWakeLock.
     */
    public PowerManager.WakeLock wakeLock;
    public MediaPlayer mediaPlayer;
    public SensorManager sensorManager;
    public Sensor proximitySensor;  // 传感器（靠近、远离听筒）
    /**
     * Receives onStart, onStop and onComplete for the current uri, and is cleared once the clip
     * ends, fails or is released.
     */
    public UriCallback callback;
    /**
     * Key handed to every callback and, when dataSource is null, the source the player reads.
     */
    public Uri uri;
    // The MediaDataSource play3 was given (the bytes of playBytes), or null when uri is played.
    public Object dataSource;
    public AudioManager audioManager;
    public PowerManager powerManager;
    /**
     * Replaced on every play3; setAudioFocus(false) abandons it and sets it to null.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * The JVM initializes this holder on first access, so the shared instance is built the first
     * time getInstance runs.
     */
    public static class InstanceHolder {
        public static AudioPlayManager INSTANCE = new AudioPlayManager();
    }

    public static AudioPlayManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public AudioPlayManager() {
    }

    /**
     * Returns without any callback when context or uri is null, so a uri is needed even for byte
     * playback. A non-null dataSource must be a MediaDataSource; any other type fails the cast
     * inside the try and ends in onStop.
     */
    public final void play3(Context context, Uri uri, Object dataSource, UriCallback callback) {
        if (context == null) {
            return;
        }
        if (uri == null) {
            return;
        }
        this.context = context;
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundId = soundPool.load(context, R.raw.lq_di, 0);
        }

        // The earlier clip's callback is told it stopped, with its own uri, before that clip's
        // player is torn down.
        if (this.callback != null && this.uri != null) {
            this.callback.onStop(this.uri);
        }
        stopPlayer();
        // The previous clip's focus listener is abandoned before a new one replaces it.
        if (audioManager != null) {
            setAudioFocus(audioManager, false);
        }

        // Only a permanent focus loss stops playback, through stop, which also reports onStop;
        // other focus changes are just logged.
        focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "OnAudioFocusChangeListener " + focusChange);
                if (audioManager != null && focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    audioManager.abandonAudioFocus(focusListener);
                    focusListener = null;
                    stop();
                }
            }
        };

        try {
            powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // With a wired headset on, no proximity listener is registered, so output never
            // switches to the earpiece.
            if (!audioManager.isWiredHeadsetOn()) {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            // setAudioFocus passes the focusListener field, so the listener must be built before
            // this request.
            setAudioFocus(audioManager, true);

            this.callback = callback;
            this.uri = uri;
            this.dataSource = dataSource;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The callback is cleared before releaseAll, so a finished clip reports
                    // onComplete and never also onStop. The loaded sound then plays once at volume
                    // 0.1 on both channels.
                    if (AudioPlayManager.this.callback != null) {
                        AudioPlayManager.this.callback.onComplete(AudioPlayManager.this.uri);
                        AudioPlayManager.this.callback = null;
                        AudioPlayManager.this.context = null;
                    }
                    soundPool.play(soundId, 0.1F, 0.1F, 0, 0, 1.0F);
                    releaseAll();
                }
            });
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion. The callback gets onStop.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    stop();
                    return true;
                }
            });
            //资源准备好之后才会执行onPrepared方法
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.e(TAG,"onPrepared");
                    mp.start();
                }
            });
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (dataSource != null) {
                mediaPlayer.setDataSource((MediaDataSource) dataSource);
            } else {
                mediaPlayer.setDataSource(context, uri);
            }
            // prepareAsync returns at once, so onStart fires before audio is heard; playback
            // begins in onPrepared.
            mediaPlayer.prepareAsync();
            if (this.callback != null) {
                this.callback.onStart(this.uri);
            }
        } catch (Exception e) {
            // Any failure while setting up reports onStop with the uri argument and then frees the
            // player and resources.
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onStop(uri);
                this.callback = null;
            }
            releaseAll();
        }
    }

    public Uri getSourceUri() {
        return uri;
    }

    /**
     * Requests transient focus on the music stream with whatever focusListener holds at call time.
     * Abandoning also clears the field.
     */
    @TargetApi(8)
    public final void setAudioFocus(AudioManager audioManager, boolean enable) {
        if (enable) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            audioManager.abandonAudioFocus(focusListener);
            focusListener = null;
        }
    }

    /**
     * 使用听筒
     */
    public final void playOnEarpiece() {
        try {
            // This re-prepares the clip (its bytes, else uri) on the voice-call stream. Playback
            // restarts from the beginning, because no seek is done here.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);  //设置为听筒播放模式
            if (dataSource != null) {
                mediaPlayer.setDataSource((MediaDataSource) dataSource);
            } else {
                mediaPlayer.setDataSource(context, uri);
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Only IOException is caught here; other exceptions reach the caller, onSensorChanged.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This releases focus, the sensor listener, the wake lock and the stored references, and puts
     * output back on the speaker, but leaves the MediaPlayer alone. releaseAll also stops the player.
     */
    public final void releaseResources() {
        if (audioManager != null) {
            setAudioFocus(audioManager, false);
            // A near reading left output on the earpiece; it goes back to the speaker as on a far one.
            if (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
            }
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // With proximitySensor null, a late sensor event returns early in onSensorChanged.
        this.sensorManager = null;
        this.proximitySensor = null;
        this.powerManager = null;
        this.audioManager = null;
        releaseWakeLock();
        this.callback = null;
        this.uri = null;
        this.dataSource = null;
    }

    /**
     * The player is stopped before focus and the sensor are let go.
     */
    public final void releaseAll() {
        stopPlayer();
        releaseResources();
    }

    /**
     * Leaves mediaPlayer null, which onSensorChanged checks before touching the player.
     */
    public final void stopPlayer() {
        if (mediaPlayer != null) {
            // Stop, reset and release run in this order. The IllegalStateException stop throws in
            // the error, idle or preparing state is ignored; reset and release still run.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * A non-empty array is played from memory through play3. A null or empty array falls back to
     * play2, which plays uri.
     */
    public void playBytes(Context context, Uri uri, byte[] byteArray, UriCallback callback) {
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundId = soundPool.load(context, R.raw.lq_di, 0);
        }
        if (byteArray != null && byteArray.length > 0) {
            play3(context, uri, new ByteArrayMediaDataSource(byteArray), callback);
        } else {
            play2(context, uri, callback);
        }
    }

    /**
     * Serves MediaPlayer reads straight from a byte array and needs API 23 or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static class ByteArrayMediaDataSource extends MediaDataSource {
        public final byte[] bytes;

        public ByteArrayMediaDataSource(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
            // A read at or past the end returns -1 to signal the end of the data.
            if (position >= bytes.length) {
                return -1;
            }
            // Shortens the read to the bytes left. Example: with 100 bytes, position 90 and size
            // 20, size becomes 10, so bytes 90 to 99 are copied and 10 is returned.
            if (position + size > bytes.length) {
                size -= (position + size) - bytes.length;
            }
            System.arraycopy(bytes, (int) position, buffer, offset, size);
            return size;
        }

        @Override
        public long getSize() throws IOException {
            return bytes.length;
        }

        /**
         * Nothing to free here; the array stays referenced as long as this object does.
         */
        @Override
        public void close() throws IOException {
        }
    }

    /**
     * The proximity wake lock turns the screen off while the phone is near the ear. powerManager
     * must be set, as play3 does, because releaseResources sets it to null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void acquireWakeLock() {
        if (wakeLock == null) {

            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "IMApp:AudioPlayManager");
        }

        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * Swaps the listener without touching playback; releaseResources still clears it.
     */
    public void setCallback(UriCallback callback) {
        this.callback = callback;
    }

    public final void releaseWakeLock() {
        if (wakeLock != null) {
            // onSensorChanged may acquire the lock once per near reading. Turning off reference
            // counting lets this single release free it however many acquires came before.
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Plays uri directly, with no in-memory source.
     */
    public void play2(Context context, Uri uri, UriCallback callback) {
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundId = soundPool.load(context, R.raw.lq_di, 0);
        }
        play3(context, uri, null, callback);
    }

    /**
     * Reports onStop only when both callback and uri are set. releaseAll then clears the callback,
     * so the stop is not reported twice.
     */
    public void stop() {
        if (callback != null && uri != null) {
            callback.onStop(uri);
        }
        releaseAll();
    }

    /**
     * A reading above 0 counts as far and 0 as near. While playing, near switches to the earpiece
     * and far switches back to the speaker at the same position. When idle, only far restores
     * speaker mode; a near reading while idle does nothing.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        //当传感器距离小于某一个值时该值一般为0，不一样的手机间隔不一样，
        //当值小于一个值的时候认为是离手机靠近了
        float value = event.values[0];
        if (proximitySensor == null || mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            if ((value) > 0.0) {
                // Already in normal mode means output is already on the speaker, so nothing is
                // re-prepared.
                if (audioManager.getMode() == AudioManager.MODE_NORMAL) {
                    return;
                }
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
                // The position is captured before reset, which discards it.
                final int position = mediaPlayer.getCurrentPosition();
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);  //设置为扬声器播放模式
                    if (dataSource != null) {
                        mediaPlayer.setDataSource((MediaDataSource) dataSource);
                    } else {
                        mediaPlayer.setDataSource(context, uri);
                    }
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Seeking instead of starting resumes where the earpiece left off.
                            // Example: 4200 is captured, seekTo(4200) runs, and onSeekComplete
                            // then starts playback.
                            mp.seekTo(position);
                        }
                    });
                    mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The lock is released as soon as re-preparation is queued, not when playback
                // resumes.
                releaseWakeLock();
            } else {
                // The lock is acquired on every near reading, even when the mode check below
                // returns early.
                acquireWakeLock();
                if (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
                    return;
                }
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(false);
                // Unlike the switch back to the speaker, the earpiece switch restarts the clip
                // from the start.
                playOnEarpiece();
            }
        } else {
            if ((value) > 0.0) {
                if (audioManager.getMode() == AudioManager.MODE_NORMAL) {
                    return;
                }
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
                releaseWakeLock();
            }
        }
    }

    /**
     * Accuracy changes are ignored; the method exists only to satisfy SensorEventListener.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
