/*
 * Maps the biz_title_bar layout to its binding class for DataBindingUtil, checking the root view's
 * tag before choosing the implementation, and maps binding variable ids back to names. Its
 * dependency list adds the base adapters mapper, so that mapper is searched as well.
 */
package com.example.duwenzhangbbs2;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.duwenzhangbbs2.databinding.BizTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves this module's one layout, the shared title bar, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.biz_title_bar) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A root without a tag cannot be matched to a layout variant, so this throws rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Only the tag "layout/biz_title_bar_0" is known here; any other tag throws instead of being
      // treated as a miss.
      if ("layout/biz_title_bar_0".equals(tag)) {
        return new BizTitleBarBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for biz_title_bar is invalid. Received: " + tag);
    }
    // null lets the merged mapper try the other mappers for layouts this one does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means the tag does not belong to this module.
    return "layout/biz_title_bar_0".equals(tag) ? R.layout.biz_title_bar : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "titlebean");
    }
  }
}
