/*
 * Maps layout resource ids and root-view tags to the binding classes of this module. LAYOUT_IDS
 * turns a layout resource id into a small local index, which getDataBinder switches on before
 * checking that the root view's tag names that same layout, so a view whose tag names another
 * layout throws instead of getting the wrong binding class. LayoutIdMap runs the lookup the other
 * way, from tag to resource id, and BindingKeys turns binding variable ids into names.
 * collectDependencies adds the mapper of the data-binding adapters library.
 */
package com.prilara.im.base;


import com.prilara.im.base.R;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.BaseTipViewBinding;
import app.ui.BaseVMViewModelBindingImpl;
import app.ui.LayoutChatMoreBindingImpl;
import app.ui.ContentLayoutBindingImpl;
import app.ui.DemoInfoBinding;
import app.ui.DialogDeleteStickerBinding;
import app.ui.EmptyStateBinding;
import app.ui.LayoutDemoItemBinding;
import app.ui.LoadMoreFooterBinding;
import app.ui.LoadingStateBinding;
import com.prilara.im.base.databinding.MyConfirmAndCancelBottomDialogBinding;
import app.ui.ServiceErrorStateBinding;
import app.ui.ToolbarBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Layout-to-binding mapper for this module. Every layout must appear in LAYOUT_IDS, in LayoutIdMap
 * and in a switch case in getDataBinder, with the same tag string in the last two.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as an unknown layout.
     */
    public static final int LAYOUT_ACTIVITYBASEVM = 1;

    public static final int LAYOUT_ACTIVITYDEMO = 2;

    public static final int LAYOUT_BASEFRAGMENTVM = 3;

    public static final int LAYOUT_BASELAYOUTEMPTY = 4;

    public static final int LAYOUT_BASELAYOUTERROR = 5;

    public static final int LAYOUT_BASELAYOUTLOADING = 6;

    public static final int LAYOUT_BASELAYOUTSEARCHEMPTY = 7;

    public static final int LAYOUT_BASELAYOUTTITLE = 8;

    public static final int LAYOUT_BASETIPVIEW = 9;

    public static final int LAYOUT_DIALOGDELETESTICKER = 10;

    public static final int LAYOUT_LAYOUTCHATMORE = 11;

    public static final int LAYOUT_LAYOUTDEMOITEM = 12;

    public static final int LAYOUT_MYCONFIRMANDCANCELBOTTOMDIALOG = 13;

    /**
     * Capacity 13 fits the thirteen layouts put below; a new layout still needs its own index
     * constant here.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(13);

    static {
        LAYOUT_IDS.put(R.layout.activity_base_vm, LAYOUT_ACTIVITYBASEVM);
        LAYOUT_IDS.put(R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
        LAYOUT_IDS.put(R.layout.base_fragment_vm, LAYOUT_BASEFRAGMENTVM);
        LAYOUT_IDS.put(R.layout.base_layout_empty, LAYOUT_BASELAYOUTEMPTY);
        LAYOUT_IDS.put(R.layout.base_layout_error, LAYOUT_BASELAYOUTERROR);
        LAYOUT_IDS.put(R.layout.base_layout_loading, LAYOUT_BASELAYOUTLOADING);
        LAYOUT_IDS.put(R.layout.base_layout_search_empty, LAYOUT_BASELAYOUTSEARCHEMPTY);
        LAYOUT_IDS.put(R.layout.base_layout_title, LAYOUT_BASELAYOUTTITLE);
        LAYOUT_IDS.put(R.layout.base_tip_view, LAYOUT_BASETIPVIEW);
        LAYOUT_IDS.put(R.layout.dialog_delete_sticker, LAYOUT_DIALOGDELETESTICKER);
        LAYOUT_IDS.put(R.layout.layout_chat_more, LAYOUT_LAYOUTCHATMORE);
        LAYOUT_IDS.put(R.layout.layout_demo_item, LAYOUT_LAYOUTDEMOITEM);
        LAYOUT_IDS.put(R.layout.my_confirm_and_cancel_bottom_dialog, LAYOUT_MYCONFIRMANDCANCELBOTTOMDIALOG);
    }

    // Mappers of the libraries this module depends on.
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The served BRVAH AAR holds no data-binding mapper, so only the adapters' mapper is listed.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Only this one mapper is listed, so a layout or variable id unknown here can be resolved
        // only by it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // Name of a binding variable id.
    @Override
    public String convertBrIdToString(int id) {
        // Unknown ids reach SparseArray.get, which returns null instead of throwing.
        return BindingKeys.keyNames.get(id);
    }

    // Creates the binding for a single root view.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
        // For R.layout.base_tip_view this yields 9 and the base_tip_view case runs; a layout not
        // in the table reads back as 0 and falls through to the final null.
        int localizedLayoutId2 = LAYOUT_IDS.get(localizedLayoutId);
        if(localizedLayoutId2 > 0) {
            // A root with no tag cannot be matched to a layout variant, so it is an error here
            // rather than a null result.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag ending in _0 of its own layout; any other tag throws
            // IllegalArgumentException with the layout name and the tag received.
            switch(localizedLayoutId2) {
                case  LAYOUT_ACTIVITYBASEVM: {
                    if("layout/activity_base_vm_0".equals(tag)) {
                        return new BaseVMViewModelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base_vm is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEMO: {
                    if("layout/activity_demo_0".equals(tag)) {
                        return new DemoInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
                }
                case  LAYOUT_BASEFRAGMENTVM: {
                    if("layout/base_fragment_vm_0".equals(tag)) {
                        return new ContentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_fragment_vm is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTEMPTY: {
                    if("layout/base_layout_empty_0".equals(tag)) {
                        return new EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTERROR: {
                    if("layout/base_layout_error_0".equals(tag)) {
                        return new ServiceErrorStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_error is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTLOADING: {
                    if("layout/base_layout_loading_0".equals(tag)) {
                        return new LoadingStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTSEARCHEMPTY: {
                    if("layout/base_layout_search_empty_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_search_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_BASELAYOUTTITLE: {
                    if("layout/base_layout_title_0".equals(tag)) {
                        return new LoadMoreFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_layout_title is invalid. Received: " + tag);
                }
                case  LAYOUT_BASETIPVIEW: {
                    if("layout/base_tip_view_0".equals(tag)) {
                        return new BaseTipViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_tip_view is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDELETESTICKER: {
                    if("layout/dialog_delete_sticker_0".equals(tag)) {
                        return new DialogDeleteStickerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_sticker is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCHATMORE: {
                    if("layout/layout_chat_more_0".equals(tag)) {
                        return new LayoutChatMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chat_more is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTDEMOITEM: {
                    if("layout/layout_demo_item_0".equals(tag)) {
                        return new LayoutDemoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_demo_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MYCONFIRMANDCANCELBOTTOMDIALOG: {
                    if("layout/my_confirm_and_cancel_bottom_dialog_0".equals(tag)) {
                        return new MyConfirmAndCancelBottomDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_confirm_and_cancel_bottom_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Null here means this mapper does not know the layout id.
        return null;
    }

    // No layout here has merge roots, so only the tag is validated.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localizedLayoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int layoutId = LAYOUT_IDS.get(localizedLayoutId);
        // A layout not in LAYOUT_IDS gives null without looking at any tag.
        if(layoutId <= 0) {
            return null;
        }
        // Only the first view's tag is checked; the rest of the array is never read.
        Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every path through this method ends in null or an exception, so a known layout with a
        // tagged first view still yields null.
        return null;
    }

    // Layout resource id for a view tag, 0 if unknown.
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map lookup.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // The null check must come before unboxing, since a tag absent from the map, such as
        // layout/base_tip_view_1, gives a null Integer that would throw if returned directly.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Reverse lookup from view tag to layout resource id. The keys must match the tag strings
     * compared in getDataBinder.
     */
    public static class LayoutIdMap {
        /**
         * Filled once when the class initialises; getLayoutId only reads it.
         */
        public static final HashMap<String, Integer> layoutIds;

        static {
            // Capacity 13 rounds up to 16 with a resize threshold of 12, so the thirteenth put
            // triggers one resize.
            layoutIds = new HashMap<String, Integer>(13);
            layoutIds.put("layout/activity_base_vm_0", R.layout.activity_base_vm);
            layoutIds.put("layout/activity_demo_0", R.layout.activity_demo);
            layoutIds.put("layout/base_fragment_vm_0", R.layout.base_fragment_vm);
            layoutIds.put("layout/base_layout_empty_0", R.layout.base_layout_empty);
            layoutIds.put("layout/base_layout_error_0", R.layout.base_layout_error);
            layoutIds.put("layout/base_layout_loading_0", R.layout.base_layout_loading);
            layoutIds.put("layout/base_layout_search_empty_0", R.layout.base_layout_search_empty);
            layoutIds.put("layout/base_layout_title_0", R.layout.base_layout_title);
            layoutIds.put("layout/base_tip_view_0", R.layout.base_tip_view);
            layoutIds.put("layout/dialog_delete_sticker_0", R.layout.dialog_delete_sticker);
            layoutIds.put("layout/layout_chat_more_0", R.layout.layout_chat_more);
            layoutIds.put("layout/layout_demo_item_0", R.layout.layout_demo_item);
            layoutIds.put("layout/my_confirm_and_cancel_bottom_dialog_0", R.layout.my_confirm_and_cancel_bottom_dialog);
        }

        /**
         * Holds only static data, so the private constructor stops instances from being made.
         */
        private LayoutIdMap() {}
    }

    /**
     * Binding variable names keyed by id, from 0 to 4. convertBrIdToString returns null for any id outside
     * that range.
     */
    public static class BindingKeys {
        /**
         * Id 0, _all, is the data-binding id that stands for every variable at once, so the named
         * variables use ids 1 to 4.
         */
        public static final SparseArray<String> keyNames = new SparseArray<String>(5);
        static {
            keyNames.put(0, "_all");
            keyNames.put(1, "onClickPresenter");
            keyNames.put(2, "status");
            keyNames.put(3, "title");
            keyNames.put(4, "viewModel");
        }

        /**
         * Holds only static data, so the private constructor stops instances from being made.
         */
        private BindingKeys() {}
    }
}
