/*
 * Exercises images, video, voice messages and calls, with the app signed in as one account while
 * the other account's device is played by posting JSON straight to the stub server's /im
 * endpoints. The app side is driven through Robolectric activities and fragments: openChat builds
 * the conversation screen, and each signIn installs a new CallConfig as AppGlobals.eventHandler.
 * await runs the main looper between polls so that message lists, downloads and call sessions
 * catch up. Peer traffic goes through sendAs and receivedBy, which issue a token for that account
 * on every request. tearDown removes the call engine listener, restores the ring timeout and
 * disconnects, since these are shared beyond one test.
 */
package com.ixviria.qxda.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;


import com.draggable.library.extension.ImagesViewerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationActivity;
import com.prilara.im.kit.conversation.ConversationFragment;
import com.prilara.im.kit.conversation.message.viewholder.VideoMessageViewHolder;
import com.prilara.im.kit.mm.MMPreviewActivity;
import com.prilara.im.kit.mm.TakePhotoActivity;
import com.prilara.im.kit.voip.SingleCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.AppGlobals;
import app.ui.AudioPlayManager;
import app.ui.CallConfig;
import app.ui.CallSession;
import app.ui.CallState;
import app.ui.ImageMessageViewHolder;
import app.ui.MediaFiles;
import app.ui.VoiceRecorder;
import cn.wildfirechat.message.CallAnswerMessageContent;
import cn.wildfirechat.message.CallByeMessageContent;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import com.ixviria.qxda.shell.Shell;
import stubs.server.StubServer;

/** Images, voice messages and calls against the stub server: the app is signed in as one user, the other user's device talks to the server directly. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private StubServer server;
    private ChatManager chat;
    private String alice;
    private String bob;

    /**
     * The static poll interval is assigned before init.
     */
    @Before
    public void setUp() {
        server = StubServer.start();
        ChatManager.pollInterval = 100;
        chat = ChatManager.init(RuntimeEnvironment.getApplication());
        alice = Shell.newUser("alice", "Alice");
        bob = Shell.newUser("bob", "Bob");
    }

    @After
    public void tearDown() {
        // Only the engine stored last is removed here, since signIn overwrites
        // AppGlobals.eventHandler without removing the one before it.
        if (AppGlobals.eventHandler != null) {
            chat.removeConversationListener(AppGlobals.eventHandler);
            AppGlobals.eventHandler = null;
        }
        // Puts the ring timeout back to 60 seconds, so a value changed by a test does not reach
        // the next one.
        CallConfig.ringTimeout = 60_000;
        chat.disconnect(true, false);
    }

    /**
     * Issues a new token for the account under the store's lock. The tests ask for one only for
     * the account the app is not signed in as; a new token refuses the one a connected client
     * holds, as ChatManagerTest's token test shows.
     */
    private String token(String userId) {
        synchronized (server.store) {
            return server.store.issueToken(server.store.users.get(userId));
        }
    }

    /** Signs the user in through the screens; the app connects. */
    private void signIn(String userId) {
        Shell.signIn(userId);
        // the app's start makes the call engine, which then listens for calls
        AppGlobals.eventHandler = new CallConfig(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls until the condition holds, failing with "timed out" after 20 seconds. Each round idles
     * the main looper so its posted work runs, then sleeps 20 ms.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * POSTs the body as UTF-8 JSON to /im/<op> and parses the reply as an object.
     * HttpURLConnection throws on an error status when the reply is read, which fails the test.
     */
    private JsonObject post(String op, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/im/" + op).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The other user's device sends a message to the user the app is signed in as. */
    private void sendAs(String from, String to, MessageContent content) throws Exception {
        Message m = new Message();
        m.conversation = new Conversation(Conversation.ConversationType.Single, to, 0);
        m.sender = from;
        m.content = content;
        JsonObject body = new JsonObject();
        body.addProperty("token", token(from));
        body.add("message", m.toJson());
        assertEquals(0, post("send", body).get("code").getAsInt());
    }

    /** The contents the user has received from another, as their device would sync them. */
    private List<MessageContent> receivedBy(String userId, String from) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("token", token(userId));
        body.addProperty("since", 0);
        List<MessageContent> list = new ArrayList<>();
        JsonArray messages = post("sync", body).getAsJsonArray("messages");
        for (JsonElement e : messages) {
            Message m = Message.fromJson(e.getAsJsonObject());
            if (from.equals(m.sender)) {
                list.add(m.content);
            }
        }
        return list;
    }

    /**
     * setup() takes the activity through create, start and resume, so its conversation fragment
     * exists when it is returned.
     */
    private ConversationFragment openChat(String with) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, with, 0));
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get().conversationFragment;
    }

    /**
     * The call engine starts the call screen from the application context, so the intent is taken
     * from the application's queue of started activities. Each call consumes one queued intent.
     */
    private SingleCallActivity openCallScreen() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingleCallActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SingleCallActivity.class, started).setup().get();
    }

    @Test
    public void tappedImageOpensThePreview() throws Exception {
        signIn(alice);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // No callback is given; the row appearing in the chat is what the test waits for.
        chat.sendMessage(new Conversation(Conversation.ConversationType.Single, bob, 0), new ImageMessageContent(picture.getPath()), null, 0, null);
        ConversationFragment fragment = openChat(bob);
        // Both counts are needed: the adapter may hold the message before the list has laid out
        // its row.
        await(() -> fragment.adapter.getItemCount() == 1 && fragment.messageList.getChildCount() == 1);
        // The row (ImageMessageViewHolder) scales a wide image down to the maximum width, then raises its height to the minimum.
        ImageMessageViewHolder row = (ImageMessageViewHolder) fragment.messageList.getChildViewHolder(fragment.messageList.getChildAt(0));
        // A 1000 by 500 image scaled down to width 480 would be 240 high; the height is then
        // raised to 320, giving 480 by 320.
        assertArrayEquals(new int[]{480, 320}, row.computeImageSize(1000, 500, 320, 480, 320, 640));
        fragment.messageList.getChildAt(0).performClick();
        Intent preview = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ImagesViewerActivity.class.getName(), preview.getComponent().getClassName());
        ImagesViewerActivity viewer = Robolectric.buildActivity(ImagesViewerActivity.class, preview).setup().get();
        // The viewer's pager holds just the one image of this chat.
        assertEquals(1, viewer.pager.getAdapter().getItemCount());
    }

    @Test
    public void tappedVideoOpensThePreviewAndPlays() throws Exception {
        signIn(alice);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        chat.sendMessage(new Conversation(Conversation.ConversationType.Single, bob, 0), new VideoMessageContent(clip.getPath()), null, 0, null);
        ConversationFragment fragment = openChat(bob);
        await(() -> fragment.adapter.getItemCount() == 1 && fragment.messageList.getChildCount() == 1);
        // The row (VideoMessageViewHolder) sizes a short frame up to the minimum height, keeping its ratio.
        VideoMessageViewHolder row = (VideoMessageViewHolder) fragment.messageList.getChildViewHolder(fragment.messageList.getChildAt(0));
        // A 100 by 200 frame raised to height 320 is multiplied by 1.6, so its width becomes 160,
        // giving 160 by 320.
        assertArrayEquals(new int[]{160, 320}, row.fitSize(100, 200, 320, 960, 320, 640));
        fragment.messageList.getChildAt(0).performClick();
        Intent preview = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        MMPreviewActivity screen = Robolectric.buildActivity(MMPreviewActivity.class, preview).setup().get();
        // Lets the preview's pager lay out its pages before its first child is read.
        shadowOf(Looper.getMainLooper()).idle();
        View page = screen.pager.getChildAt(0);
        View play = page.findViewById(R.id.overlayImage);
        assertEquals(View.VISIBLE, play.getVisibility());
        // The play overlay is visible before the tap; the tap shows the VideoView and starts
        // playback.
        play.performClick();
        VideoView video = page.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(video.isPlaying());
    }

    /** The camera screen's photo or video (taken by the device's camera, which writes where it was asked to), as the chat gets it. */
    private void capture(ConversationFragment fragment, int button, String action) {
        // The take-photo button opens TakePhotoActivity for a result. Its photo or video button
        // then starts the capture intent, whose action is checked against the one expected.
        fragment.requireView().findViewById(R.id.conversation_take_photo).performClick();
        Intent camera = shadowOf(fragment.requireActivity()).getNextStartedActivityForResult().intent;
        TakePhotoActivity takePhoto = Robolectric.buildActivity(TakePhotoActivity.class, camera).setup().get();
        takePhoto.findViewById(button).performClick();
        Intent capture = shadowOf(takePhoto).getNextStartedActivityForResult().intent;
        assertEquals(action, capture.getAction());
        try {
            // Three bytes are written to the path TakePhotoActivity passed to the capture before
            // its result is delivered.
            Files.write(takePhoto.file.toPath(), new byte[]{1, 2, 3});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // RESULT_OK finishes TakePhotoActivity, and its own result intent is then handed back to
        // the conversation screen, which sends the media.
        shadowOf(takePhoto).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(takePhoto.isFinishing());
        shadowOf(fragment.requireActivity()).receiveResult(camera, Activity.RESULT_OK, shadowOf(takePhoto).getResultIntent());
    }

    /**
     * Wraps receivedBy so its checked exceptions fail the test, since a BooleanSupplier cannot
     * throw them.
     */
    private void awaitReceivedByBob(Class<?> type) {
        await(() -> {
            try {
                return receivedBy(bob, alice).stream().anyMatch(type::isInstance);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // One test for both: androidx's FileProvider keeps the first test's files folder for the whole run.
    @Test
    public void photoAndVideoTakenWithTheCameraAreSent() throws Exception {
        // The camera permission is needed for both captures and the microphone permission for the
        // video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signIn(alice);
        ConversationFragment fragment = openChat(bob);
        capture(fragment, R.id.media_take_photo, MediaStore.ACTION_IMAGE_CAPTURE);
        awaitReceivedByBob(ImageMessageContent.class);
        // The image must also show in the sender's own chat.
        await(() -> fragment.adapter.getMessages().stream().anyMatch(m -> m.content instanceof ImageMessageContent));
        // the typing notice that went out with the camera shows no row
        assertEquals(1, fragment.adapter.getItemCount());

        // The same fragment takes the second capture, which must reach bob as a video.
        capture(fragment, R.id.media_record_video, MediaStore.ACTION_VIDEO_CAPTURE);
        awaitReceivedByBob(VideoMessageContent.class);
    }

    @Test
    public void recordedVoiceMessageIsSentAndPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every data source the shadow player opens reports a 3000 ms length with no preparation
        // delay, so playback can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        signIn(alice);
        ConversationFragment fragment = openChat(bob);
        View button = fragment.requireView().findViewById(R.id.conversation_record_voice);
        // The button's touch listener is the VoiceRecorder, and its file is where the recording
        // goes.
        VoiceRecorder recorder = (VoiceRecorder) shadowOf(button).getOnTouchListener();
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // what the microphone took during three seconds
        Files.write(recorder.file.toPath(), new byte[]{35, 33, 65, 77, 82, 10, 1, 2});
        // Three seconds pass on the main looper's clock and the up event carries time 3000, and
        // the message's duration comes out as 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        await(() -> fragment.adapter.getItemCount() == 1 && fragment.messageList.getChildCount() == 1);
        SoundMessageContent voice = (SoundMessageContent) fragment.adapter.getMessages().get(0).content;
        assertEquals(3, voice.getDuration());

        fragment.messageList.getChildAt(0).findViewById(R.id.audioContentLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioPlayManager.getInstance().mediaPlayer.isPlaying());
        // The player is a shared instance, so it is stopped before the test ends.
        AudioPlayManager.getInstance().stop();

        // The recording reached bob as a voice message.
        assertTrue(receivedBy(bob, alice).get(0) instanceof SoundMessageContent);
    }

    @Test
    public void receivedVoiceMessageIsDownloadedThenPlays() throws Exception {
        // Every data source reports 3000 ms, so the downloaded file can be played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        signIn(alice);
        File recording = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recording.amr");
        Files.write(recording.toPath(), new byte[]{35, 33, 65, 77, 82, 10});
        SoundMessageContent sent = new SoundMessageContent(recording.getPath());
        sent.setDuration(2);
        chat.sendMessage(new Conversation(Conversation.ConversationType.Single, bob, 0), sent, null, 0, null);
        // Waits until the message is stored and has a server uid above 0, so the server has the
        // recording before bob signs in.
        await(() -> !chat.getMessages(new Conversation(Conversation.ConversationType.Single, bob, 0)).isEmpty()
                && chat.getMessages(new Conversation(Conversation.ConversationType.Single, bob, 0)).get(0).messageUid > 0);
        // the recording was on alice's device only
        assertTrue(recording.delete());

        // The same client signs in as bob; his chat gets the voice message from the server.
        signIn(bob);
        ConversationFragment fragment = openChat(alice);
        await(() -> fragment.adapter.getItemCount() == 1 && fragment.messageList.getChildCount() == 1);
        // the row (SoundMessageHolder) shows the length; a tap on it downloads the recording, the next one plays it
        assertEquals("2''", ((TextView) fragment.messageList.getChildAt(0).findViewById(R.id.durationTextView)).getText().toString());
        fragment.messageList.getChildAt(0).findViewById(R.id.audioContentLayout).performClick();
        // The path the message's download is written to.
        File downloaded = MediaFiles.getDownloadFile(fragment.adapter.getMessages().get(0));
        await(downloaded::exists);
        // The file can exist before it is complete, so the wait goes on until it has all six bytes
        // that were sent.
        await(() -> downloaded.length() == 6);
        fragment.messageList.getChildAt(0).findViewById(R.id.audioContentLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AudioPlayManager.getInstance().mediaPlayer.isPlaying());
        AudioPlayManager.getInstance().stop();
    }

    /** Alice's chat with Bob showing the voice messages she sent him, each three seconds long. */
    private ConversationFragment chatWithVoiceMessages(int count) throws Exception {
        // Each recording gets its own file name from its index. The provider makes every source
        // three seconds long, which the proximity test's four-second wait goes past.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        signIn(alice);
        for (int i = 0; i < count; i++) {
            File recording = new File(RuntimeEnvironment.getApplication().getCacheDir(), i + ".amr");
            Files.write(recording.toPath(), new byte[]{35, 33, 65, 77, 82, 10});
            chat.sendMessage(new Conversation(Conversation.ConversationType.Single, bob, 0), new SoundMessageContent(recording.getPath()), null, 0, null);
        }
        ConversationFragment fragment = openChat(bob);
        // Waits until every message has a row laid out, so rows can be picked by position.
        await(() -> fragment.messageList.getChildCount() == count);
        return fragment;
    }

    /**
     * Runs the main looper after the click so the player actually starts before the test goes on.
     */
    private static void tapVoice(ConversationFragment fragment, int row) {
        fragment.messageList.getChildAt(row).findViewById(R.id.audioContentLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneHeldToTheEarDuringAVoiceMessageIsLetGoWhenItEnds() throws Exception {
        SensorManager sensors = chat.getApplicationContext().getSystemService(SensorManager.class);
        // The proximity sensor is added before the voice message is tapped, so the player finds it
        // when playback starts.
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(proximity);
        tapVoice(chatWithVoiceMessages(1), 0);
        // near the ear: the screen goes dark and the sound moves to the earpiece
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Four seconds take the three-second message past its end. Once it ends the wake lock is
        // released and the audio mode returns to normal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(AudioManager.MODE_NORMAL, chat.getApplicationContext().getSystemService(AudioManager.class).getMode());
    }

    @Test
    public void voiceMessageStoppedForAnotherAppPlaysAgainOnTheNextTap() throws Exception {
        ConversationFragment fragment = chatWithVoiceMessages(1);
        tapVoice(fragment, 0);
        // another app takes the sound for good
        Context app = chat.getApplicationContext();
        // A permanent focus loss is delivered through the listener of the last focus request. The
        // player then stops listening to the proximity sensor.
        shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(shadowOf(app.getSystemService(SensorManager.class)).hasListener(AudioPlayManager.getInstance()));
        // A new tap starts playback again after the loss.
        tapVoice(fragment, 0);
        assertTrue(AudioPlayManager.getInstance().mediaPlayer.isPlaying());
        AudioPlayManager.getInstance().stop();
    }

    @Test
    public void voiceMessageBrokenOffPlaysAgainOnTheNextTap() throws Exception {
        ConversationFragment fragment = chatWithVoiceMessages(1);
        // the recording cannot be read past its first second
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 0);
            info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return info;
        });
        tapVoice(fragment, 0);
        // Two seconds carry playback past the error at one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tapVoice(fragment, 0);
        assertTrue(AudioPlayManager.getInstance().mediaPlayer.isPlaying());
        AudioPlayManager.getInstance().stop();
    }

    @Test
    public void voiceMessageTappedWhileAnotherPlaysLetsTheOthersAudioFocusGo() throws Exception {
        // Two messages, so a second tap can start a different one while the first plays.
        ConversationFragment fragment = chatWithVoiceMessages(2);
        ShadowAudioManager audio = shadowOf(chat.getApplicationContext().getSystemService(AudioManager.class));
        tapVoice(fragment, 0);
        // The focus listener of the first message's playback, kept to compare with the abandoned
        // one.
        AudioManager.OnAudioFocusChangeListener first = audio.getLastAudioFocusRequest().listener;
        tapVoice(fragment, 1);
        // a later loss of focus reaches the second message's listener only
        assertEquals(first, audio.getLastAbandonedAudioFocusListener());
        assertTrue(AudioPlayManager.getInstance().mediaPlayer.isPlaying());
        AudioPlayManager.getInstance().stop();
    }

    @Test
    public void shortTouchSendsNoVoiceMessage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        signIn(alice);
        ConversationFragment fragment = openChat(bob);
        View button = fragment.requireView().findViewById(R.id.conversation_record_voice);
        VoiceRecorder recorder = (VoiceRecorder) shadowOf(button).getOnTouchListener();
        // Down and up are 10 ms apart. The recorder deletes its file and sends nothing, so bob
        // receives no message from alice.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Files.write(recorder.file.toPath(), new byte[]{1});
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(!recorder.file.exists());
        assertTrue(receivedBy(bob, alice).isEmpty());
    }

    @Test
    public void callRingsAtTheOtherAccountAndHangingUpEndsItOnBothSides() throws Exception {
        // the other account's device: bob's app takes the call
        signIn(bob);
        // A start from alice's device with a known call id; bob's call engine must open an
        // incoming session for it.
        CallStartMessageContent start = new CallStartMessageContent();
        start.callId = "call-1";
        sendAs(alice, bob, start);
        await(() -> CallConfig.getCallEngine().getCurrentSession() != null);
        SingleCallActivity ringing = openCallScreen();
        assertEquals(CallState.Incoming, CallConfig.getCallEngine().getCurrentSession().getState());
        assertEquals(View.VISIBLE, ringing.findViewById(R.id.incomingPanel).getVisibility());
        // a video call (not audio-only) shows the video call view
        assertEquals(View.VISIBLE, ringing.video.videoContainer.getVisibility());

        // Answering switches the screen to its connected panel and sends alice a
        // CallAnswerMessageContent.
        ringing.findViewById(R.id.answerButton).performClick();
        assertEquals(View.VISIBLE, ringing.findViewById(R.id.connectedPanel).getVisibility());
        await(() -> {
            try {
                return receivedBy(alice, bob).stream().anyMatch(c -> c instanceof CallAnswerMessageContent);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // alice hangs up on her device: bob's call ends and his screen closes
        CallByeMessageContent bye = new CallByeMessageContent();
        bye.callId = "call-1";
        sendAs(alice, bob, bye);
        await(() -> CallConfig.getCallEngine().getCurrentSession() == null);
        assertTrue(ringing.isFinishing());
    }

    @Test
    public void secondCallIsRefusedWhileOneIsOn() throws Exception {
        signIn(bob);
        // Bob already has a call going to alice when carol calls.
        CallConfig.getCallEngine().startCall(RuntimeEnvironment.getApplication(), alice, true);
        // Carol gets a unique user id from System.nanoTime, so repeated runs do not clash.
        String carol = server.store.addUser("carol" + System.nanoTime(), "1350" + System.nanoTime() % 10000000, "123456", "Carol").userId;
        CallStartMessageContent start = new CallStartMessageContent();
        start.callId = "call-2";
        sendAs(carol, bob, start);
        // The busy engine answers carol's start with a bye carrying her call id, and the current
        // session stays with alice.
        await(() -> {
            try {
                return receivedBy(carol, bob).stream().anyMatch(c -> c instanceof CallByeMessageContent && "call-2".equals(((CallByeMessageContent) c).callId));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(alice, CallConfig.getCallEngine().getCurrentSession().target);
    }

    @Test
    public void hangingUpACallEndsItAtTheOtherAccount() throws Exception {
        // Both permissions are granted up front so the call starts without a permission request;
        // the test below checks what happens without the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        signIn(alice);
        ConversationFragment fragment = openChat(bob);
        // The chat's voice call button starts an outgoing session and opens the call screen.
        fragment.requireView().findViewById(R.id.conversation_voice_call).performClick();
        SingleCallActivity calling = openCallScreen();
        CallSession session = CallConfig.getCallEngine().getCurrentSession();
        assertEquals(CallState.Outgoing, session.getState());
        await(() -> {
            try {
                return receivedBy(bob, alice).stream().anyMatch(c -> c instanceof CallStartMessageContent);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        CallAnswerMessageContent answer = new CallAnswerMessageContent();
        // The answer must carry the session's own call id to move the session to Connected.
        answer.callId = session.callId;
        sendAs(bob, alice, answer);
        await(() -> session.getState() == CallState.Connected);

        // The hang-up clears the session and finishes the screen at once; the bye then reaches bob
        // through the server.
        calling.findViewById(R.id.hangupButton).performClick();
        assertNull(CallConfig.getCallEngine().getCurrentSession());
        assertTrue(calling.isFinishing());
        await(() -> {
            try {
                return receivedBy(bob, alice).stream().anyMatch(c -> c instanceof CallByeMessageContent);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The call screen shows the video call view: avatar, title, and the frame taking the room; the call's own view over it lets it through. */
    private static void assertShowsVideo(SingleCallActivity screen) {
        assertTrue(screen.video.avatar.isShown() && screen.video.title.isShown() && screen.video.videoContainer.isShown());
        // The video frame must take more than half of the call fragment's height.
        assertTrue(screen.video.videoContainer.getHeight() > screen.fragment.requireView().getHeight() / 2);
        // The fragment has no background and its background image is hidden, so the video frame
        // shows through it.
        assertTrue(screen.fragment.requireView().getBackground() == null && !screen.fragment.backgroundImage.isShown());
    }

    /** Taps the call screen's control where the user sees it: the touch reaches it unless something covers it. */
    private static void tap(SingleCallActivity screen, int id) {
        // Unlike performClick, the touch goes through Shell at the control's place on screen, so a
        // view covering the control would take it instead.
        Shell.touch(screen.findViewById(id));
        Shell.idle();
    }

    /** Waits until the call's bye, sent by from, has reached to. */
    private void awaitBye(String to, String from, String callId) {
        // Matches on the call id, so a bye from an earlier call does not count.
        await(() -> {
            try {
                return receivedBy(to, from).stream().anyMatch(c -> c instanceof CallByeMessageContent && callId.equals(((CallByeMessageContent) c).callId));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void videoCallFromTheChatReachesTheOtherAccountAsAVideoCallAndEndsOnHangUp() throws Exception {
        // The camera permission is granted too, since this call is not audio-only.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_CONNECT);
        signIn(alice);
        openChat(bob).requireView().findViewById(R.id.conversation_video_call).performClick();
        SingleCallActivity calling = openCallScreen();
        assertShowsVideo(calling);
        String callId = CallConfig.getCallEngine().getCurrentSession().callId;
        await(() -> {
            try {
                // The start bob receives must have audioOnly false, so it is a video call.
                return receivedBy(bob, alice).stream().anyMatch(c -> c instanceof CallStartMessageContent && !((CallStartMessageContent) c).audioOnly);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        tap(calling, R.id.hangupButton);
        assertTrue(calling.isFinishing());
        awaitBye(bob, alice, callId);

        // bob's app, while alice's device calls him with that start: his screen rings with the video call view
        MessageContent start = receivedBy(bob, alice).stream().filter(c -> c instanceof CallStartMessageContent).findFirst().get();
        chat.removeConversationListener(AppGlobals.eventHandler); // alice's app, with its call engine, is on her device
        signIn(bob);
        // Resending that start means bob's session has the same call id, so the bye awaited at the
        // end carries it.
        sendAs(alice, bob, start);
        await(() -> CallConfig.getCallEngine().getCurrentSession() != null);
        SingleCallActivity ringing = openCallScreen();
        assertShowsVideo(ringing);
        tap(ringing, R.id.answerButton);
        // Tapping answer moves the session straight to Connected.
        assertEquals(CallState.Connected, CallConfig.getCallEngine().getCurrentSession().getState());
        tap(ringing, R.id.hangupButton);
        assertTrue(ringing.isFinishing());
        awaitBye(alice, bob, callId);
    }

    @Test
    public void callWithoutTheMicrophoneAsksForItFirst() {
        signIn(alice);
        ConversationFragment fragment = openChat(bob);
        fragment.requireView().findViewById(R.id.conversation_voice_call).performClick();
        assertNull(CallConfig.getCallEngine().getCurrentSession());
        assertTrue(java.util.Arrays.asList(shadowOf(fragment.requireActivity()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void callToAnOfflineAccountEndsWhenNobodyAnswers() throws Exception {
        signIn(alice);
        // Bob is never signed in, so no one answers the call.
        CallSession session = CallConfig.getCallEngine().startCall(RuntimeEnvironment.getApplication(), bob, true);
        SingleCallActivity calling = openCallScreen();
        assertNotNull(session);
        // Running the looper for the full ring timeout ends the unanswered call: the session
        // returns to Idle and the call screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CallConfig.ringTimeout));
        assertEquals(CallState.Idle, session.getState());
        assertTrue(calling.isFinishing());
        // a second call can start now
        assertNotNull(CallConfig.getCallEngine().startCall(RuntimeEnvironment.getApplication(), bob, true));
    }
}
