package com.prilara.im.kit;

/** The kit's resource ids under the names its screens use. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class Id {
        public static final int muteButton = R.id.muteButton;
        public static final int declineButton = R.id.declineButton;
        public static final int endButton = R.id.endButton;
        public static final int answerButton = R.id.answerButton;
        public static final int hangupButton = R.id.hangupButton;
        public static final int speakerButton = R.id.speakerButton;
        public static final int backgroundImage = R.id.backgroundImage;
        public static final int avatarImage = R.id.avatarImage;
        public static final int nameText = R.id.nameText;
        public static final int incomingPanel = R.id.incomingPanel;
        public static final int connectedPanel = R.id.connectedPanel;
        public static final int statusText = R.id.statusText;
        public static final int timerText = R.id.timerText;
    }

    public static final class StringIds {
        public static final int incomingCallStatus = R.string.incomingCallStatus;
        public static final int outgoingCallStatus = R.string.outgoingCallStatus;
    }

    public static final class DrawableIds {
        public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    }

    public static final class ItemResourceIds {
        public static final int audioCallFragment = R.layout.audio_call_fragment;
    }
}
