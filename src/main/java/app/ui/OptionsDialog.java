/*
 * Shows a full-screen dialog that lists the strings given to setItems as tappable rows inside its
 * content layout. The rows are built only in onCreate, so items and the listener must be set
 * before the dialog is first created. A tap dismisses the dialog and then reports the row's
 * zero-based index to the listener.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilara.im.kit.R;

import java.util.ArrayList;

public final class OptionsDialog extends FullScreenDialog {
    @Nullable
    public ArrayList<String> items;
    @Nullable
    public OnItemClickListener listener;
    @Nullable
    public LinearLayout container;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public OptionsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_options;
    }

    /**
     * @param itemClick : 点击回调监听
     */
    public final void setListener(@Nullable OnItemClickListener itemClick) {
        this.listener = itemClick;
    }

    /**
     * @param items : 列表数据
     */
    public final void setItems(@Nullable ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 17 is the value of Gravity.CENTER.
        setGravity(17);
        container = findViewById(R.id.content);
        if (container != null) {
            // The content layout is emptied first, so only the rows generated below remain in it.
            container.removeAllViews();
        }
        if (this.items != null) {
            int count = this.items.size();
            for(int i = 0; i < count; ++i) {
               // Inflating with a null parent means the row's root layout params from XML are not
               // applied; addView then gives the row the container's default params.
               View alternativeView = ((View)LayoutInflater.from(this.getContext()).inflate(R.layout.option_item, (ViewGroup)null));
                View optionTitleView = alternativeView.findViewById(R.id.alternative_title);
                TextView optionTitle = (TextView)optionTitleView;
                View dividerView = alternativeView.findViewById(R.id.divider_line);
                View divider = (View)dividerView;
                // The first row hides its divider so lines appear only between rows; three items
                // show two dividers.
                if (i == 0) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }

                optionTitle.setText((CharSequence)this.items.get(i));
                if (this.container != null) {
                    ViewGroup container = this.container;
                    container.addView(alternativeView);
                }

                OptionsDialog dialog = this;
                // Copies the loop counter into a local that the lambda can capture, so each row
                // reports its own position.
                int index = i;
                alternativeView.setOnClickListener((view) -> {
                    onOptionClick(dialog, index, view);
                });
            }
        }

    }


    /**
     * The dialog is dismissed before the callback runs; with no listener set, a tap only
     * dismisses.
     */
    public static final void onOptionClick(OptionsDialog this$0, int index, View itemView) {
        this$0.dismiss();
        if (this$0.listener != null) {
            this$0.listener.onItemClick(index);
        }
    }

}
