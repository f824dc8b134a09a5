/*
 * Compound row made of an icon, a label and a value text. Every constructor inflates the same
 * layout into this LinearLayout. When XML attributes are present, the label, value, value color
 * and icon are applied from them. The public setters later change the label text, the value text
 * or the value color directly.
 */
package app.ui;

import com.prilara.im.base.R;
import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public class LabeledValueView extends LinearLayout {

    public ImageView icon;
    public TextView labelView;
    public TextView valueView;

    public LabeledValueView(Context context) {
        super(context);
        init(context, null);
    }

    public LabeledValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LabeledValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = 21)
    public LabeledValueView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below find them inside it.
        View root = View.inflate(context, R.layout.labeled_value_view, this);
        icon = root.findViewById(R.id.labeled_value_icon);
        labelView = root.findViewById(R.id.labeled_value_label);
        valueView = root.findViewById(R.id.labeled_value_value);

        // Views built in code have no attributes, so the layout's defaults stay in place.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabeledValueView);
        // getIndexCount covers only the attributes actually set, so unset ones keep the layout's
        // values.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.LabeledValueView_label) {
                labelView.setText(a.getString(attr));
            } else if (attr == R.styleable.LabeledValueView_value) {
                valueView.setText(a.getString(attr));
            } else if (attr == R.styleable.LabeledValueView_valueColor) {
                // Only the default color of the state list is used, so colors for other states are
                // dropped.
                ColorStateList colors = a.getColorStateList(attr);
                if (colors != null) {
                    int color = colors.getDefaultColor();
                    valueView.setTextColor(color);
                }
            } else if (attr == R.styleable.LabeledValueView_icon) {
                int iconRef = a.getResourceId(attr, 0);
                // A resource id of 0 means no icon, so the icon view is hidden instead of being
                // shown empty.
                if (iconRef != 0) {
                    icon.setVisibility(VISIBLE);
                    icon.setImageResource(iconRef);
                } else {
                    icon.setVisibility(GONE);
                }
            }
        }
    }

    public void setLabelStr(String str) {
        labelView.setText(str);
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    public void setValueStr(String str) {
        valueView.setText(str);
    }

    public void setValueStr(SpannableString str) {
        valueView.setText(str);
    }
}
