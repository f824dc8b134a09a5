/*
 * Gathers resource ids under the names the kit's screens use, in nested holders of public static
 * final int fields, each copied from one entry of R. A holder's name does not decide what it
 * holds: ColorResourceIds has R.string and R.color entries, StringResourceIds begins with an
 * R.menu entry, LayoutResourceIds has R.drawable entries and ItemResourceIds has R.layout entries.
 * A field is therefore best read by the entry on its right-hand side. Renaming a resource means
 * changing that right-hand side here, while the field names stay as the screens know them.
 */
package com.prilara.im.kit;

/** The kit's resource ids under the names its screens use. */
public final class ResourceIds {
    /**
     * No instances: ResourceIds is only an enclosing name for the holders below, whose fields are
     * read statically.
     */
    private ResourceIds() {
    }

    /**
     * Entries of R.id, grouped under the comment headings. Each field name follows its entry's
     * spelling, whether snake_case or camelCase, except shareButton.
     */
    public static final class Id {
        // the channel creation screen
        public static final int confirm = R.id.confirm;
        public static final int channelNameTextInputEditText = R.id.channelNameTextInputEditText;
        public static final int channelDescTextInputEditText = R.id.channelDescTextInputEditText;
        // the forward picker
        public static final int appbar = R.id.appbar;
        public static final int iv_back = R.id.iv_back;
        public static final int tv_title_cancel = R.id.tv_title_cancel;
        public static final int view_pager = R.id.view_pager;
        public static final int search_view = R.id.search_view;
        public static final int search_back = R.id.search_back;
        public static final int magic_indicator = R.id.magic_indicator;
        public static final int tab_layout = R.id.tab_layout;
        public static final int edit_text = R.id.edit_text;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_multi_forward = R.id.tv_multi_forward;
        public static final int content_layout = R.id.content_layout;
        public static final int fragment_container = R.id.fragment_container;
        public static final int portraitImageView = R.id.portraitImageView;
        public static final int nameTextView = R.id.nameTextView;
        public static final int memberTextView = R.id.memberTextView;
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
        public static final int logoutButton = R.id.logoutButton;
        public static final int stateIcon = R.id.stateIcon;
        public static final int openButton = R.id.openButton;
        public static final int timerText = R.id.timerText;
        // the QR screen
        public static final int qrContent = R.id.qrContent;
        public static final int saveButton = R.id.saveButton;
        /**
         * The one Id field whose name differs from its entry: shareButton copies
         * R.id.share_button, so renaming that layout id touches only the right-hand side.
         */
        public static final int shareButton = R.id.share_button;
        public static final int titleText = R.id.titleText;
        // search
        public static final int recyclerView = R.id.recyclerView;
        public static final int emptyView = R.id.emptyView;
        public static final int searchDescView = R.id.searchDescView;
        // the scanner
        public static final int surface_view = R.id.surface_view;
        public static final int viewfinder_view = R.id.viewfinder_view;
        public static final int scan_back = R.id.scan_back;
        public static final int scan_album = R.id.scan_album;
        public static final int avatar_image = R.id.avatar_image;
        public static final int title_text = R.id.title_text;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int unread_text = R.id.unread_text;
        public static final int status_icon = R.id.status_icon;
        public static final int divider = R.id.divider;
        public static final int check_box = R.id.check_box;
        // the voice, sticker and link rows of the chat
        public static final int audioImageView = R.id.audioImageView;
        public static final int durationTextView = R.id.durationTextView;
        public static final int audioContentLayout = R.id.audioContentLayout;
        public static final int playStatusIndicator = R.id.playStatusIndicator;
        public static final int stickerImageView = R.id.stickerImageView;
        public static final int link_thumbnail = R.id.link_thumbnail;
        public static final int link_title = R.id.link_title;
        public static final int link_description = R.id.link_description;
        public static final int link_content = R.id.link_content;
    }

    /** Strings, under the name the QR screen uses for them. */
    public static final class ColorResourceIds {
        // the forward picker
        public static final int conversations = R.string.conversations;
        /**
         * This field and every one down to saved_to_download copy R.string entries. Only the four
         * after the next heading are R.color.
         */
        public static final int contacts = R.string.contacts;
        public static final int multi_forward_count = R.string.multi_forward_count;
        public static final int multi_select = R.string.multi_select;
        public static final int multi_select_unsupported = R.string.multi_select_unsupported;
        public static final int select_group = R.string.select_group;
        public static final int pick_conversation = R.string.pick_conversation;
        public static final int qrCodeTip = R.string.qrCodeTip;
        public static final int selfQrCodeTip = R.string.selfQrCodeTip;
        public static final int permissionTitle = R.string.permissionTitle;
        public static final int permissionDesc = R.string.permissionDesc;
        public static final int deniedTitle = R.string.deniedTitle;
        public static final int deniedMessage = R.string.deniedMessage;
        public static final int deniedCloseText = R.string.deniedCloseText;
        /**
         * saveSuccessText and saveFailedText copy different entries from save_success and
         * save_failed below, so the two pairs can carry different texts.
         */
        public static final int saveSuccessText = R.string.saveSuccessText;
        public static final int saveFailedText = R.string.saveFailedText;
        public static final int shareImageTitle = R.string.shareImageTitle;
        public static final int message_search_title = R.string.message_search_title;
        public static final int search_user_title = R.string.search_user_title;
        public static final int file_not_found = R.string.file_not_found;
        public static final int save_success = R.string.save_success;
        public static final int save_failed = R.string.save_failed;
        public static final int saved_to_download = R.string.saved_to_download;
        // the V2 search portal's colours
        public static final int indicator_line = R.color.indicator_line;
        public static final int tab_title_normal = R.color.tab_title_normal;
        public static final int tab_title_selected = R.color.tab_title_selected;
        public static final int search_status_bar = R.color.search_status_bar;
    }

    /**
     * Color and Color2 each hold one R.color entry, search_highlight and highlight_text, which are
     * distinct entries.
     */
    public static final class Color {
        public static final int search_highlight = R.color.search_highlight;
    }

    public static final class Color2 {
        public static final int highlight_text = R.color.highlight_text;
    }

    /** Strings of the scanner. */
    public static final class StringResourceIds {
        /** The channel creation screen's menu. */
        public static final int createChannel = R.menu.create_channel;
        /**
         * From here on the fields are R.string again. permission_request_title,
         * permission_denied_title and permission_denied_message are entries distinct from
         * ColorResourceIds' permissionTitle, deniedTitle and deniedMessage.
         */
        public static final int permission_request_title = R.string.permission_request_title;
        public static final int permission_request_desc = R.string.permission_request_desc;
        public static final int permission_denied_title = R.string.permission_denied_title;
        public static final int permission_denied_message = R.string.permission_denied_message;
        public static final int go_to_settings = R.string.go_to_settings;
        public static final int qr_code_not_recognized = R.string.qr_code_not_recognized;
        // the V2 search portal's tabs
        public static final int search_tab_all = R.string.search_tab_all;
        public static final int search_tab_contacts = R.string.search_tab_contacts;
        public static final int search_tab_groups = R.string.search_tab_groups;
        public static final int search_tab_messages = R.string.search_tab_messages;
        public static final int search_tab_files = R.string.search_tab_files;
    }

    /**
     * Both fields copy R.drawable entries, so they are resolved as drawables, not layouts.
     */
    public static final class LayoutResourceIds {
        public static final int appLogo = R.drawable.appLogo;
        public static final int link_thumbnail_default = R.drawable.link_thumbnail_default;
    }

    /**
     * Two R.string entries, held apart from StringResourceIds and Strings.
     */
    public static final class StringIds {
        public static final int incomingCallStatus = R.string.incomingCallStatus;
        public static final int outgoingCallStatus = R.string.outgoingCallStatus;
    }

    /**
     * avatarDefault and avatar_default copy the same entry, R.drawable.avatar_default, so either
     * name gives one image. avatarPlaceholder, userDefaultAvatar, groupDefaultAvatar and
     * default_avatar each copy a different entry, so changing one default avatar leaves the others
     * as they are.
     */
    public static final class DrawableIds {
        public static final int avatarDefault = R.drawable.avatar_default;
        public static final int avatar_default = R.drawable.avatar_default;
        public static final int group_avatar_default = R.drawable.group_avatar_default;
        public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
        public static final int userDefaultAvatar = R.drawable.default_user_portrait;
        public static final int groupDefaultAvatar = R.drawable.default_group_portrait;
        public static final int default_avatar = R.drawable.default_avatar;
        public static final int ic_file = R.drawable.ic_file;
        public static final int onlineIcon = R.drawable.onlineIcon;
        public static final int offlineIcon = R.drawable.offlineIcon;
        public static final int search_view_background = R.drawable.search_view_background;
        public static final int audioAnimationReceive = R.drawable.audioAnimationReceive;
        public static final int audioAnimationSend = R.drawable.audioAnimationSend;
    }

    /**
     * All fields here are R.layout entries, several under names unlike their entries:
     * createChannelActivity is create_channel_activity, audioCallFragment is audio_call_fragment,
     * qrCodeLayout is qr_code_layout, fragment_search is fragment_search_results, headerLayout is
     * header_layout, list_item is popup_list_item, and requestCode is group_mute_header.
     */
    public static final class ItemResourceIds {
        public static final int createChannelActivity = R.layout.create_channel_activity;
        public static final int activity_forward_picker = R.layout.activity_forward_picker;
        public static final int forward_search_user_item = R.layout.forward_search_user_item;
        public static final int forward_search_group_item = R.layout.forward_search_group_item;
        public static final int audioCallFragment = R.layout.audio_call_fragment;
        public static final int qrCodeLayout = R.layout.qr_code_layout;
        public static final int fragment_search = R.layout.fragment_search_results;
        public static final int search_item_message = R.layout.search_item_message;
        public static final int search_user_item = R.layout.search_user_item;
        public static final int headerLayout = R.layout.header_layout;
        /** GroupMuteFragment's header, which opens the picker. */
        public static final int requestCode = R.layout.group_mute_header;
        public static final int activity_scan_qrcode = R.layout.activity_scan_qrcode;
        public static final int list_item = R.layout.popup_list_item;
        public static final int pcSessionLayout = R.layout.pcSessionLayout;
        public static final int activity_search_portal_v2 = R.layout.activity_search_portal_v2;
    }

    /**
     * Has the same simple name as KitR.Strings in this package, so code that uses both must
     * qualify one as ResourceIds.Strings or KitR.Strings.
     */
    public static final class Strings {
        public static final int SAVE = R.string.SAVE;
    }
}
