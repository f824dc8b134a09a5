/*
 * Inflates forward_dialog_view into itself and keeps the five views it fills. A caller uses
 * bindImage or bindText, and each sets the target's name and portrait. Each then shows one content
 * view and hides the other. getEditText reads the note the user typed.
 */
package com.prilara.im.kit.conversation.forward;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.R;

/**
 * The forward prompt: the target's portrait and name, what is sent (a picture or a line of text), a note to add,
 * and the cancel_button and confirm_button that its caller handles.
 */
public class ForwardDialogView extends LinearLayout {
    private final ImageView portraitView;
    private final TextView nameView;
    private final TextView contentText;
    private final ImageView contentImage;
    private final EditText noteEdit;

    public ForwardDialogView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this LinearLayout, and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.forward_dialog_view, this, true);
        portraitView = findViewById(R.id.portraitImageView);
        nameView = findViewById(R.id.nameTextView);
        contentText = findViewById(R.id.contentTextView);
        contentImage = findViewById(R.id.contentImageView);
        noteEdit = findViewById(R.id.editText);
    }

    /**
     * Hides the text view, so calling bindImage after bindText switches the prompt to the picture.
     */
    public void bindImage(String name, String portrait, Bitmap image) {
        bindTarget(name, portrait);
        contentImage.setImageBitmap(image);
        contentImage.setVisibility(VISIBLE);
        contentText.setVisibility(GONE);
    }

    /**
     * The mirror of bindImage: it shows the text and hides the image view.
     */
    public void bindText(String name, String portrait, String text) {
        bindTarget(name, portrait);
        contentText.setText(text);
        contentText.setVisibility(VISIBLE);
        contentImage.setVisibility(GONE);
    }

    /**
     * Reads the field at call time, so call it when the confirm button is pressed to get the final
     * note.
     */
    public String getEditText() {
        return noteEdit.getText().toString();
    }

    private void bindTarget(String name, String portrait) {
        nameView.setText(name);
        // The default portrait shows while Glide loads the portrait source.
        Glide.with(portraitView).load(portrait).placeholder(R.drawable.default_portrait).into(portraitView);
    }
}
