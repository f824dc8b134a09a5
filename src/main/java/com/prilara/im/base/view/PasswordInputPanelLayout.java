/*
 * Numeric keypad panel: it inflates a layout holding a RecyclerView and a tip text, attaches a
 * twelve-key adapter, and forwards each tap to the registered ActionListener. Positions 0 to 11
 * show digits 1 to 9, then a delete icon, 0, and an extra icon. The adapter reads the listener at
 * click time, so a listener set after construction still receives taps. While none is set, taps
 * are ignored.
 */
package com.prilara.im.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prilara.im.app.AppContextHolder;
import com.prilara.im.base.AppResources;

public class PasswordInputPanelLayout extends LinearLayout {
    RecyclerView keypad;
    TextView tipView;

    public PasswordInputPanelLayout(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, AppResources.Layout.passwordInputPanel, this);
        keypad = view.findViewById(AppResources.Id.keypad);
        tipView = view.findViewById(AppResources.Id.tipView);


        keypad.setAdapter(new KeypadAdapter());
    }

    public void setTipVisible(boolean visible){
        tipView.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface ActionListener{
        /**
         * keyType is -1 for a digit key, and key then holds its label. It is 0 for the delete key
         * and 1 for the extra key, and both of those send an empty key.
         */
        void onKeyPressed(String key, int keyType);
    }

    /**
     * Read on every tap and may be null.
     */
    ActionListener listener;
    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    class KeypadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        @Override
        public int getItemCount() {
            // Fixed at twelve, matching the four bind branches: positions 0 to 8, 9, 10 and 11.
            return 12;
        }


        /**
         * Example: position 4 is bound with label "5", so a tap sends ("5", -1). Position 10 falls
         * to the last branch and sends ("0", -1) from its label.
         */
        private void onKeyClicked(int index, KeyViewHolder holder, View view) {
            if(listener != null){
                if(index == 9){
                    listener.onKeyPressed("", 0);
                } else if(index == 11){
                    listener.onKeyPressed("", 1);
                } else {
                    listener.onKeyPressed(holder.label.getText().toString(), -1);
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
            if(holder instanceof KeyViewHolder){
                KeyViewHolder keyViewHolder = (KeyViewHolder) holder;

                // Positions 0 to 8 are labelled index + 1, so position 8 shows "9".
                if(index < 9){
                    keyViewHolder.label.setVisibility(VISIBLE);
                    keyViewHolder.icon.setVisibility(GONE);
                    keyViewHolder.label.setText(String.valueOf(index + 1));
                } else if(index == 9){
                    keyViewHolder.label.setVisibility(GONE);
                    keyViewHolder.icon.setVisibility(VISIBLE);
                    keyViewHolder.icon.setImageResource(AppResources.Drawable.deleteKey);
                } else if(index == 10){
                    keyViewHolder.label.setText("0");
                    keyViewHolder.label.setVisibility(VISIBLE);
                    keyViewHolder.icon.setVisibility(GONE);
                } else if(index == 11){
                    keyViewHolder.label.setVisibility(GONE);
                    keyViewHolder.icon.setVisibility(VISIBLE);
                    keyViewHolder.icon.setImageResource(AppResources.Drawable.extraKey);
                }

                // A new listener capturing the bound position is set on every bind, so a recycled
                // holder reports the key it now shows.
                keyViewHolder.itemView.setOnClickListener(v -> KeypadAdapter.this.onKeyClicked(index, keyViewHolder, v));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the context from AppContextHolder rather than the parent's.
            // attachToRoot is false because the RecyclerView adds the item view itself.
            View view = LayoutInflater.from(AppContextHolder.getContext()).inflate(AppResources.Layout.keypadKey, parent, false);
            return new KeyViewHolder(view);
        }
    }

    class KeyViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        ImageView icon;

        public KeyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every key has both views; bind toggles visibility so that only one shows.
            label = itemView.findViewById(AppResources.Id.keyLabel);
            icon = itemView.findViewById(AppResources.Id.keyIcon);
        }
    }

    public PasswordInputPanelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PasswordInputPanelLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PasswordInputPanelLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

}
