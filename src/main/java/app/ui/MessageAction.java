package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * An action on the messages picked in a chat: its icon, label and title, and what it does to them. fragment is
 * the chat it runs in.
 */
public abstract class MessageAction {
    public Fragment fragment;

    public abstract int getIconRes();

    public abstract String getLabel(Context context);

    public abstract String getTitle();

    public abstract boolean hasCheckBox();

    public abstract void invoke(List<UiMessage> messages);
}
