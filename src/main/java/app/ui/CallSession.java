package app.ui;

import java.util.Collections;
import java.util.List;

/** One call with one other user, as the call engine (CallConfig) runs it. */
public class CallSession {
    public final CallConfig engine;
    public final String callId;
    public final String target;
    public boolean audioOnly;
    public CallState state;
    public boolean muted;
    public long startTime;

    public CallSession(CallConfig engine, String callId, String target, boolean audioOnly, CallState state) {
        this.engine = engine;
        this.callId = callId;
        this.target = target;
        this.audioOnly = audioOnly;
        this.state = state;
    }

    public CallState getState() {
        return state;
    }

    /** The other users in the call. */
    public List<String> getParticipants() {
        return Collections.singletonList(target);
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        engine.audioRouter.audioManager.setMicrophoneMute(muted);
        if (engine.listener != null) {
            engine.listener.onLocalMuteChanged(muted);
        }
    }

    /** Takes an incoming call; audioOnly takes a video call as a voice call. */
    public void answer(boolean audioOnly) {
        engine.answer(this, audioOnly);
    }

    /** Ends the call, or refuses it while it rings; the other side is told. */
    public void hangup() {
        engine.end(this, true, null);
    }
}
