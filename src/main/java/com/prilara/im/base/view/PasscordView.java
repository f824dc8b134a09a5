/*
 * Six-slot passcode display in which each slot stacks a dot image and a digit text view, and
 * setPasscode shows one or the other per slot. init inflates the layout and fills two
 * position-matched lists, which setPasscode, reset and setErrorCode then walk. The string is
 * stored as given, but only its first six characters are drawn, because the drawing loop runs over
 * the six dots. setErrorCode recolours digits or swaps dot images without touching visibility, so
 * it acts on whatever state the last setPasscode left.
 */
package com.prilara.im.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prilara.im.app.AppContextHolder;
import com.prilara.im.base.AppResources;

import java.util.ArrayList;
import java.util.List;

public class PasscordView extends LinearLayout {

    ImageView dot1;
    ImageView dot2;
    ImageView dot3;
    ImageView dot4;
    ImageView dot5;
    ImageView dot6;
    /**
     * dotViews and digitViews are read in parallel: position i in each list is slot i, and
     * setPasscode indexes digitViews with the dot loop counter, so both must hold six entries.
     */
    List<ImageView> dotViews = new ArrayList<>();

    TextView digit1;
    TextView digit2;
    TextView digit3;
    TextView digit4;
    TextView digit5;
    TextView digit6;
    List<TextView> digitViews = new ArrayList<>();

    /**
     * Last value given to setPasscode, returned unchanged by getPasscode; null until the first
     * call.
     */
    String passcode;

    public PasscordView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * The lists are cleared before filling, so a repeated call would not leave more than six
     * entries in each.
     */
    private void init(Context context, AttributeSet attrs){
        View view = inflate(context, AppResources.Layout.passcordView, this);
        dot1 = view.findViewById(AppResources.Id.dot1);
        dot2 = view.findViewById(AppResources.Id.dot2);
        dot3 = view.findViewById(AppResources.Id.dot3);
        dot4 = view.findViewById(AppResources.Id.dot4);
        dot5 = view.findViewById(AppResources.Id.dot5);
        dot6 = view.findViewById(AppResources.Id.dot6);

        dotViews.clear();
        dotViews.add(dot1);
        dotViews.add(dot2);
        dotViews.add(dot3);
        dotViews.add(dot4);
        dotViews.add(dot5);
        dotViews.add(dot6);

        digit1 = view.findViewById(AppResources.Id.digit1);
        digit2 = view.findViewById(AppResources.Id.digit2);
        digit3 = view.findViewById(AppResources.Id.digit3);
        digit4 = view.findViewById(AppResources.Id.digit4);
        digit5 = view.findViewById(AppResources.Id.digit6);
        digit6 = view.findViewById(AppResources.Id.digit5);

        digitViews.clear();
        digitViews.add(digit1);
        digitViews.add(digit2);
        digitViews.add(digit3);
        digitViews.add(digit4);
        digitViews.add(digit5);
        digitViews.add(digit6);
    }

    private static void showDot(ImageView dotView){
        dotView.setVisibility(VISIBLE);
    }

    private static void hideDigit(TextView digitView){
        digitView.setVisibility(GONE);
    }

    public String getPasscode() {
        return passcode;
    }

    /**
     * Shows every dot and hides every digit, but leaves the dot images and the stored passcode
     * unchanged. setPasscode with an empty string also resets the images to the empty dot.
     */
    public void reset(){
        dotViews.forEach(PasscordView::showDot);
        digitViews.forEach(PasscordView::hideDigit);
    }

    /**
     * Example: "12" with visible false gives filled dots in slots 0 and 1 and empty dots in slots
     * 2 to 5. With visible true, slots 0 and 1 instead show the texts "1" and "2" and hide their
     * dots.
     */
    public void setPasscode(String passcode, boolean visible) {
        this.passcode = passcode;

        // Null or empty takes this branch and returns early, so toCharArray below never gets null.
        if (TextUtils.isEmpty(passcode)) {
            dotViews.forEach(PasscordView::setDotEmptyImage);
            digitViews.forEach(PasscordView::resetDigit);
            return;
        }

        char[] charArray = passcode.toCharArray();
        for (int index = 0; index < dotViews.size(); index++) {
            if (index < charArray.length) { // 输入了密码(字符)
                // The text colour is set again on every visible redraw, which undoes an earlier
                // setErrorCode(true).
                if (visible) {
                    // 显示数字字符
                    digitViews.get(index).setTextColor(AppContextHolder.getContext().getColor(AppResources.Color.digitColor));
                    digitViews.get(index).setVisibility(View.VISIBLE);
                    dotViews.get(index).setVisibility(View.GONE);
                    digitViews.get(index).setText(String.valueOf(charArray[index]));
                } else {
                    // 显示点
                    digitViews.get(index).setVisibility(View.GONE);
                    dotViews.get(index).setVisibility(View.VISIBLE);
                    // Setting dotFilled here also replaces an error image left by
                    // setErrorCode(false).
                    dotViews.get(index).setImageResource(AppResources.Drawable.dotFilled);
                }
            } else { // 未输入密码
                // 显示空心圆点
                digitViews.get(index).setVisibility(View.GONE);
                dotViews.get(index).setVisibility(View.VISIBLE);
                dotViews.get(index).setImageResource(AppResources.Drawable.dotEmpty);
            }

        }

    }

    private static void setDotEmptyImage(ImageView dot) {
        dot.setVisibility(View.VISIBLE);
        dot.setImageResource(AppResources.Drawable.dotEmpty);
    }
    private static void resetDigit(TextView digit) {
        digit.setVisibility(View.GONE);
    }

    /**
     * The colour is resolved through the context from AppContextHolder, not through the view's own
     * context.
     */
    private static void setDigitErrorColor(TextView digit) {
        digit.setTextColor(AppContextHolder.getContext().getColor(AppResources.Color.errorColor));
    }

    private static void setDotErrorImage(ImageView dot) {
        dot.setImageResource(AppResources.Drawable.dotError);
    }

    /**
     * true recolours all six digit texts and false swaps all six dot images for the error
     * drawable. Hidden views change too, and they show the change only when they become visible.
     */
    public void setErrorCode(boolean useColor) {
        if(useColor){
            digitViews.forEach(PasscordView::setDigitErrorColor);
        } else {
            dotViews.forEach(PasscordView::setDotErrorImage);
        }
    }

    public PasscordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, null);
    }

    public PasscordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, null);
    }

    public PasscordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, null);
    }
}
