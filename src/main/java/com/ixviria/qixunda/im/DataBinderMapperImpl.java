/*
 * Maps this module's data-binding layouts to their binding classes, so the data-binding runtime
 * can build a binding for an inflated view. A layout id is first turned into an internal number
 * from 1 to 11 through LAYOUT_IDS. getDataBinder then switches on that number, checks the view's
 * tag against the one tag string expected for that layout, and constructs the matching binding
 * class. LayoutTagIds works in the other direction, from tag string to layout id, for getLayoutId.
 * PropertyNames turns property numbers into names, and collectDependencies returns the mappers of
 * other libraries and modules. The tables are filled once in static initializers, and the methods
 * here only read them.
 */
package com.ixviria.qixunda.im;


import com.ixviria.qixunda.im.R;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.ChatItemBinding;
import app.ui.ContentListBindingImpl;
import app.ui.DevicesContentBinding;
import app.ui.ActChatLimitListBindingImpl;
import app.ui.LanguageItemBindingImpl;
import app.ui.LocalMediaItemBinding;
import app.ui.MainContentBinding;
import shared.bindings.PrivacyDialogBinding;
import com.ixviria.qixunda.im.databinding.SelectThemeBinding;
import shared.bindings.TipBaseDialogBinding;
import shared.bindings.TipDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds the lookup for getLayoutId. Each key is a layout name with a "layout/" prefix and a
     * "_0" suffix, which are the same strings getDataBinder compares view tags against.
     */
    public static class LayoutTagIds {
        /*
         * 布局 tag  ->  layout id
         * */
        public static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(11);

        static {
            // The initial capacity of 11 equals the number of puts here. A new layout needs a put
            // in this block, an entry in LAYOUT_IDS and a case in getDataBinder, so that both
            // lookup directions stay in step.
            LAYOUT_IDS_BY_TAG.put("layout/act_basic_list_0", R.layout.act_basic_list);
            LAYOUT_IDS_BY_TAG.put("layout/act_chat_limit_list_0", R.layout.act_chat_limit_list);
            LAYOUT_IDS_BY_TAG.put("layout/act_pc_or_web_login_0", R.layout.act_pc_or_web_login);
            LAYOUT_IDS_BY_TAG.put("layout/act_select_theme_0", R.layout.act_select_theme);
            LAYOUT_IDS_BY_TAG.put("layout/act_sticker_manage_0", R.layout.act_sticker_manage);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_tip_0", R.layout.dialog_tip);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_tip3_0", R.layout.dialog_tip3);
            LAYOUT_IDS_BY_TAG.put("layout/dialog_tip_base_0", R.layout.dialog_tip_base);
            LAYOUT_IDS_BY_TAG.put("layout/rv_iv_image_complain_0", R.layout.rv_iv_image_complain);
            LAYOUT_IDS_BY_TAG.put("layout/rv_iv_simple_txt_select_0", R.layout.rv_iv_simple_txt_select);
        }
    }

    /**
     * Holds the lookup for convertBrIdToString. Its keys run from 0 to 6 with no gaps, matching
     * the capacity of 7.
     */
    public static class PropertyNames {
        /*
         * BR 编号  ->  属性名
         * */

        public static final SparseArray<String> PROPERTY_NAMES = new SparseArray<String>(7);

        static {
            PROPERTY_NAMES.put(0, "_all");
            PROPERTY_NAMES.put(1, "onCheckedChangePresenter");
            PROPERTY_NAMES.put(2, "onClickPresenter");
            PROPERTY_NAMES.put(3, "onLongClickPresenter");
            PROPERTY_NAMES.put(4, "status");
            PROPERTY_NAMES.put(5, "title");
            PROPERTY_NAMES.put(6, "viewModel");
        }
    }

    /**
     * Internal numbers start at 1, never 0. SparseIntArray.get answers 0 for a key it does not
     * hold, and getDataBinder treats only numbers above 0 as known layouts.
     */
    public static final int LAYOUT_ACT_BASIC_LIST = 1;

    public static final int LAYOUT_ACT_CHAT_LIMIT_LIST = 2;

    public static final int LAYOUT_ACT_PC_OR_WEB_LOGIN = 3;

    public static final int LAYOUT_ACT_SELECT_THEME = 4;

    public static final int LAYOUT_ACT_STICKER_MANAGE = 5;

    public static final int LAYOUT_DIALOG_PRIVACY = 6;

    public static final int LAYOUT_DIALOG_TIP = 7;

    public static final int LAYOUT_DIALOG_TIP3 = 8;

    public static final int LAYOUT_DIALOG_TIP_BASE = 9;

    public static final int LAYOUT_RV_IV_IMAGE_COMPLAIN = 10;

    public static final int LAYOUT_RV_IV_SIMPLE_TXT_SELECT = 11;

    /**
     * Maps each layout id to one of the internal numbers above, and both getDataBinder overloads
     * read it. The capacity of 11 matches the number of entries put below.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

    static {
        /*
         * layout id  ->  内部编号
         * */

        LAYOUT_IDS.put(R.layout.act_basic_list, LAYOUT_ACT_BASIC_LIST);
        // Every value stored here has its own case in the switch of getDataBinder. A value without
        // a case would leave the binding unassigned.
        LAYOUT_IDS.put(R.layout.act_chat_limit_list, LAYOUT_ACT_CHAT_LIMIT_LIST);
        LAYOUT_IDS.put(R.layout.act_pc_or_web_login, LAYOUT_ACT_PC_OR_WEB_LOGIN);
        LAYOUT_IDS.put(R.layout.act_select_theme, LAYOUT_ACT_SELECT_THEME);
        LAYOUT_IDS.put(R.layout.act_sticker_manage, LAYOUT_ACT_STICKER_MANAGE);
        LAYOUT_IDS.put(R.layout.dialog_privacy, LAYOUT_DIALOG_PRIVACY);
        LAYOUT_IDS.put(R.layout.dialog_tip, LAYOUT_DIALOG_TIP);
        LAYOUT_IDS.put(R.layout.dialog_tip3, LAYOUT_DIALOG_TIP3);
        LAYOUT_IDS.put(R.layout.dialog_tip_base, LAYOUT_DIALOG_TIP_BASE);
        LAYOUT_IDS.put(R.layout.rv_iv_image_complain, LAYOUT_RV_IV_IMAGE_COMPLAIN);
        LAYOUT_IDS.put(R.layout.rv_iv_simple_txt_select, LAYOUT_RV_IV_SIMPLE_TXT_SELECT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The served BRVAH AAR holds no data-binding mapper; the capacity of 5 matches the five added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // Each call builds a new list holding new mapper instances, and the list keeps the order
        // in which they are added.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lorrivex.sunflower.uniqueadapter.library.DataBinderMapperImpl());
        result.add(new com.solnorio.android.support.library.DataBinderMapperImpl());
        result.add(new com.prilara.im.base.DataBinderMapperImpl());
        result.add(new com.prilara.im.kit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the number up in PropertyNames. For example, 5 gives "title", while 7 or any other
     * number that was never put gives null, because SparseArray.get returns null for a missing
     * key.
     */
    @Override
    public String convertBrIdToString(int field) {
        return PropertyNames.PROPERTY_NAMES.get(field);
    }

    /**
     * Builds the binding for a single root view. Example: a layoutId equal to R.layout.dialog_tip
     * maps to 7, so case LAYOUT_DIALOG_TIP runs, and a view tagged "layout/dialog_tip_0" yields a
     * new TipDialogBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent container, View view, int layoutId) {
        // A layout id that is not in LAYOUT_IDS makes get return 0. The method then skips the tag
        // checks and returns null at the end without reading the view.
        int tag = LAYOUT_IDS.get(layoutId);
        if (tag > 0) {
            // The view's tag is read once, before the switch. A view without a tag fails with a
            // RuntimeException before any binding class is chosen.
            Object golden = view.getTag();
            if (golden == null) {
                throw new RuntimeException("view must have a tag");
            }

            // view 的 tag 必须与布局对应，否则报错
            ViewDataBinding binding = null;
            // Each case pairs one layout with one binding class, and the two names need not match.
            // For example, act_basic_list builds ContentListBindingImpl and dialog_tip3 builds
            // ChatItemBinding.
            switch (tag) {
                case LAYOUT_ACT_BASIC_LIST: {
                    // The constant string sits on the left of equals. A tag of another type, such
                    // as an Integer, therefore just fails the match and reaches the else branch,
                    // which reports the received value.
                    if ("layout/act_basic_list_0".equals(golden)) {
                        binding = new ContentListBindingImpl(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for act_basic_list is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_ACT_CHAT_LIMIT_LIST: {
                    if ("layout/act_chat_limit_list_0".equals(golden)) {
                        binding = new ActChatLimitListBindingImpl(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for act_chat_limit_list is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_ACT_PC_OR_WEB_LOGIN: {
                    if ("layout/act_pc_or_web_login_0".equals(golden)) {
                        binding = new DevicesContentBinding(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for act_pc_or_web_login is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_ACT_SELECT_THEME: {
                    if ("layout/act_select_theme_0".equals(golden)) {
                        binding = new SelectThemeBinding(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for act_select_theme is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_ACT_STICKER_MANAGE: {
                    if ("layout/act_sticker_manage_0".equals(golden)) {
                        binding = new MainContentBinding(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for act_sticker_manage is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_DIALOG_PRIVACY: {
                    if ("layout/dialog_privacy_0".equals(golden)) {
                        binding = new PrivacyDialogBinding(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for dialog_privacy is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_DIALOG_TIP: {
                    if ("layout/dialog_tip_0".equals(golden)) {
                        binding = new TipDialogBinding(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for dialog_tip is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_DIALOG_TIP3: {
                    if ("layout/dialog_tip3_0".equals(golden)) {
                        binding = new ChatItemBinding(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for dialog_tip3 is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_DIALOG_TIP_BASE: {
                    if ("layout/dialog_tip_base_0".equals(golden)) {
                        binding = new TipBaseDialogBinding(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for dialog_tip_base is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_RV_IV_IMAGE_COMPLAIN: {
                    if ("layout/rv_iv_image_complain_0".equals(golden)) {
                        binding = new LocalMediaItemBinding(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for rv_iv_image_complain is invalid. Received: " + golden);
                    }
                    break;
                }
                case LAYOUT_RV_IV_SIMPLE_TXT_SELECT: {
                    if ("layout/rv_iv_simple_txt_select_0".equals(golden)) {
                        binding = new LanguageItemBindingImpl(container, view);
                    } else {
                        throw new IllegalArgumentException(
                                "The tag for rv_iv_simple_txt_select is invalid. Received: " + golden);
                    }
                    break;
                }
            }
            // Every number from 1 to 11 has a case that either assigns binding or throws. So for
            // any layout held in LAYOUT_IDS, the value returned here is a constructed binding.
            return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent container, View[] views, int layoutId) {
        ViewDataBinding binding = null;
        // A null or empty array skips the lookup entirely, so views[0] is read only when at least
        // one view exists. For a known layout, a first view without a tag throws a
        // RuntimeException.
        if (views != null && views.length != 0) {
            int tag = LAYOUT_IDS.get(layoutId);
            if (tag > 0) {
                Object golden = views[0].getTag();
                if (golden == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return binding;
    }

    /**
     * Reverses the tag check. For example, "layout/dialog_tip_0" gives R.layout.dialog_tip, while
     * null or a tag not found in LayoutTagIds gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagIds.LAYOUT_IDS_BY_TAG.get(tag);
        // A missing key yields a null Integer, which would throw a NullPointerException if it were
        // unboxed directly. The conditional turns it into 0 instead.
        return tmpVal == null ? 0 : tmpVal;
    }

}
