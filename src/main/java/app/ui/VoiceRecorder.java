/*
 * Records voice from a touch listener: ACTION_DOWN starts a MediaRecorder writing to a cache file,
 * ACTION_UP stops and sends, and ACTION_CANCEL stops and deletes. start also schedules an
 * automatic stop on the main handler, and stop clears it, so whichever comes first ends the
 * recording and the other finds recorder null and does nothing. A non-null recorder field marks a
 * recording in progress.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prilara.im.kit.conversation.ConversationFragment;

import java.io.File;

/**
 * Hold to talk: while the button is held the microphone is recorded; on release the recording goes
 * out as a voice message of its length in seconds (one second at least, RuntimeConfig.AUDIO_MAX_DURATION
 * at most, when recording stops by itself). A cancelled touch throws the recording away.
 */
public class VoiceRecorder implements View.OnTouchListener {
    public static final String TAG = "VoiceRecorder";
    public final ConversationFragment fragment;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaRecorder recorder;
    public File file;
    /**
     * elapsedRealtime at start, used for the length; it keeps counting regardless of wall-clock
     * changes.
     */
    public long startTime;

    public VoiceRecorder(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    public static void attach(ConversationFragment fragment, View button) {
        button.setOnTouchListener(new VoiceRecorder(fragment));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission nothing records; the later ACTION_UP then reaches stop
                // with a null recorder and returns.
                fragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
            } else {
                start();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            stop(true);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            stop(false);
        }
        // Consuming every event keeps the up or cancel of this gesture coming to this listener.
        return true;
    }

    public void start() {
        // Named by the current millis so successive recordings get separate files.
        file = new File(new File(fragment.requireContext().getCacheDir(), "voice"), System.currentTimeMillis() + ".amr");
        file.getParentFile().mkdirs();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e(TAG, "record failed", e);
            // Releasing and clearing the recorder on failure makes the later stop a no-op.
            recorder.release();
            recorder = null;
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(() -> stop(true), RuntimeConfig.AUDIO_MAX_DURATION * 1000L);
    }

    public void stop(boolean send) {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        // Whole seconds, rounded down and capped: 1999 ms gives 1, while 900 ms gives 0 and the
        // file is deleted below.
        int seconds = (int) Math.min((SystemClock.elapsedRealtime() - startTime) / 1000, RuntimeConfig.AUDIO_MAX_DURATION);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was taken: nothing to send
            send = false;
        }
        recorder.release();
        recorder = null;
        if (send && seconds >= 1) {
            fragment.viewModel.sendAudio(fragment.conversation, Uri.fromFile(file), seconds);
        } else {
            file.delete();
        }
    }
}
