/*
 * Maps layout resource ids to view-data-binding classes: getDataBinder turns a resource id into a
 * small internal key through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected layout tag and builds the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id through InnerLayoutIdLookup, and convertBrIdToString names binding
 * variable ids through InnerBrLookup. Layouts this mapper does not know yield null or 0, and
 * collectDependencies adds androidx's base adapters mapper to the chain that is searched.
 */
package com.ixviria.qixunda;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixviria.qixunda.im.databinding.ActivitySetTimingClearRecordBinding;
import com.ixviria.qixunda.im.databinding.DevicesActBinding;
import com.ixviria.qixunda.im.databinding.SelectThemeBinding;
import com.ixviria.qixunda.im.databinding.WindowsLoginActBinding;
import com.prilara.im.base.databinding.MyConfirmAndCancelBottomDialogBinding;

import app.ui.MainContentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's data-binding mapper (the data-binding compiler's output): the layouts whose
 * bindings the app itself declares. The module mappers are added by androidx's merged mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal keys for the switch in getDataBinder; they only need to be distinct and above 0,
     * since 0 is what the lookup returns for an unknown resource id.
     */
    private static final int LAYOUT_ACTDEVICES = 1;
    private static final int LAYOUT_ACTWINDOWS = 2;
    private static final int LAYOUT_ACTIVITYSETTIMINGCLEARRECORD = 3;
    private static final int LAYOUT_MYCONFIRMANDCANCELBOTTOMDIALOG = 4;
    private static final int LAYOUT_ACTSELECTTHEME = 5;
    private static final int LAYOUT_ACTSTICKERMANAGE = 6;
    private static final int LAYOUT_ACTIVITYRECEIVEFILE = 7;
    /**
     * The keys need not follow declaration order: 9 here and 8 below are only compared for
     * equality.
     */
    private static final int LAYOUT_ACTIVITYSELECTNORMALAVATAR = 9;
    private static final int LAYOUT_ACTPCORWEBLOGIN = 8;
    private static final int LAYOUT_ACTCHATLIMITLIST = 10;
    private static final int LAYOUT_ACTBASICLIST = 11;
    private static final int LAYOUT_ACTIVITYSHAREDIALOG = 12;
    private static final int LAYOUT_ITEMSHARE = 13;
    private static final int LAYOUT_ACTIVITYEDITUSERINFO = 14;

    /**
     * Resource id to internal key; 10 is only the starting capacity, and the array grows for the
     * extra entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // Each layout id maps to the key of the case that builds its binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_devices, LAYOUT_ACTDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_windows, LAYOUT_ACTWINDOWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_timing_clear_record, LAYOUT_ACTIVITYSETTIMINGCLEARRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_confirm_and_cancel_bottom_dialog, LAYOUT_MYCONFIRMANDCANCELBOTTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_select_theme, LAYOUT_ACTSELECTTHEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sticker_manage, LAYOUT_ACTSTICKERMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_file, LAYOUT_ACTIVITYRECEIVEFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_normal_avatar, LAYOUT_ACTIVITYSELECTNORMALAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_pc_or_web_login, LAYOUT_ACTPCORWEBLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_dialog, LAYOUT_ACTIVITYSHAREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
        // PCOrWebLoginAct sets the layout under its alias name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activityPcOrWebLogin, LAYOUT_ACTPCORWEBLOGIN);
        // act_chat_limit_list and its alias below share one key, so both resource ids reach the
        // same case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_chat_limit_list, LAYOUT_ACTCHATLIMITLIST);
        // SelectChatLimitAct sets the layout under its alias name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.SELECT_CHAT_LIMIT, LAYOUT_ACTCHATLIMITLIST);
        // Likewise, act_basic_list and its alias share LAYOUT_ACTBASICLIST.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_basic_list, LAYOUT_ACTBASICLIST);
        // SelectLanguageAct sets the list layout under its alias name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.SELECT_LANGUAGE, LAYOUT_ACTBASICLIST);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an id that was not put above, and the check below treats
        // that as a layout this mapper does not handle.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout the view came from, and every case below needs it, so a
            // missing tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the _0 tag of its layout; a view with the right resource id
            // but another tag throws IllegalArgumentException naming the tag it got.
            switch (localizedLayoutId) {
                case LAYOUT_ACTDEVICES:
                    if ("layout/act_devices_0".equals(tag)) {
                        return new DevicesActBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_devices is invalid. Received: " + tag);
                case LAYOUT_ACTWINDOWS:
                    if ("layout/act_windows_0".equals(tag)) {
                        return new WindowsLoginActBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_windows is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSETTIMINGCLEARRECORD:
                    if ("layout/activity_set_timing_clear_record_0".equals(tag)) {
                        return new ActivitySetTimingClearRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_timing_clear_record is invalid. Received: " + tag);
                case LAYOUT_MYCONFIRMANDCANCELBOTTOMDIALOG:
                    if ("layout/my_confirm_and_cancel_bottom_dialog_0".equals(tag)) {
                        return new MyConfirmAndCancelBottomDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_confirm_and_cancel_bottom_dialog is invalid. Received: " + tag);
                case LAYOUT_ACTSELECTTHEME:
                    if ("layout/act_select_theme_0".equals(tag)) {
                        return new SelectThemeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_select_theme is invalid. Received: " + tag);
                case LAYOUT_ACTSTICKERMANAGE:
                    if ("layout/act_sticker_manage_0".equals(tag)) {
                        // act_sticker_manage is bound with MainContentBinding from app.ui.
                        return new MainContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_sticker_manage is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYRECEIVEFILE:
                    if ("layout/activity_receive_file_0".equals(tag)) {
                        return new app.ui.ReceiveFileItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_receive_file is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSELECTNORMALAVATAR:
                    if ("layout/activity_select_normal_avatar_0".equals(tag)) {
                        return new com.prilara.im.kit.databinding.ActivitySelectNormalAvatarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_normal_avatar is invalid. Received: " + tag);
                // Reached from both act_pc_or_web_login and its alias, yet only the tag
                // layout/act_pc_or_web_login_0 is accepted, so a view from the alias layout must
                // carry that tag.
                case LAYOUT_ACTPCORWEBLOGIN:
                    if ("layout/act_pc_or_web_login_0".equals(tag)) {
                        return new app.ui.DevicesContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_pc_or_web_login is invalid. Received: " + tag);
                // The same holds for the chat limit list and its alias: the act_chat_limit_list_0
                // tag is required.
                case LAYOUT_ACTCHATLIMITLIST:
                    if ("layout/act_chat_limit_list_0".equals(tag)) {
                        return new app.ui.ActChatLimitListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_chat_limit_list is invalid. Received: " + tag);
                // The same holds for the basic list shared with the language screen: the
                // act_basic_list_0 tag is required.
                case LAYOUT_ACTBASICLIST:
                    if ("layout/act_basic_list_0".equals(tag)) {
                        return new app.ui.ContentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for act_basic_list is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSHAREDIALOG:
                    if ("layout/activity_share_dialog_0".equals(tag)) {
                        return new com.prilara.im.kit.databinding.ShareDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share_dialog is invalid. Received: " + tag);
                case LAYOUT_ITEMSHARE:
                    if ("layout/item_share_0".equals(tag)) {
                        return new com.prilara.im.kit.databinding.ItemShareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYEDITUSERINFO:
                    if ("layout/activity_edit_user_info_0".equals(tag)) {
                        return new com.prilara.im.kit.databinding.ActivityEditUserInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
            }
        }
        // Unknown layout ids give null, leaving the layout to another mapper, such as the one
        // collectDependencies returns.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout is bound from several root views here, so every layout id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from InnerLayoutIdLookup both give 0, meaning no layout.
        if (tag == null) {
            return 0;
        }
        // The null check comes before the return because unboxing a missing entry would throw
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id but 0, the only entry in InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Called by the merged mapper to find further mappers to search.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // One dependency: androidx's base adapters mapper, searched in addition to this one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Binding variable id to name; 0 is the _all id that refers to every variable.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Layout tag to resource id, the reverse of the tag checks in getDataBinder for the
         * layouts listed; 4 is only the starting capacity.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            // Each key has the form layout/name_0, the same tag that getDataBinder compares
            // against.
            sKeys.put("layout/act_devices_0", R.layout.act_devices);
            sKeys.put("layout/act_windows_0", R.layout.act_windows);
            sKeys.put("layout/activity_set_timing_clear_record_0", R.layout.activity_set_timing_clear_record);
            sKeys.put("layout/my_confirm_and_cancel_bottom_dialog_0", R.layout.my_confirm_and_cancel_bottom_dialog);
            sKeys.put("layout/activity_receive_file_0", R.layout.activity_receive_file);
            sKeys.put("layout/activity_select_normal_avatar_0", R.layout.activity_select_normal_avatar);
            sKeys.put("layout/act_pc_or_web_login_0", R.layout.act_pc_or_web_login);
            sKeys.put("layout/act_chat_limit_list_0", R.layout.act_chat_limit_list);
            sKeys.put("layout/act_basic_list_0", R.layout.act_basic_list);
            sKeys.put("layout/activity_share_dialog_0", R.layout.activity_share_dialog);
            sKeys.put("layout/item_share_0", R.layout.item_share);
            sKeys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
        }
    }
}
