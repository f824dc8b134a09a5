/*
 * Wraps one WebRTC peer connection for a single remote peer in a call session and drives its
 * offer/answer exchange and connection timeouts. Signaling JSON enters through onSignalingMessage
 * and is queued until the state is Connecting or Connected. After that it becomes ICE candidate
 * adds and removals or remote descriptions. SdpHandler completes each create and set step, sends
 * the local description out through PeerConnectionEvents and replays the queue at the right
 * moment. PeerConnectionObserver moves WebRTC callbacks onto the shared executor. Timers report a
 * single failure if the call has not reached an expected state in time.
 */
package cn.wildfirechat.avenginekit;

import android.util.Log;
import android.view.ViewGroup;

import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * Peer connection client implementation.
 *
 * <p>Peer connection work and PeerConnectionEvents callbacks run on the executor
 * passed to the constructor.
 */
public class PeerConnectionClient {
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";
    public static final String VIDEO_MEDIA_TYPE = "video";
    private static final String TAG = "PCRTCClient";
    private static final String VIDEO_CODEC_VP8 = "VP8";
    private static final String VIDEO_CODEC_VP9 = "VP9";
    private static final String VIDEO_CODEC_H264 =  "H264";
    private static final String H264_BASELINE_PROFILE = "H264 Baseline";
    private static final String H264_HIGH_PROFILE = "H264 High";
    private static final String AUDIO_CODEC_OPUS = "opus";
    private static final String AUDIO_CODEC_ISAC = "ISAC";
    private static final String HIGHPASS_FILTER_CONSTRAINT = "googHighpassFilter";
    private static final String ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
    private static final String AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
    private static final String NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
    private static final String LEVEL_CONTROL_CONSTRAINT = "levelControl";
    private static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";

    private static final String MAX_AVERAGE_BITRATE_PARAM = "maxaveragebitrate";

    private static final int VIDEO_WIDTH = 1280;
    private static final int VIDEO_HEIGHT = 720;

    /**
     * Set once reportError has delivered an error. From then on, most operations here return
     * early, and nothing in this class clears it.
     */
    private boolean errorReported;
    /**
     * Supplied from outside through setPeerConnection and set back to null by closeConnection.
     * Every path that touches it checks for null first.
     */
    private PeerConnection peerConnection;
    /**
     * Created eagerly and handed out by getPeerConnectionObserver. It has a private constructor,
     * so only this class creates it.
     */
    private final PeerConnectionObserver peerConnectionObserver = new PeerConnectionObserver();

    private static final String FIELD_TRIAL_INTEL_VP8 = "WebRTC-IntelVP8/Enabled/";
    private static final String FIELD_TRIAL_H264_HIGH_PROFILE = "WebRTC-H264HighProfile/Enabled/";
    private static final String FIELD_TRIAL_MIN_RESAMPLING = "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
    private static final String FIELD_TRIAL_VIDEO_FRAME_EMIT = "VideoFrameEmit/Enabled/";
    private static final String FIELD_TRIAL_FLEXFEC = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";

    public String peerId;
    public CallEngine.CallSession callSession;
    /**
     * Set to true by createOffer and false by createAnswer. It decides whether an incoming answer
     * or offer is applied and which branch onSetSuccess takes.
     */
    public boolean isInitiator;
    public boolean audioOnly;
    public boolean videoCall;
    public long startTime;
    /**
     * Volatile because callers write it directly, while the timeout checks read it inside tasks
     * run on the executor.
     */
    public volatile CallEngine.CallState state;

    /**
     * Outgoing callbacks to the call engine. closeConnection sets the reference to null, after
     * which the guarded handlers stop calling it.
     */
    public interface PeerConnectionEvents {
        /**
         * Callback fired once local SDP is created and set.
         */
        void onLocalDescription(PeerConnection peerConnection, final SessionDescription sdp);

        /**
         * Callback fired once local Ice candidate is generated.
         */
        void onIceCandidate2(PeerConnection peerConnection, final IceCandidate candidate);

        void onLocalVideoTrack(VideoTrack localVideoTrack);

        /**
         * Callback fired once local Ice candidates are removed.
         */
        void onIceCandidatesRemoved2(PeerConnection peerConnection, final IceCandidate[] candidates);

        void onPeerConnectionClosed(PeerConnection peerConnection);

        /**
         * Callback fired once peer connection statistics is ready.
         */
        void onPeerConnectionStatsReady(final PeerConnection peerConnection, final StatsReport[] reports);

        void onPeerConnectionError(PeerConnection peerConnection, final String description);

        void onRemoteVideoTrack(PeerConnection peerConnection, VideoTrack remoteVideoTrack);

        void onRemoteTrackRemoved(PeerConnection peerConnection, VideoTrack remoteVideoTrack);

        void onError(String userId, String description);

        void onCameraSwitchDone(boolean isFrontCamera);

        void onPeerConnectionCreated(PeerConnection peerConnection);

        void onIceConnected();
    }

    /**
     * Timestamp on the server clock. It is compared with local time plus ChatManager's server
     * delta to work out how much of the 60 second wait has already passed.
     */
    public volatile long joinTime;

    // Timer for the pending timeout check.
    private Timer waitTimer;

    /**
     * Peer connection events.
     */
    private PeerConnectionEvents events;
    /**
     * Holds the first description created. A second onCreateSuccess is treated as a failure,
     * because this field is never reset here.
     */
    private SessionDescription localSdp;
    private final SdpHandler sdpObserver = new SdpHandler();

    /**
     * Reports the remote audio output level to the session callback each time a stats request
     * completes. It only does so while the session is Connected.
     */
    final StatsObserver statsObserver = new StatsObserver() {
        @Override
        public void onComplete(StatsReport[] reports) {
            CallEngine.CallSession session = callSession;
            // Nothing is reported without a connected session, a callback or a non-empty report
            // array. This also avoids reading a stale session after the call ends.
            if (session == null || session.state != CallEngine.CallState.Connected || session.callback == null
                || reports == null || reports.length == 0) {
                return;
            }
            int audioLevel = 0;
            boolean found = false;
            // Search from the last report for the audio output level of an ssrc report.
            for (int i = reports.length - 1; i >= 0; i--) {
                StatsReport report = reports[i];
                if (!"ssrc".equals(report.type)) {
                    continue;
                }
                // Values are scanned in order. A mediaType of video ends the scan of that report,
                // and the search moves on to the next earlier report.
                for (StatsReport.Value value : report.values) {
                    if ("audioOutputLevel".equals(value.name)) {
                        // Integer.parseInt throws NumberFormatException on a non-numeric value,
                        // and this observer does not catch it.
                        audioLevel = Integer.parseInt(value.value);
                        found = true;
                        break;
                    }
                    if ("mediaType".equals(value.name) && "video".equals(value.value)) {
                        break;
                    }
                }
                if (found) {
                    break;
                }
            }
            // If no ssrc report carries an audio level, the level sent is 0.
            callSession.callback.didReportAudioVolume(peerId, audioLevel);
        }
    };

    private ExecutorService executor;
    /**
     * Stores the join time and arms the pending timeout for whatever remains of 60 seconds. For
     * example, now 100000, joinTime 70000 and delta 0 give 30000 ms elapsed, so the timer is set
     * for 30000 ms. If 60000 ms or more has passed, a full 60000 ms is used instead. A joinTime of
     * 0 only stores the value.
     */
    public void setJoinTime(long joinTime) {


        this.joinTime = joinTime;
        if (joinTime == 0) {
            return;
        }
        long longTime = System.currentTimeMillis() - joinTime + ChatManager.getInstance().getServerDeltaTime();
        longTime = 60 * 1000 - longTime;
        if (longTime <= 0) {
            longTime = 60 * 1000;
        }
        Log.d(TAG, "setJoinTime: " + System.currentTimeMillis() + " " + joinTime + " " + ChatManager.getInstance().getServerDeltaTime());
        scheduleTimeoutCheck(longTime);
    }

    ViewGroup videoParent;
    SurfaceViewRenderer videoView;
    RendererCommon.ScalingType scalingType;
    VideoTrack remoteVideoTrack;

    /**
     * Detaches any existing video view from its current parent, then adds it to the new parent so
     * it fills that parent. When there is no view yet, only the parent and scaling type are
     * remembered. A null parent simply detaches the view.
     */
    public void attachVideoView(ViewGroup videoParent, RendererCommon.ScalingType scalingType) {
        if (videoView != null) {
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if (parent != null) {
                parent.removeView(videoView);
            }
        }

        if (videoParent != null && videoView != null) {
            videoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
            videoParent.addView(videoView);
        }
        this.videoParent = videoParent;
        this.scalingType = scalingType;
    }

    /**
     * Entering Outgoing re-arms the pending timeout with the same remaining-of-60-seconds formula
     * used in setJoinTime. Entering Connected cancels the timer. Other states leave any running
     * timer as it is.
     */
    public void setState(CallEngine.CallState state) {
        this.state = state;
        Log.d(TAG, "set state: " + state);

        if (state == CallEngine.CallState.Outgoing) {
            long longTime = System.currentTimeMillis() - joinTime + ChatManager.getInstance().getServerDeltaTime();
            longTime = 60 * 1000 - longTime;
            if (longTime <= 0) {
                longTime = 60 * 1000;
            }
            Log.d(TAG, "setState outgoing: " + System.currentTimeMillis() + " " + joinTime + " " + ChatManager.getInstance().getServerDeltaTime());
            scheduleTimeoutCheck(longTime);
        } else if (state == CallEngine.CallState.Connected) {
            Log.d(TAG, "setState connected, cancel waitTimer");
            if (waitTimer != null) {
                waitTimer.cancel();
                waitTimer = null;
            }
        }
    }

    /**
     * Peer connection parameters.
     */
    public static class ConnectionParams {
        public final boolean videoCallEnabled;
        public final boolean loopback;
        public final boolean dataChannelEnabled;
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        public final int videoStartBitrate;
        public final String videoCodec;
        public final boolean enableRtcEventLog;
        public final boolean enableFlexFec ;
        public final boolean enableVideoFrameEmit ;
        public final boolean enableLevelControl ;
        public final boolean hwCodecAcceleration;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean noAudioProcessing;
        public final boolean aecDump;
        public final boolean useOpenSLES;
        public final boolean enableDtlsSrtp ;
        private final VideoSettings videoSettings;

        /**
         * Delegates to the full constructor with no video settings.
         */
        public ConnectionParams(boolean videoCallEnabled, boolean loopback, int videoWidth, int videoHeight, int videoFps, int videoStartBitrate,
                                String videoCodec, boolean hwCodecAcceleration, boolean dataChannelEnabled,
                                int audioStartBitrate, String audioCodec,
                                boolean noAudioProcessing, boolean aecDump, boolean useOpenSLES,
                                boolean enableRtcEventLog, boolean enableLevelControl, boolean enableDtlsSrtp,
                                boolean enableFlexFec, boolean enableVideoFrameEmit) {
            this(videoCallEnabled, loopback, videoWidth, videoHeight, videoFps, videoStartBitrate,
                videoCodec, hwCodecAcceleration, dataChannelEnabled, audioStartBitrate, audioCodec,
                noAudioProcessing, aecDump, useOpenSLES, enableRtcEventLog, enableLevelControl, enableDtlsSrtp, enableFlexFec, enableVideoFrameEmit, null);
        }
        /**
         * Stores the parameters as given, except that enableRtcEventLog, enableLevelControl,
         * enableDtlsSrtp and enableVideoFrameEmit are fixed to true whatever is passed in.
         */
        public ConnectionParams(boolean videoCallEnabled, boolean loopback, int videoWidth, int videoHeight, int videoFps, int videoStartBitrate,
                                String videoCodec, boolean hwCodecAcceleration, boolean dataChannelEnabled,
                                int audioStartBitrate, String audioCodec,
                                boolean noAudioProcessing, boolean aecDump, boolean useOpenSLES,
                                boolean enableRtcEventLog, boolean enableLevelControl, boolean enableDtlsSrtp,
                                boolean enableFlexFec, boolean enableVideoFrameEmit, VideoSettings videoSettings) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoStartBitrate = videoStartBitrate;
            this.videoCodec = videoCodec;
            this.dataChannelEnabled = dataChannelEnabled;
            this.hwCodecAcceleration = hwCodecAcceleration;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.noAudioProcessing = noAudioProcessing;
            this.aecDump = aecDump;
            this.useOpenSLES = useOpenSLES;
            this.enableRtcEventLog = true;
            this.enableLevelControl = true;
            this.enableDtlsSrtp = true;
            this.enableFlexFec = enableFlexFec;
            this.enableVideoFrameEmit = true;
            this.videoSettings = videoSettings;
        }
    }

    /**
     * Immutable holder for video capture and codec choices, attached to ConnectionParams.
     */
    static class VideoSettings {
        public final boolean enabled;
        public final int width;
        public final int height;
        public final String codecName;
        public final boolean hardwareAcceleration;
        public final int fps;

        public VideoSettings(boolean enabled, int width, int height, String codecName, boolean hardwareAcceleration, int fps) {
            this.enabled = enabled;
            this.width = width;
            this.height = height;
            this.codecName = codecName;
            this.hardwareAcceleration = hardwareAcceleration;
            this.fps = fps;
        }
    }

    /**
     * Create a new PeerConnectionClient for the given peer.
     */
    public PeerConnectionClient(String userId, PeerConnectionEvents events, ExecutorService executor, CallEngine.CallSession session) {
        // No peer connection is created here. Until setPeerConnection is called, offers, answers,
        // descriptions and candidates are all ignored.
        this.peerId = userId;
        this.events = events;
        this.executor = executor;
        this.callSession = session;
    }

    /**
     * Does nothing without a connection or after an error. The result arrives at
     * sdpObserver.onCreateSuccess, which then sets it as the local description.
     */
    public void createOffer(MediaConstraints constraints) {
        if (peerConnection != null && !errorReported) {
            Log.d(TAG, "PC Create OFFER");
            isInitiator = true;
            peerConnection.createOffer(sdpObserver, constraints);
        }
    }

    /**
     * Mirrors createOffer for the answering side. It also marks this client as non-initiator,
     * which changes how onSetSuccess and incoming offers are handled.
     */
    public void createAnswer(MediaConstraints constraints) {
        if (peerConnection != null && !errorReported) {
            Log.d(TAG, "PC create ANSWER");
            isInitiator = false;
            peerConnection.createAnswer(sdpObserver, constraints);

        }
    }

    /**
     * Rewrites the remote SDP through CallEngine.preferCodec and setStartBitrate before applying
     * it. An audioSendBitrate of 0 or less leaves the bitrate untouched. Callers in this class
     * pass false, true and the session's audio start bitrate. The outcome comes back through
     * SdpHandler.onSetSuccess or onSetFailure.
     */
    public void setRemoteDescription(final SessionDescription desc, boolean disableOpus, boolean disableH264, int audioSendBitrate) {
        if (peerConnection == null || errorReported) {
            return;
        }

        String sdpDescription = desc.description;

        if (disableOpus) {
            sdpDescription = CallEngine.preferCodec(sdpDescription, "ISAC", true);
        }
        if (disableH264) {
            sdpDescription = CallEngine.preferCodec(sdpDescription, "H264", false);
        }
        if (audioSendBitrate > 0) {
            sdpDescription = CallEngine.setStartBitrate(AUDIO_CODEC_OPUS, false, sdpDescription, audioSendBitrate);
        }

        final String sdpDescription1 = sdpDescription;
        Log.d(TAG, "Set remote SDP.");
        SessionDescription sdpRemote = new SessionDescription(desc.type, sdpDescription1);
        peerConnection.setRemoteDescription(sdpObserver, sdpRemote);

    }

    /**
     * Replays queued signaling through onSignalingMessage. Offers and answers sit at the front, so
     * they are replayed first. Replaying one removes it and stops, leaving the candidates queued
     * for a later drain. For example, with [offer, c1, c2], the offer is applied now, and c1 and
     * c2 follow on the drain after the answer is set locally. The queue is cleared only after a
     * full pass with no offer or answer.
     */
    private void drainQueuedCandidates() {
        if (queuedRemoteCandidates != null) {
            Log.d(TAG, "Add " + queuedRemoteCandidates.size() + " remote candidates");
            for (JSONObject json : queuedRemoteCandidates) {
                String type = json.optString("type");
                onSignalingMessage(json);
                // An offer or answer stops draining; the rest waits for the next drain.
                if (type.equals("answer") || type.equals("offer")) {
                    queuedRemoteCandidates.remove(json);
                    return;
                }
            }

            queuedRemoteCandidates.clear();
        }
    }

    /**
     * Posts the candidate to the executor. The connection and error checks happen when the task
     * runs, not when it is posted.
     */
    public void addRemoteIceCandidate(final IceCandidate candidate) {
        executor.execute(() -> applyIceCandidate(candidate));
    }

    private void applyIceCandidate(IceCandidate candidate) {
        if (peerConnection == null || errorReported) {
            return;
        }

        peerConnection.addIceCandidate(candidate);
    }

    public void removeRemoteIceCandidates(final IceCandidate[] candidates) {
        executor.execute(() -> removeCandidates(candidates));
    }

    /**
     * Replays queued signaling first, then asks the connection to drop the given candidates.
     */
    private void removeCandidates(final IceCandidate[] candidates) {
        if (peerConnection == null || errorReported) {
            return;
        }
        drainQueuedCandidates();
        peerConnection.removeIceCandidates(candidates);
    }

    public void setPeerConnection(PeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }

    public PeerConnection getPeerConnection() {
        return peerConnection;
    }

    public PeerConnectionObserver getPeerConnectionObserver() {
        return peerConnectionObserver;
    }

    /**
     * Public entry point for teardown. It can be called more than once, since each step checks for
     * null.
     */
    public void close() {
        closeConnection();
    }

    /**
     * Exceptions from close are printed and swallowed so that teardown continues. The closed event
     * is sent before the connection reference is cleared. Then the timer is cancelled and events
     * is set to null, so later observer callbacks and error reports are dropped.
     */
    private void closeConnection(){
        if (peerConnection != null) {
            try {
                peerConnection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "Closing peer connection done.");
            events.onPeerConnectionClosed(peerConnection);
            peerConnection = null;
        }
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
        this.events = null;
    }

    /**
     * Delivers at most one error per client. It is silently skipped once closeConnection has
     * cleared events.
     */
    private void reportError(final String errorMessage) {
        if (!errorReported && events != null) {
            events.onError(peerId, errorMessage);
            errorReported = true;
        }
    }

    /**
     * Logs right away, but delivers the error on the executor so that it is ordered with other
     * peer connection work.
     */
    private void reportFailure(final String errorMessage) {
        Log.e(TAG, "Peerconnection error: " + peerId +  " " + errorMessage);
        executor.execute(() -> reportError(errorMessage));
    }

    /**
     * Only one Timer is kept: any earlier one is cancelled before a new one is scheduled. When the
     * delay expires, the Timer thread submits the check to the executor. Idle, Connecting and
     * Connected are accepted. Any other state, such as still Outgoing, is reported as a timeout
     * failure.
     */
    private void scheduleTimeoutCheck(long timeout) {
        Log.d(TAG, "setTimeout: " + timeout);
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
        waitTimer = new Timer();
        waitTimer.schedule(new TimerTask() {
            private void checkTimeout() {
                Log.d(TAG, "check timeout " + state);
                if (state == CallEngine.CallState.Idle) {
                    // expected
                } else if (state == CallEngine.CallState.Connected || state == CallEngine.CallState.Connecting) {
                    // expected
                } else {
                    reportFailure("Timeout, current pcc state is: " + state);
                }
            }

            @Override
            public void run() {
                executor.submit(() -> checkTimeout());
            }
        }, timeout);
    }

    /**
     * Signaling received before the connection phase. Offers and answers are inserted at index 0
     * and everything else is appended, so descriptions are replayed before candidates.
     */
    private List<JSONObject> queuedRemoteCandidates = new ArrayList<>();

    /**
     * Routes one signaling message by its type field. A missing type reads as an empty string and
     * matches nothing.
     */
    public void onSignalingMessage(JSONObject msg) {
        String type = msg.optString("type");
        // Before Connecting or Connected, every message is queued instead of applied.
        // startConnectTimeout sets Connecting and drains the queue.
        if (state != CallEngine.CallState.Connected && state != CallEngine.CallState.Connecting) {
            if (type.equals("answer") || type.equals("offer")) {
                queuedRemoteCandidates.add(0, msg);
            } else {
                queuedRemoteCandidates.add(msg);
            }
            return;
        }

        try {
            if (type.equals("candidate")) {
                addRemoteIceCandidate(parseIceCandidate(msg));
            } else if (type.equals("remove-candidates")) {
                // A single malformed entry throws JSONException and drops the whole removal batch.
                JSONArray candidateArray = msg.getJSONArray("candidates");
                IceCandidate[] candidates = new IceCandidate[candidateArray.length()];
                for (int i = 0; i < candidateArray.length(); i++) {
                    IceCandidate candidate = parseIceCandidate(candidateArray.getJSONObject(i));
                    candidates[i] = candidate;
                }
                removeRemoteIceCandidates(candidates);
            } else if (type.equals("answer")) {
                // An answer is applied only on the side that made the offer. Otherwise it is
                // ignored.
                if (isInitiator) {
                    SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), msg.getString("sdp"));

                    setRemoteDescription(sdp, false, true, callSession.connectionParams.audioStartBitrate);
                }
            } else if (type.equals("offer")) {
                // An offer is applied only on the answering side, and an answer is requested
                // straight after setting it. A missing sdp field throws and ends up in the catch
                // below.
                if (!isInitiator) {
                    SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), msg.getString("sdp"));

                    setRemoteDescription(sdp, false, true, callSession.connectionParams.audioStartBitrate);
                    createAnswer(callSession.sdpMediaConstraints);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the JSON keys id, label and candidate to IceCandidate's sdpMid, sdpMLineIndex and sdp.
     * A missing key throws JSONException.
     */
    IceCandidate parseIceCandidate(JSONObject object) throws JSONException {
        return new IceCandidate(object.getString("id"), object.getInt("label"), object.getString("candidate"));
    }

    /**
     * Implementation detail: observe ICE & stream changes and react accordingly.
     */
    class PeerConnectionObserver implements PeerConnection.Observer {
        private PeerConnectionObserver() {
        }

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            executor.execute(() -> handleIceCandidate(candidate));
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            executor.execute(() -> handleIceCandidatesRemoved(candidates));
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Log.d(TAG, "SignalingState: " + newState);
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            executor.execute(() -> handleIceConnectionState(newState));
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Log.d(TAG, "IceConnectionReceiving changed to " + receiving);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Log.d(TAG, "IceGatheringState: " + newState);
        }

        @Override
        public void onAddStream(final MediaStream stream) {
            executor.execute(() -> handleAddStream(stream));
        }

        @Override
        public void onRemoveStream(final MediaStream stream) {
            executor.execute(() -> handleRemoveStream());
        }

        @Override
        public void onDataChannel(final DataChannel dc) {
            Log.d(TAG, "New Data channel " + dc.label());
        }

        /**
         * Renegotiation is not handled.
         */
        @Override
        public void onRenegotiationNeeded() {
        }

        /**
         * Tracks are not handled here. Remote video is picked up through onAddStream.
         */
        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {

        }

        /**
         * Uses the current peerConnection field, which may already be null if the client closed
         * before the task ran.
         */
        private void handleIceCandidate(final IceCandidate candidate) {
            if (events != null) {
                events.onIceCandidate2(peerConnection, candidate);
            }
        }

        private void handleIceCandidatesRemoved(final IceCandidate[] candidates) {
            if (events != null) {
                events.onIceCandidatesRemoved2(peerConnection, candidates);
            }
        }

        /**
         * Reports whichever remote video track is held, which may be null for an audio-only
         * stream, and then forgets it.
         */
        private void handleRemoveStream() {
            if (events != null) {
                events.onRemoteTrackRemoved(peerConnection, remoteVideoTrack);
            }
            remoteVideoTrack = null;
        }

        /**
         * CONNECTED goes through setState, which cancels the pending timer before onIceConnected
         * fires. DISCONNECTED is only logged. FAILED ends this peer's call with MediaError. After
         * close, events is null and nothing happens.
         */
        private void handleIceConnectionState(PeerConnection.IceConnectionState newState) {
            if (events == null) {
                return;
            }
            Log.d(TAG, "IceConnectionState: " + newState);
            if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                setState(CallEngine.CallState.Connected);
                events.onIceConnected();
            } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                Log.e(TAG, "ICE connection disconnect.");
            } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                Log.e(TAG, "ICE connection failed.");
                callSession.endUserCall(peerId, CallEngine.EndReason.MediaError);
            }
        }

        /**
         * A stream with more than one audio or video track is rejected as a failure. A stream
         * without video reports nothing.
         */
        private void handleAddStream(MediaStream stream) {
            if (peerConnection == null || errorReported) {
                return;
            }
            // Limit to only single audio and video track.
            if (stream.audioTracks.size() > 1 || stream.videoTracks.size() > 1) {
                reportFailure("Weird-looking stream: " + stream);
                return;
            }

            if (stream.videoTracks.size() == 1) {
                remoteVideoTrack = stream.videoTracks.get(0);
                remoteVideoTrack.setEnabled(true);
                events.onRemoteVideoTrack(peerConnection, remoteVideoTrack);
            }
        }
    }

    public SdpHandler getSdpObserver() {
        return sdpObserver;
    }

    /**
     * One observer serves every create and set on the connection. It works out which step just
     * finished from isInitiator and from which descriptions are already present.
     */
    private class SdpHandler implements SdpObserver {
        @Override
        public void onCreateSuccess(final SessionDescription origSdp) {
            if (localSdp != null) {
                reportFailure("Multiple SDP create.");
                return;
            }
            // The created SDP passes through CallEngine.preferCodec for H264 before being stored
            // and set as the local description.
            String sdpDescription = CallEngine.preferCodec(origSdp.description, "H264", false);

            final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
            localSdp = sdp;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection == null || errorReported) {
                        return;
                    }
                    Log.d(TAG, "Set local SDP from " + sdp.type);
                    peerConnection.setLocalDescription(sdpObserver, sdp);
                }
            });
        }

        @Override
        public void onSetSuccess() {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (peerConnection == null || errorReported) {
                        return;
                    }
                    if (isInitiator) {
                        // For offering peer connection we first create offer and set
                        // local SDP, then after receiving answer set remote SDP.
                        if (peerConnection.getRemoteDescription() == null) {
                            // We've just set our local SDP so time to send it.
                            Log.d(TAG, "Local SDP set succesfully");
                            events.onLocalDescription(peerConnection, localSdp);
                        } else {
                            // We've just set remote description, so drain remote
                            // and send local ICE candidates.
                            Log.d(TAG, "Remote SDP set succesfully");
                            drainQueuedCandidates();
                        }
                    } else {
                        // For answering peer connection we set remote SDP and then
                        // create answer and set local SDP.
                        if (peerConnection.getLocalDescription() != null) {
                            // We've just set our local SDP so time to send it, drain
                            // remote and send local ICE candidates.
                            Log.d(TAG, "Local SDP set succesfully");
                            events.onLocalDescription(peerConnection, localSdp);
                            drainQueuedCandidates();
                        } else {
                            // We've just set remote SDP - do nothing for now -
                            // answer will be created soon.
                            Log.d(TAG, "Remote SDP set succesfully");
                        }
                    }
                }
            });
        }

        @Override
        public void onCreateFailure(String error) {
            // Create and set failures both go through reportFailure, so only the first one reaches
            // events.onError.
            reportFailure("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportFailure("setSDP error: " + error);
        }
    }

    /**
     * Sets Connecting directly, bypassing setState. The drain that follows therefore dispatches
     * queued messages instead of re-queuing them. It then replaces any running timer with a check
     * that fires 10 ms later.
     */
    public void startConnectTimeout() {
        // 设置超时定时器。
        state = CallEngine.CallState.Connecting;
        drainQueuedCandidates();
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
        waitTimer = new Timer();
        waitTimer.schedule(new TimerTask() {
            private void checkConnectTimeout() {
                // After close there is no connection and nothing to check.
                if (peerConnection == null) {
                    return;
                }
                if (state == CallEngine.CallState.Idle) {
                    return;
                } else if (state == CallEngine.CallState.Connected || PeerConnectionClient.this.state == CallEngine.CallState.Connecting) {
                    // expected
                } else if (isInitiator) {
                    // The initiator ends the engine's current session with MediaError rather than
                    // this client's callSession. The other side reports ConnectingTimeout through
                    // reportFailure.
                    CallEngine.getInstance().getCurrentSession().endCall(CallEngine.EndReason.MediaError);
                } else {
                    reportFailure("ConnectingTimeout");
                }
            }

            @Override
            public void run() {
                executor.submit(() -> checkConnectTimeout());
            }
        }, 10L);
    }
}
