/*
 * Keeps at most one CallSession in currentSession and moves it from Outgoing or Incoming to
 * Connected, and finally to Idle. startCall or an incoming start message creates the session, arms
 * a ring timer and opens SingleCallActivity. answer, an answer message or the timer moves the
 * session on, and end clears it. Signals go out through ChatManager as single-chat messages and
 * come back through onReceiveMessage, which matches them to the session by sender and callId.
 * Every state change and every release is reported to listener, which is null while no call screen
 * is set.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.prilara.im.kit.voip.SingleCallActivity;

import org.webrtc.StatsReport;

import java.util.List;
import java.util.UUID;

import cn.wildfirechat.message.CallAnswerMessageContent;
import cn.wildfirechat.message.CallByeMessageContent;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * The audio/video call engine as the app holds it (AppGlobals.eventHandler): one call at a time, with one
 * other user. A call's signalling goes to the other account as IM messages (start, answer, bye); its sound
 * and picture are the devices'. A call that nobody answers within ringTimeout ends by itself.
 */
public class CallConfig implements ConversationListener {
    /** How long a call rings unanswered, in milliseconds. */
    public static long ringTimeout = 60_000;
    public final Context context;
    public final AudioRouter audioRouter;
    /**
     * Bound to the main looper, so every ring timer check runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null while no call is on; startCall and an incoming start set it, and only end clears it.
     */
    public CallSession currentSession;
    /** The call screen while it shows. */
    public CallListener listener;

    /** What the call screen hears of the call. */
    public interface CallListener {
        void onStateChanged(CallState state);

        void onUserJoined(String userId);

        void onUserLeft(String userId);

        void onUserSpeaking(String userId, boolean isSpeaking);

        void onUserMuteChanged(String userId, boolean isMuted);

        void onError(CallError error);

        void onCallReleased();

        void onVideoStateChanged(String userId, boolean isVideoEnabled);

        void onAudioRouteChanged(AudioRouter.AudioRoute route);

        void onAudioLevel(String userId, int level);

        void onLocalMuteChanged(boolean isMuted);

        void onUserConnected(String userId, boolean isConnected);

        void onUserError(String userId, CallError error, boolean active);

        void onStatsReport(StatsReport[] statsReport);
    }

    public CallConfig(Context context) {
        this.context = context;
        audioRouter = new AudioRouter(context);
        // Registering here means the engine hears every received message from construction on.
        ChatManager.Instance().addConversationListener(this);
    }

    /** The engine, made on first use; it listens for calls from then on. */
    public static synchronized CallConfig getCallEngine() {
        // synchronized keeps two first callers from building two engines, each of which would
        // register as a conversation listener.
        if (AppGlobals.eventHandler == null) {
            AppGlobals.eventHandler = new CallConfig(ChatManager.Instance().getApplicationContext());
        }
        return AppGlobals.eventHandler;
    }

    public static boolean supportsMultiCall() {
        return false;
    }

    public CallSession getCurrentSession() {
        return currentSession;
    }

    public AudioRouter getAudioRouter() {
        return audioRouter;
    }

    /** Calls the user: the start goes out to them and the call screen shows it ringing; null while another call is on. */
    public CallSession startCall(Context context, String target, boolean audioOnly) {
        // While another call is on, in any state, the new call is refused with null and nothing is
        // sent.
        if (currentSession != null) {
            return null;
        }
        // A random UUID callId ties the later answer and bye messages to this call.
        CallSession session = new CallSession(this, UUID.randomUUID().toString(), target, audioOnly, CallState.Outgoing);
        currentSession = session;
        CallStartMessageContent start = new CallStartMessageContent();
        start.callId = session.callId;
        start.audioOnly = audioOnly;
        // The send is asynchronous: a failure reported later ends the session through signal's
        // callback, possibly after the screen has opened.
        signal(session, start);
        ring(session);
        show(context);
        return session;
    }

    public void answer(CallSession session, boolean audioOnly) {
        // Only the current session, while it still rings on this side, can be answered; a repeated
        // or late answer does nothing.
        if (session != currentSession || session.state != CallState.Incoming) {
            return;
        }
        // OR-ing makes the call audio-only if either the offer or the answer asks for it: a video
        // offer (false) answered with true gives true.
        session.audioOnly |= audioOnly;
        CallAnswerMessageContent answer = new CallAnswerMessageContent();
        answer.callId = session.callId;
        answer.audioOnly = session.audioOnly;
        signal(session, answer);
        // This side counts as connected as soon as the answer is handed to ChatManager, without
        // waiting for it to be delivered.
        connected(session);
    }

    /** Ends the call; tellOther sends the bye (not when it came from the other side). */
    public void end(CallSession session, boolean tellOther, CallError error) {
        // Guards against ending the same call twice, for example when a failed signal arrives
        // after a bye has already ended it.
        if (session != currentSession || session.state == CallState.Idle) {
            return;
        }
        if (tellOther) {
            bye(session.target, session.callId);
        }
        // currentSession is cleared before the listener runs, so a new call started from a
        // listener callback is not refused.
        currentSession = null;
        setState(session, CallState.Idle);
        if (listener != null) {
            if (error != null) {
                // The error, for example Timeout from ring, reaches the screen before
                // onCallReleased does.
                listener.onError(error);
            }
            listener.onCallReleased();
        }
    }

    @Override
    public void onReceiveMessage(List<Message> messages, boolean hasMore) {
        for (Message message : messages) {
            // Only received single-chat messages count; group messages and this account's own sent
            // copies are skipped.
            if (message.direction != MessageDirection.Receive || message.conversation.type != Conversation.ConversationType.Single) {
                continue;
            }
            CallSession session = currentSession;
            if (message.content instanceof CallStartMessageContent) {
                CallStartMessageContent start = (CallStartMessageContent) message.content;
                if (session != null) {
                    // busy: one call at a time
                    bye(message.sender, start.callId);
                    continue;
                }
                // The caller becomes the target and the offer's callId is kept, so replies go back
                // to the caller under that id.
                currentSession = new CallSession(this, start.callId, message.sender, start.audioOnly, CallState.Incoming);
                ring(currentSession);
                show(context);
            } else if (session != null && message.sender.equals(session.target)) {
                if (message.content instanceof CallAnswerMessageContent
                        && session.callId.equals(((CallAnswerMessageContent) message.content).callId) && session.state == CallState.Outgoing) {
                    connected(session);
                } else if (message.content instanceof CallByeMessageContent
                        && session.callId.equals(((CallByeMessageContent) message.content).callId)) {
                    // tellOther is false because the bye came from the peer, so none is sent back.
                    end(session, false, null);
                }
            }
        }
    }

    @Override
    public void onConversationUpdated(Conversation conversation) {
    }

    public final void ring(CallSession session) {
        // Each ring posts its own timer, which checks the captured session: a call that was
        // answered or ended by then is Connected or Idle and is left alone.
        handler.postDelayed(() -> {
            if (session.state == CallState.Outgoing || session.state == CallState.Incoming) {
                // tellOther is true, so a bye goes out and the other side stops ringing as well.
                end(session, true, CallError.Timeout);
            }
        }, ringTimeout);
    }

    public final void connected(CallSession session) {
        // startTime is the moment this device saw the call connect, in epoch milliseconds.
        session.startTime = System.currentTimeMillis();
        setState(session, CallState.Connected);
        if (listener != null) {
            listener.onUserConnected(session.target, true);
        }
    }

    public final void setState(CallSession session, CallState state) {
        session.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    public final void show(Context context) {
        Intent intent = new Intent(context, SingleCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK lets the screen start from a context that is no Activity, such as the
        // application context that getCallEngine passes in.
        context.startActivity(intent);
    }

    public final void signal(CallSession session, MessageContent content) {
        ChatManager.Instance().sendMessage(new Conversation(Conversation.ConversationType.Single, session.target, 0), content, null, 0, new ProgressCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
            }

            @Override
            public void onProgress(long uploaded, long total) {
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed signal ends the call on this side with SignalError and sends no bye;
                // end ignores it if the session is already over.
                end(session, false, CallError.SignalError);
            }
        });
    }

    public final void bye(String target, String callId) {
        CallByeMessageContent bye = new CallByeMessageContent();
        bye.callId = callId;
        // Needs no session, so it also carries the busy reply to a caller who never gets a session
        // here.
        ChatManager.Instance().sendMessage(new Conversation(Conversation.ConversationType.Single, target, 0), bye, null, 0, null);
    }
}
