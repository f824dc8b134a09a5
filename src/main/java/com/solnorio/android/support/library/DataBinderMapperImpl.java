/*
 * Data binding mapper for this module that declares no generated bindings of its own. Both
 * getDataBinder variants only check for a view tag and then return null, BR ids 0 to 4 map to
 * variable names, and two dependency modules' mappers are listed for the framework to search.
 */
package com.solnorio.android.support.library;


import com.solnorio.android.support.library.R;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * As declared it is empty, so get returns the default 0 for every layout id and the tag checks
     * below do not throw.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int tagRequiredValue = tagRequired.get(layoutId);
        if (tagRequiredValue > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the first element is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int tagRequiredValue = tagRequired.get(layoutId);
        if (tagRequiredValue > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // As declared this map is empty, so any tag gives 0, the value for an unknown layout.
        Integer tmpVal = VariableIds.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for ids outside 0 to 4, e.g. 7 gives null.
        return VariableNames.nameById.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.lorrivex.sunflower.uniqueadapter.library.DataBinderMapperImpl());
        return result;
    }

    public static class VariableIds {
        public static final HashMap<String, Integer> idByName = new HashMap<>(0);
    }
    public static class VariableNames {
        /**
         * Id 0, _all, is the id data binding uses to mean every property.
         */
        public static final SparseArray<String> nameById = new SparseArray<String>(5);
        static {
            nameById.put(0, "_all");
            nameById.put(1, "onCheckedChangePresenter");
            nameById.put(2, "onClickPresenter");
            nameById.put(3, "onLongClickPresenter");
            nameById.put(4, "viewModel");
        }
    }
}
