/*
 * Puts a single-line EditText with no background of its own inside the layout. A TextWatcher
 * forwards the text after each change to the one listener that is set. setQuery fills the field
 * from code, and that change also reaches the listener.
 */
package com.prilara.im.kit.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prilara.im.kit.R;

/**
 * The search portal's search box: a text field that reports each change of its text as the query.
 */
public class SearchView extends LinearLayout {
    private final EditText editText;
    private OnQueryTextListener listener;

    public interface OnQueryTextListener {
        void onQueryTextChange(String query);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // With the field's own background removed, only the container's background shows.
        editText.setBackground(null);
        editText.setHint(R.string.forward_search_hint);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before a listener is set are not reported, and setting one does not
                // replay the current text.
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }
        });
    }

    /**
     * This overload takes a drawable resource id, unlike View.setBackground(Drawable).
     */
    public void setBackground(int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setQuery(String query) {
        editText.setText(query);
        // Puts the cursor after the text, so typing continues at the end.
        editText.setSelection(editText.length());
    }

    @Override
    public void clearFocus() {
        // Focus sits on the inner field, so clearing only the layout would leave the field
        // focused.
        editText.clearFocus();
        super.clearFocus();
    }
}
