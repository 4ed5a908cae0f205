/*
 * Maps this module's layout ids and view tags to binding classes for the data binding runtime.
 * getDataBinder first turns a layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * and the root view's tag then picks the binding class. getLayoutId goes the other way, from a tag
 * to a layout id, and convertBrIdToString turns BR ids into names. collectDependencies lists the
 * mappers of other modules so that their layouts are resolved too.
 */
package com.kevin.lz13.find;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.lz13.find.databinding.BizFindFragmentViewDataImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    private static final int LAYOUT_BIZFINDFRAGMENT = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout from outside this module
        // gives null and is left to another mapper.
        final int localizedLayoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_BIZFINDFRAGMENT: {
                // Only the tag layout/biz_find_fragment_0 is accepted; a known layout with any
                // other tag throws rather than returning null.
                if ("layout/biz_find_fragment_0".equals(tag)) {
                    return new BizFindFragmentViewDataImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for biz_find_fragment is invalid. Received: " + tag);
            }
            default: {
                return null;
            }
        }
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] views, final int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
    
    @Override
    public int getLayoutId(final String tag) {
        if (tag == null) {
            return 0;
        }
        // Null tags and tags missing from the map both give 0, meaning no layout.
        final Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        if (layoutId != null) {
            return layoutId;
        }
        return 0;
    }
    
    @Override
    public String convertBrIdToString(final int localId) {
        // Returns null for ids other than 0 and 1.
        return InnerBrLookup.sKeys.get(localId);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added below.
        final ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.example.duwenzhangbbs2.DataBinderMapperImpl());
        result.add(new com.kevin.biz.roomdata.DataBinderMapperImpl());
        result.add(new com.kevin.lib.share.DataBinderMapperImpl());
        return result;
    }
    
    static {
        // The value is LAYOUT_BIZFINDFRAGMENT, the case label in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
        DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_find_fragment, LAYOUT_BIZFINDFRAGMENT);
    }
    
    private static class InnerBrLookup
    {
        /**
         * Each index equals the value of the BR constant with the same name.
         */
        static final SparseArray<String> sKeys;
        
        static {
            (sKeys = new SparseArray<>(3)).put(0, "_all");
            InnerBrLookup.sKeys.put(1, "titlebean");
        }
    }
    
    private static class InnerLayoutIdLookup
    {
        static final HashMap<String, Integer> sKeys;
        
        static {
            (sKeys = new HashMap<>(1)).put("layout/biz_find_fragment_0", R.layout.biz_find_fragment);
        }
    }
}
