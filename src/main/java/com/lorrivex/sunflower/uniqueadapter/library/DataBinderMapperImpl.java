/*
 * Resolves the data_binding_variable_id layout to its generated binding class and answers the id,
 * name and tag lookups that the data binding runtime puts to a module mapper. A layout resource id
 * is first turned into the internal id 1 through layoutIdsByTag, and then the root view's tag
 * selects the binding constructor. LayoutTags runs the other way, from tag string to layout id,
 * and VariableNames maps variable ids back to names. The tables are filled in static initializers,
 * and the methods here only read them.
 */
package com.lorrivex.sunflower.uniqueadapter.library;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.DataBindingVariableIdBinding;
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal binding id. It must stay above 0, because getDataBinder treats 0 as an unknown
     * layout, and 0 is what SparseIntArray returns for a missing key.
     */
    public static final int dataBindingVariableId = 1;

    public static final SparseIntArray layoutIdsByTag;
    static {
        // maps layout resource ids to the internal binding ids
        layoutIdsByTag = new SparseIntArray(1);
        layoutIdsByTag.put(com.lorrivex.sunflower.uniqueadapter.library.R.layout.data_binding_variable_id, dataBindingVariableId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The androidx base adapters mapper is listed as this module's single dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int layoutId) {
        // The argument is used as a variable id, not a layout id. For example, 2 yields
        // "onClickPresenter", and an id absent from VariableNames yields null.
        return VariableNames.names.get(layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindable,
                                         View view, int layoutId) {
        // An unknown layout id comes back as 0 and falls through to the final null.
        int result = layoutIdsByTag.get(layoutId);
        if (result > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (result) {
                case dataBindingVariableId :
                {
                    // Only this exact tag string matches, so a view carrying any other tag throws
                    // instead of returning null.
                    if ("layout/data_binding_variable_id_0".equals(tag)) {
                        return new DataBindingVariableIdBinding(bindable, view);
                    }
                    throw new IllegalArgumentException("The tag for data_binding_variable_id is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * With several root views only the first view's tag is checked. Every path that does not throw
     * returns null, so callers get no binding from this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindable, final View[] view,
                                         int layoutId) {
        // Check for a tag on the first view in the array.
        if(view == null || view.length == 0) {
            return null;
        }
        int result = layoutIdsByTag.get(layoutId);
        if(result > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same not-found value that layoutIdsByTag
        // uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class VariableNames {

        public static final SparseArray<String> names = new SparseArray<String>(5);

        static {
            names.put(0, "_all");
            names.put(1, "onCheckedChangePresenter");
            names.put(2, "onClickPresenter");
            names.put(3, "onLongClickPresenter");
            names.put(4, "viewModel");
        }
    }

    public static class LayoutTags {

        public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(1);

        static {
            tagIds.put("layout/data_binding_variable_id_0", com.lorrivex.sunflower.uniqueadapter.library.R.layout.data_binding_variable_id);
        }
    }
}
