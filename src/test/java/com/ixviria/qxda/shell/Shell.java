package com.ixviria.qxda.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixviria.qixunda.im.R;
import com.ixviria.qxda.im.ui.common.PrivacyAgreementAct;
import com.ixviria.qxda.login.LoginActivity;
import com.ixviria.qxda.login.SelectCompanyAct;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.AppGlobals;
import app.ui.DatabaseHelper;
import stubs.server.Store;
import stubs.server.StubServer;

/**
 * What the tests share: the stub server, launching a screen, letting its work finish, and signing a user in
 * through the screens, so that the app itself sets the IM host and connects.
 */
public final class Shell {
    private Shell() {
    }

    public static StubServer startServer() {
        // No frames: a running animation (the loading spinner) would otherwise keep the main
        // thread busy with frames and its other work would not come round.
        ShadowChoreographer.setPaused(true);
        return StubServer.start();
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, delayed posts of up to 0.6 s included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** A finger's tap at the view's centre, dealt out by its window as a touch screen's is: it reaches the view unless something covers it. */
    public static void touch(View view) {
        if (!view.isShown() || view.getWidth() == 0) {
            throw new AssertionError("not shown: " + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets background work and the main thread run until the condition holds (20 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** A new account of the stub server with an unused 11-digit mobile and the seed password; its user id. */
    public static String newUser(String idPrefix, String displayName) {
        Store store = StubServer.start().store;
        synchronized (store) {
            long n = System.nanoTime() % 10_000_000_000L;
            while (store.userByMobile(String.format("861%010d", n)) != null) {
                n = (n + 1) % 10_000_000_000L;
            }
            return store.addUser(idPrefix + n, String.format("861%010d", n), Store.SEED_PASSWORD, displayName).userId;
        }
    }

    /**
     * Signs the user in as a user does: the privacy consent (on a fresh install), company 100001 chosen by its
     * code, then the password login with the user's mobile. Answers once the app's IM client is connected as
     * that user.
     */
    public static void signIn(String userId) {
        Store.User user = StubServer.start().store.users.get(userId);
        boolean paused = ShadowChoreographer.isPaused();
        ShadowChoreographer.setPaused(true);
        List<ActivityController<?>> screens = new ArrayList<>();
        List<View> fragmentViews = new ArrayList<>();
        try {
            if (!DatabaseHelper.getBoolean("agree_privacy_policy_key", false)) {
                PrivacyAgreementAct consent = screen(PrivacyAgreementAct.class, null, screens, fragmentViews);
                waitFor(() -> consent.privacyDialog != null && consent.privacyDialog.isShowing());
                consent.privacyDialog.binding.btnConfirm.performClick();
                idle();
            }
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // screens started before this sign-in
            }
            SelectCompanyAct select = screen(SelectCompanyAct.class, null, screens, fragmentViews);
            ((EditText) select.findViewById(R.id.companyCodeInput)).setText(Store.SEED_COMPANY_CODE);
            select.findViewById(R.id.confirmButton).performClick();
            waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
            LoginActivity login = screen(LoginActivity.class, shadowOf(select).getNextStartedActivity(), screens, fragmentViews);
            LoginTest.typeLogin(login, user.mobile.substring(2), user.password);
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            waitFor(() -> userId.equals(AppGlobals.chatManager.getUserId()) && AppGlobals.chatManager.isConnected());
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the main screen the login opened: the test opens what it needs
            }
        } finally {
            // The main screen's task replaces them (NEW_TASK | CLEAR_TASK). Robolectric would keep the loading
            // spinner's view animation running after its dialog is gone.
            for (View view : fragmentViews) {
                stopAnimations(view);
            }
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                stopAnimations(dialog.getWindow().getDecorView());
            }
            for (ActivityController<?> screen : screens) {
                screen.pause().stop().destroy();
            }
            ShadowChoreographer.setPaused(paused);
        }
        // the frames the screens asked for while paused
        idle();
    }

    private static <T extends FragmentActivity> T screen(Class<T> type, Intent intent, List<ActivityController<?>> screens,
                                                         List<View> fragmentViews) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                fragmentViews.add(v);
            }
        }, true);
        screens.add(controller.setup());
        idle();
        return controller.get();
    }

    private static void stopAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
