/*
 * Connects binding layouts of three fragment screens to their binding classes. getDataBinder turns
 * an R.layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag and
 * builds the matching binding. getLayoutId goes the other way, from a tag string to an R.layout
 * id, and convertBrIdToString turns BR ids into property names. collectDependencies supplies the
 * mappers of the other modules this one depends on. The static tables are filled when their class
 * is initialized and are only read afterwards.
 */
package com.kevin.widget.root;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.widget.root.databinding.BizCategoryFragmentModelViewImpl;
import com.kevin.widget.root.databinding.BizHomeFragmentModelViewImpl;
import com.kevin.widget.root.databinding.SetFragmentViewDataImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this mapper.
   */
  private static final int LAYOUT_BIZROOTFRAGMENTCATEGORY = 1;

  private static final int LAYOUT_BIZROOTFRAGMENTHOME = 2;

  private static final int LAYOUT_BIZROOTFRAGMENTSET = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_root_fragment_category, LAYOUT_BIZROOTFRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_root_fragment_home, LAYOUT_BIZROOTFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_root_fragment_set, LAYOUT_BIZROOTFRAGMENTSET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.biz_root_fragment_home gives 2, while a layout id not registered above
    // gives 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag holds the layout name plus a "_0" suffix. A view with no tag was not inflated from
      // a binding layout, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BIZROOTFRAGMENTCATEGORY: {
          if("layout/biz_root_fragment_category_0".equals(tag)) {
            return new BizCategoryFragmentModelViewImpl(component, view);
          }
          // A known layout with an unexpected tag throws. Only an unknown layout id returns null.
          throw new IllegalArgumentException("The tag for biz_root_fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZROOTFRAGMENTHOME: {
          if("layout/biz_root_fragment_home_0".equals(tag)) {
            return new BizHomeFragmentModelViewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_root_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZROOTFRAGMENTSET: {
          if("layout/biz_root_fragment_set_0".equals(tag)) {
            return new SetFragmentViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_root_fragment_set is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws. None of the three layouts has
      // a case in the switch below, so a tagged view still ends at return null.
      final Object tag = view[0].getTag();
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
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/biz_root_fragment_set_0" gives R.layout.biz_root_fragment_set. Unboxing
    // is guarded because unknown tags return null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.canking.minipay.DataBinderMapperImpl());
    result.add(new com.example.duwenzhangbbs2.DataBinderMapperImpl());
    result.add(new com.kevin.biz.roomdata.DataBinderMapperImpl());
    result.add(new com.kevin.lib.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so its table is built when convertBrIdToString first touches it, not when the
   * mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "titlebean");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder compares against, and values are the R.layout ids,
   * which makes it the reverse of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/biz_root_fragment_category_0", R.layout.biz_root_fragment_category);
      sKeys.put("layout/biz_root_fragment_home_0", R.layout.biz_root_fragment_home);
      sKeys.put("layout/biz_root_fragment_set_0", R.layout.biz_root_fragment_set);
    }
  }
}
