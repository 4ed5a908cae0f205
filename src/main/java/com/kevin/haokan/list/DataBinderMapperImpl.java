/*
 * Maps the module's three layouts to their binding classes for Android data binding, and maps
 * binding ids and layout tags back and forth. A layout resource id is first turned into a local
 * constant 1 to 3. The root view's tag is then checked against the expected "_0" tag before the
 * matching binding is built. collectDependencies lists the mappers of the libraries this module
 * relies on.
 */
package com.kevin.haokan.list;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.haokan.list.databinding.BizHaoKanCategoryListActivityViewDataImpl;
import com.kevin.haokan.list.databinding.BizHaoKanCategoryListFragmentViewDataImpl;
import com.kevin.haokan.list.databinding.BizHaokanCategoryViewDataImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BIZHAOKANCATEGORYLISTACTIVITY = 1;

  private static final int LAYOUT_BIZHAOKANCATEGORYLISTFRAGMENT = 2;

  private static final int LAYOUT_BIZHAOKANLISTFRAGMENT = 3;

  /**
   * Maps a layout resource id to a local constant; a missing key reads as 0, which callers treat
   * as "not this module's layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_haokan_category_list_activity, LAYOUT_BIZHAOKANCATEGORYLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_haokan_category_list_fragment, LAYOUT_BIZHAOKANCATEGORYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_haokan_list_fragment, LAYOUT_BIZHAOKANLISTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only 1, 2 or 3 pass; unknown layouts fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag cannot be matched to a binding, so it fails before the switch.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BIZHAOKANCATEGORYLISTACTIVITY: {
          // The tag must match exactly; a view of the right layout with any other tag throws
          // IllegalArgumentException rather than returning null.
          if ("layout/biz_haokan_category_list_activity_0".equals(tag)) {
            return new BizHaoKanCategoryListActivityViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_haokan_category_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZHAOKANCATEGORYLISTFRAGMENT: {
          if ("layout/biz_haokan_category_list_fragment_0".equals(tag)) {
            return new BizHaoKanCategoryListFragmentViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_haokan_category_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZHAOKANLISTFRAGMENT: {
          if ("layout/biz_haokan_list_fragment_0".equals(tag)) {
            return new BizHaokanCategoryViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_haokan_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids return null, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.duwenzhangbbs2.DataBinderMapperImpl());
    result.add(new com.kevin.biz.roomdata.DataBinderMapperImpl());
    result.add(new com.kevin.lib.share.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys 0 and 1 mirror BR._all and BR.titlebean, so both classes must change together.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "titlebean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, each mapped to its layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/biz_haokan_category_list_activity_0", com.kevin.haokan.list.R.layout.biz_haokan_category_list_activity);
      sKeys.put("layout/biz_haokan_category_list_fragment_0", com.kevin.haokan.list.R.layout.biz_haokan_category_list_fragment);
      sKeys.put("layout/biz_haokan_list_fragment_0", com.kevin.haokan.list.R.layout.biz_haokan_list_fragment);
    }
  }
}
