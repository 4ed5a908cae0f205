/*
 * Tells the data binding runtime which binding class belongs to each of this module's two layouts,
 * and answers the reverse lookups. getDataBinder turns a layout id into a local number, checks the
 * root view's tag and constructs the matching Impl class; layouts it does not know yield null.
 * getLayoutId and convertBrIdToString map tags and binding ids back through two lazily loaded
 * tables. collectDependencies lists the mappers of other modules.
 */
package com.kevin.widget.biz_category;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.widget.biz_category.databinding.BizCategoryActivityViewModelImpl;
import com.kevin.widget.biz_category.databinding.BizCategoryFragmentViewDataImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BIZCATEGORYACTIVITY = 1;

  private static final int LAYOUT_BIZCATEGORYFRAGMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kevin.widget.biz_category.R.layout.biz_category_activity, LAYOUT_BIZCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kevin.widget.biz_category.R.layout.biz_category_fragment, LAYOUT_BIZCATEGORYFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for an unknown id, and the local numbers start at 1, so 0 marks a
    // layout this mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout without a tag cannot be matched, so it throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BIZCATEGORYACTIVITY: {
          // Only the exact tag with the _0 suffix is accepted; any other tag throws.
          if ("layout/biz_category_activity_0".equals(tag)) {
            return new BizCategoryActivityViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_category_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZCATEGORYFRAGMENT: {
          if ("layout/biz_category_fragment_0".equals(tag)) {
            return new BizCategoryFragmentViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_category_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The switch below has no cases, so even a known layout with a tag gets null here; only a
    // missing tag throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: "layout/biz_category_activity_0" gives the activity layout id, and
    // a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added: the data binding base adapters plus three
    // app modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.duwenzhangbbs2.DataBinderMapperImpl());
    result.add(new com.kevin.biz.roomdata.DataBinderMapperImpl());
    result.add(new com.kevin.lib.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders whose tables are built only on first use, when the class is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "titlebean");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/biz_category_activity_0", com.kevin.widget.biz_category.R.layout.biz_category_activity);
      sKeys.put("layout/biz_category_fragment_0", com.kevin.widget.biz_category.R.layout.biz_category_fragment);
    }
  }
}
