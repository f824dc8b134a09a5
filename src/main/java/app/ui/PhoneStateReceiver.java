/*
 * Turns telephony broadcasts into call events for subclasses to handle. onReceive maps the
 * reported state to 0 for idle, 1 for ringing or 2 for off-hook, and onCallStateChanged compares
 * it with the previous state to pick one of six empty hook methods. Call state lives in static
 * fields so it survives across the separate receiver instances that handle each broadcast. The
 * outgoing number comes from an earlier NEW_OUTGOING_CALL broadcast.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

public class PhoneStateReceiver extends BroadcastReceiver {
    public static int lastState;
    public static Date callStartDate;
    public static boolean isIncoming;
    public static String phoneNumber;

    public final void onCallStateChanged(Context context, int state, String number) {
        // Repeated broadcasts of the same state are ignored, and lastState, which starts at 0, is
        // left unchanged.
        if (lastState == state) {
            return;
        }
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    // Off-hook not reached from ringing is treated as an outgoing call, using the
                    // number saved from NEW_OUTGOING_CALL.
                    if (lastState != 1) {
                        isIncoming = false;
                        callStartDate = new Date();
                        onOutgoingCallStarted(context, phoneNumber, callStartDate);
                    } else {
                        // Ringing followed by off-hook is an answered call, and it keeps the start
                        // date set while ringing.
                        onIncomingCallAnswered(context, number, callStartDate);
                    }
                }
            } else {
                String incomeingNumb = number;
                isIncoming = true;
                callStartDate = new Date();
                phoneNumber = incomeingNumb;
                onIncomingCallRinging(context, incomeingNumb, callStartDate);
            }
        } else {
            // Idle straight after ringing is a missed call; otherwise isIncoming picks which kind
            // of call ended.
            if (lastState == 1) {
                onMissedCall(context, phoneNumber, callStartDate);
            } else if (isIncoming) {
                onIncomingCallEnded(context, phoneNumber, callStartDate, new Date());
            } else {
                onOutgoingCallEnded(context, phoneNumber, callStartDate, new Date());
            }
        }
        // Updated only after the branches above, because they all compare against the previous
        // state.
        lastState = state;
    }

    public void onIncomingCallRinging(Context ctx, String number, Date start) {
    }

    public void onIncomingCallAnswered(Context ctx, String number, Date start) {
    }

    public void onIncomingCallEnded(Context ctx, String number, Date start, Date end) {
    }

    public void onOutgoingCallStarted(Context ctx, String number, Date start) {
    }

    public void onOutgoingCallEnded(Context ctx, String number, Date start, Date end) {
    }

    public void onMissedCall(Context ctx, String number, Date start) {
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        String action = intent.getAction();
        if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
            phoneNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");
            return;
        }
        String extraStateOffhook = intent.getExtras().getString("state");
        String defaultState = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
        int state = 0;
        // Any state string other than off-hook or ringing, idle included, leaves state at 0.
        if (!extraStateOffhook.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            if (extraStateOffhook.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                state = 2;
            } else if (extraStateOffhook.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                state = 1;
            }
        }
        onCallStateChanged(context, state, defaultState);
    }
}
