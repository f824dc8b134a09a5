/*
 * Drives the audio screen of a one-to-one call hosted by SingleCallActivity. onCreateView inflates
 * the layout, finds the views, wires the six buttons and calls refreshUi. refreshUi takes the call
 * manager from the activity, shows the panel for the session state, binds the remote user and
 * starts a once-a-second timer on the shared handler. Button handlers and the
 * CallConfig.CallListener callbacks then act on the current session, and state callbacks are moved
 * to the UI thread before onCallStateChanged swaps panels or closes the activity. callManager is
 * only set in refreshUi, so every method that reads it depends on the view having been created
 * first.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.prilara.im.kit.ResourceIds;
import com.prilara.im.kit.voip.SingleCallActivity;

import java.util.List;

import org.webrtc.StatsReport;

public class AudioCallFragment extends Fragment implements CallConfig.CallListener {

    public static final String TAG = "AudioFragment";
    /**
     * Assigned from the host activity in refreshUi and null until then, so toggleSpeaker,
     * toggleMute, answerCall, endCall and updateTimer must not run before onCreateView has called
     * refreshUi.
     */
    public CallConfig callManager;
    public ImageView backgroundImage;
    public ImageView avatarImage;
    public TextView nameText;
    public ImageView muteButton;
    public ImageView speakerButton;
    public ViewGroup incomingPanel;
    public ViewGroup connectedPanel;
    public TextView statusText;
    public TextView timerText;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; here it only carries the timer loop, which onDestroyView clears.
     */
    public Handler handler = new Handler();

    /**
     * Runs the task on the activity's UI thread, or drops it silently when the fragment is
     * detached and getActivity() returns null.
     */
    private void runOnUiThread2(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }

    private void bindClicks(View rootView) {
        rootView.findViewById(ResourceIds.Id.muteButton).setOnClickListener(this::onMuteClick);
        // Declining and ending both go to endCall, which hangs up the session, while the hang-up
        // button goes through the activity's finishCall instead.
        rootView.findViewById(ResourceIds.Id.declineButton).setOnClickListener(this::onDeclineClick);
        rootView.findViewById(ResourceIds.Id.endButton).setOnClickListener(this::onEndClick);
        rootView.findViewById(ResourceIds.Id.answerButton).setOnClickListener(this::onAnswerClick);
        rootView.findViewById(ResourceIds.Id.hangupButton).setOnClickListener(this::onHangupClick);
        rootView.findViewById(ResourceIds.Id.speakerButton).setOnClickListener(this::onSpeakerClick);
    }

    private void onMuteClick(View v) {
        this.toggleMute();
    }

    /**
     * Requires the host to be a SingleCallActivity, or the cast fails. A missing or Idle session
     * means there is no call to show, so the activity is closed with a fade instead of building
     * the UI.
     */
    private void refreshUi() {
        SingleCallActivity activity = (SingleCallActivity) getActivity();
        this.callManager = activity.getCallManager();
        CallSession session = this.callManager.getCurrentSession();
        if (session != null && session.getState() != CallState.Idle) {
            // Update UI
            if (session.getState() == CallState.Connected) {
                this.statusText.setVisibility(View.GONE);
                this.connectedPanel.setVisibility(View.VISIBLE);
                this.timerText.setVisibility(View.VISIBLE);
            } else if (session.getState() == CallState.Outgoing) {
                this.statusText.setText(ResourceIds.StringIds.outgoingCallStatus);
                this.connectedPanel.setVisibility(View.VISIBLE);
                this.incomingPanel.setVisibility(View.GONE);
            } else {
                this.statusText.setText(ResourceIds.StringIds.incomingCallStatus);
                this.connectedPanel.setVisibility(View.GONE);
                this.incomingPanel.setVisibility(View.VISIBLE);
            }

            // Binding user info
            String remoteUserId = session.getParticipants().get(0);
            // The first participant is taken as the remote user. The cached info is bound at once,
            // and the view model's list rebinds it later through onContactsLoaded when an entry
            // with that uid arrives.
            UserInfo user = ChatManager.Instance().getUserInfo(remoteUserId, false);
            this.bindUserInfo(user);
            ChatUserViewModel chatUserViewModel = new ViewModelProvider(this).get(ChatUserViewModel.class);
            // Observing with the view lifecycle owner stops these updates when the view is
            // destroyed.
            chatUserViewModel.getUserInfoLiveData().observe(this.getViewLifecycleOwner(), userInfoList -> this.onContactsLoaded(remoteUserId, userInfoList));

            // Update mute button state
            this.muteButton.setSelected(session.isMuted());

            // update timer
            this.updateTimer();

            // update speaker button state
            AudioRouter audioRouter = CallConfig.getCallEngine().getAudioRouter();
            // The speaker button is selected only when the current route is SPEAKER_PHONE;
            // onAudioRouteChanged keeps it in step after this.
            this.speakerButton.setSelected(audioRouter.getRoute() == AudioRouter.AudioRoute.SPEAKER_PHONE);

        } else {
            this.getActivity().finish();
            this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    private void bindViews(View rootView) {
        this.backgroundImage = rootView.findViewById(ResourceIds.Id.backgroundImage);
        this.avatarImage = rootView.findViewById(ResourceIds.Id.avatarImage);
        this.nameText = rootView.findViewById(ResourceIds.Id.nameText);
        this.muteButton = rootView.findViewById(ResourceIds.Id.muteButton);
        this.speakerButton = rootView.findViewById(ResourceIds.Id.speakerButton);
        this.incomingPanel = rootView.findViewById(ResourceIds.Id.incomingPanel);
        this.connectedPanel = rootView.findViewById(ResourceIds.Id.connectedPanel);
        this.statusText = rootView.findViewById(ResourceIds.Id.statusText);
        this.timerText = rootView.findViewById(ResourceIds.Id.timerText);
    }

    private void onHangupClick(View v) {
        this.hangUp();
    }
    private void onSpeakerClick(View v) {
        this.toggleSpeaker();
    }

    private void onDeclineClick(View v) {
        this.endCall();
    }

    private void onEndClick(View v) {
        this.endCall();
    }
    public static void resetStats() {
    }
    private void onAnswerClick(View v) {
        this.answerCall();
    }

    @Override
    public void onStateChanged(CallState state) {
        // Switches to the UI thread before onCallStateChanged changes view visibility; if the
        // fragment is detached, the change is dropped.
        this.runOnUiThread2(() -> this.onCallStateChanged(state));
    }

    @Override
    public void onUserJoined(String userId) {

    }

    @Override
    public void onUserLeft(String userId) {

    }

    @Override
    public void onUserSpeaking(String userId, boolean isSpeaking) {

    }

    @Override
    public void onUserMuteChanged(String userId, boolean isMuted) {

    }

    @Override
    public void onError(CallError error) {

    }

    @Override
    public void onCallReleased() {

    }

    @Override
    public void onVideoStateChanged(String userId, boolean isVideoEnabled) {
    }

    @Override
    public void onAudioRouteChanged(AudioRouter.AudioRoute route) {
        // Wired headset, earpiece and Bluetooth clear the speaker button; any other route,
        // including SPEAKER_PHONE, selects it.
        if (route == AudioRouter.AudioRoute.WIRED_HEADSET || route == AudioRouter.AudioRoute.EARPIECE || route == AudioRouter.AudioRoute.BLUETOOTH) {
            speakerButton.setSelected(false);
        } else {
            speakerButton.setSelected(true);
        }
    }

    @Override
    public void onAudioLevel(String userId, int level) {
        Log.d(TAG, "voip audio " + userId + " " + level);
    }

    @Override
    public void onLocalMuteChanged(boolean isMuted) {

    }

    @Override
    public void onUserConnected(String userId, boolean isConnected) {

    }

    @Override
    public void onUserError(String userId, CallError error, boolean active) {

    }

    @Override
    public void onStatsReport(StatsReport[] statsReport) {
        this.runOnUiThread2(() -> AudioCallFragment.resetStats());
    }

    /**
     * Acts only while the call is Connected or Outgoing. Wired headset and Bluetooth routes are
     * left alone. Otherwise SPEAKER_PHONE becomes EARPIECE and any other route becomes
     * SPEAKER_PHONE, and the button follows the new route.
     */
    public void toggleSpeaker() {
        CallSession session = callManager.getCurrentSession();
        if (session != null && (session.getState() == CallState.Connected || session.getState() == CallState.Outgoing)) {
            AudioRouter audioRouter = CallConfig.getCallEngine().getAudioRouter();
            AudioRouter.AudioRoute currentRoute = audioRouter.getRoute();
            if (currentRoute == AudioRouter.AudioRoute.WIRED_HEADSET || currentRoute == AudioRouter.AudioRoute.BLUETOOTH) {
                return;
            }
            if (currentRoute == AudioRouter.AudioRoute.SPEAKER_PHONE) {
                audioRouter.setRoute(AudioRouter.AudioRoute.EARPIECE);
                speakerButton.setSelected(false);
            } else {
                audioRouter.setRoute(AudioRouter.AudioRoute.SPEAKER_PHONE);
                speakerButton.setSelected(true);
            }
        }
    }

    /**
     * Only a Connected session can be muted; the session's flag is inverted and the button mirrors
     * the new value.
     */
    public void toggleMute() {
        CallSession session = callManager.getCurrentSession();
        if (session != null && session.getState() == CallState.Connected) {
            boolean isMuted = !session.isMuted();
            session.setMuted(isMuted);
            muteButton.setSelected(isMuted);
        }
    }

    /**
     * With no session, the activity is closed unless it is already finishing or detached. With a
     * session, only the Incoming state is answered and other states are ignored.
     */
    public void answerCall() {
        CallSession currentSession = callManager.getCurrentSession();
        if (currentSession == null) {
            if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                this.getActivity().finish();
                this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else {
            if (currentSession.getState() == CallState.Incoming) {
                currentSession.answer(false);
            }
        }
    }

    /**
     * Loads the portrait twice: once as a rounded-corner avatar with a placeholder, and once
     * through BorderTransform for the background image.
     */
    public final void bindUserInfo(UserInfo userInfo) {
        RequestManagers.with(this).load(userInfo.portrait).placeholder(ResourceIds.DrawableIds.avatarPlaceholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(this.avatarImage);
        RequestManagers.with(this).load(userInfo.portrait).apply(RequestOptions.bitmapTransform(new BorderTransform(this.getContext(), 10, 4)))
                .into(this.backgroundImage);
        this.nameText.setText(ChatManager.Instance().getUserDisplayName(userInfo));
    }

    /**
     * Leaves ending the call to the host activity's finishCall rather than to the session's hangup
     * used by endCall.
     */
    public void hangUp() {
        SingleCallActivity callActivity = (SingleCallActivity) this.getActivity();
        callActivity.finishCall(null);
    }

    /**
     * The list arrives untyped and is cast to UserInfo elements. Only the first entry whose uid
     * matches is bound, and a list without a match changes nothing.
     */
    public final void onContactsLoaded(String userId, List userInfos) {
        for (UserInfo userInfo : (List<UserInfo>) userInfos) {
            if (userInfo.uid.equals(userId)) {
                this.bindUserInfo(userInfo);
                break;
            }
        }
    }

    /**
     * Connected swaps the incoming panel for the connected panel and timer. Idle closes the
     * activity if it is still attached. Other states leave the views as they are.
     */
    public final void onCallStateChanged(CallState callState) {
        if (callState == CallState.Connected) {
            this.incomingPanel.setVisibility(View.GONE);
            this.connectedPanel.setVisibility(View.VISIBLE);
            this.statusText.setVisibility(View.GONE);
            this.timerText.setVisibility(View.VISIBLE);
        } else if (callState == CallState.Idle) {
            if (this.getActivity() == null) return;
            this.getActivity().finish();
            this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending post, which ends the self-reposting timer before its
        // views go away.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(ResourceIds.ItemResourceIds.audioCallFragment, container, false);
        this.bindViews(rootView);
        this.bindClicks(rootView);
        // Must run before the next line, because refreshUi is what assigns callManager.
        this.refreshUi();
        CallSession session = this.callManager.getCurrentSession();
        if (session != null && !session.audioOnly) {
            // A video call: the host's video call view, under this one, shows through; the buttons stay on top.
            rootView.setBackground(null);
            this.backgroundImage.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Shows the elapsed time since session start only while Connected, but always reposts itself
     * one second later. The loop therefore keeps running through other states until onDestroyView
     * clears the handler.
     */
    private void updateTimer() {
        CallSession session = callManager.getCurrentSession();
        if (session != null && session.getState() == CallState.Connected) {
            // Counts whole seconds since the start: 125 gives 02:05 and 3725 gives 1:02:05, while
            // exactly 3600 is not above the limit and shows 60:00.
            long duration = (System.currentTimeMillis() - session.getStartTime()) / 1000;
            String timeStr;
            if (duration > 3600) {
                timeStr = String.format("%d:%02d:%02d", duration / 3600, (duration % 3600) / 60, duration % 60);
            } else {
                timeStr = String.format("%02d:%02d", duration / 60, duration % 60);
            }
            timerText.setText(timeStr);
        }
        handler.postDelayed(() -> this.updateTimer(), 1000);
    }

    /**
     * Hangs up when a session exists; with none there is nothing to end, so the activity is simply
     * closed with a fade.
     */
    public void endCall() {
        CallSession session = callManager.getCurrentSession();
        if (session != null) {
            session.hangup();
        } else {
            getActivity().finish();
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
