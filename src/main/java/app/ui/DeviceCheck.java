/*
 * Probes the microphone and a camera by opening and briefly using them, then releasing them.
 */
package app.ui;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

@SuppressWarnings("deprecation")
public class DeviceCheck {

    /**
     * 正常
     */
    public static final int RESULT_OK = 1;

    /**
     * 被占用
     */
    public static final int RESULT_BUSY = -1;

    /**
     * 错误
     */
    public static final int RESULT_FAILED = -2;

    /**
     * 检测录音权限
     *
     * @return {@link #RESULT_OK} {@link #RESULT_BUSY} {@link #RESULT_FAILED}
     */
    public static int checkAudioPermission() {
        // Records 16-bit mono at 44,100 Hz with a buffer 100 times the minimum size, then reads
        // one minimum-size chunk. The result is busy when recording did not start. It is failed
        // when startRecording threw or the read returned zero or a negative error code.
        int recordBufSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recordBufSize * 100);
        short[] audioData = new short[recordBufSize];
        try {
            audioRecord.startRecording();
        } catch (Exception e) {
            audioRecord.release();
            return RESULT_FAILED;
        }
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
            audioRecord.release();
            Log.d("CheckAudioPermission", "录音机被占用");
            return RESULT_BUSY;
        }
        int numberRead = audioRecord.read(audioData, 0, recordBufSize);
        if (numberRead <= 0) {
            audioRecord.stop();
            audioRecord.release();
            Log.d("CheckAudioPermission", "录音的结果为空");
            return RESULT_FAILED;
        }
        audioRecord.stop();
        audioRecord.release();
        return RESULT_OK;
    }

    /**
     * 检测摄像头权限
     *
     * @return boolean
     */
    public static synchronized boolean checkCameraPermission(int cameraId) {
        Camera camera = null;
        try {
            // Re-applying the camera's own parameters is a second call that must succeed after
            // open. Any exception yields false, and finally releases a camera that did open. The
            // method is synchronized on the class, so two probes never run at once.
            camera = Camera.open(cameraId);
            camera.setParameters(camera.getParameters());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return true;
    }
}
