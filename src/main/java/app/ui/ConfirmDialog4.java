/*
 * Builds a centred, full-width confirmation dialog whose content comes from ProfileBinding and
 * which neither an outside touch nor the back key can close. The constructor sets up the window
 * and wires the confirm button so that a click passes the dialog itself to the onClick callback.
 * The setters write the button text, message and icon into the binding and return this, so calls
 * can be chained before show().
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixviria.qixunda.im.R;

import java.util.Objects;

public final class ConfirmDialog4 extends Dialog {
    @NotNull
    public final Activity activity;
    @NotNull
    public final Transformer<ConfirmDialog4, Unit> onClick;
    @NotNull
    public ProfileBinding binding;

    /**
     * dialog
     *
     * @param context activity
     * @param onClick 点击确认按钮时回调
     */
    public ConfirmDialog4(@NotNull Activity context, @NotNull Transformer<? super ConfirmDialog4, Unit> onClick) {
        super(context, R.style.ConfirmDialog);
        this.activity = context;
        // The cast only narrows the wildcard, so any callback that accepts a ConfirmDialog4 or a
        // supertype fits.
        this.onClick = (Transformer<ConfirmDialog4, Unit>) onClick;
        // Inflated before setContentView below attaches binding.getRoot(), and every setter later
        // writes into this binding.
        this.binding = ProfileBinding.inflate(this.getLayoutInflater());
        //去除头
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去除窗口默认内边距
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        // Attributes are read only when a window exists. MATCH_PARENT width, WRAP_CONTENT height
        // and CENTER gravity stretch the dialog across the screen at the height of its content.
        final WindowManager.LayoutParams lp = ((window != null) ? window.getAttributes() : null);
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            Objects.requireNonNull(this.getWindow()).setAttributes(lp);
        }
        // With both flags off, the dialog can leave the screen only by a call in code, such as one
        // from the onClick callback.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.setContentView(binding.getRoot());

        TextView btnConfirm = this.binding.btnConfirm;
        // Local adapter for the Transformer contract. invoke casts its argument to View, calls
        // onConfirm and returns Unit.INSTANCE, and onConfirm ignores the view and hands the
        // enclosing dialog to onClick.
        final class ConfirmAction extends AbstractLambda implements Transformer {
            public ConfirmAction() {
                super(1);
            }

            public final void onConfirm(@NotNull View it) {
                ConfirmDialog4.this.getOnClick().invoke(ConfirmDialog4.this);
            }

            @Override
            public Object invoke(Object o) {
                onConfirm((View) o);
                return Unit.INSTANCE;
            }
        }
        ViewClickExtensions.setOnClick$default(btnConfirm, 0L, new ConfirmAction(), 1, null);
    }

    // 默认参数调用：mask 第 1 位为 1 时 enabled 取 true
    public static ConfirmDialog4 setCanceledOnTouch$default(ConfirmDialog4 confirmDialog4, boolean enabled, int mask, Object obj) {
        // With mask 1, setCanceledOnTouch(true) is called whatever enabled holds; with mask 0,
        // enabled is passed on.
        return confirmDialog4.setCanceledOnTouch((mask & 1) != 0 ? true : enabled);
    }

    // 默认参数调用：mask 第 1 位为 1 时 icon 取 -1
    public static ConfirmDialog4 setIcon$default(ConfirmDialog4 confirmDialog4, int icon, int mask, Object obj) {
        if ((mask & 1) != 0) {
            icon = -1;
        }
        // With mask 1 the icon becomes -1, which setIcon treats as hidden.
        return confirmDialog4.setIcon(icon);
    }

    @NotNull
    public final Activity getActivity() {
        return activity;
    }

    @NotNull
    public final Transformer<ConfirmDialog4, Unit> getOnClick() {
        return onClick;
    }

    /**
     * 设置确认按钮文字
     *
     * @param explan explan
     */
    @NotNull
    public final ConfirmDialog4 setExplan(@NotNull String explan) {
        binding.btnConfirm.setText(explan);
        return this;
    }

    // 参数未使用，直接返回自身
    @NotNull
    public final ConfirmDialog4 setCanceledOnTouch(boolean enabled) {
        return this;
    }

    /**
     * 设置icon
     *
     * @param icon icon，小于0时隐藏
     * @return this
     */
    @NotNull
    public final ConfirmDialog4 setIcon(int icon) {
        // Any id from 0 up is shown as an icon. -1, the default from setIcon$default, and every
        // other negative set GONE, so the icon then takes no layout space.
        if (icon > -1) {
            binding.iconView.setVisibility(View.VISIBLE);
            binding.iconView.setImageResource(icon);
        } else {
            binding.iconView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置中间内容
     *
     * @param explan 内容
     * @return this
     */
    @NotNull
    public final ConfirmDialog4 setMessage(@NotNull String explan) {
        binding.subtitleView.setText(explan);
        return this;
    }
}
