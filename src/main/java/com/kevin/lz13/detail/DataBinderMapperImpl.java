/*
 * Maps this module's two data-binding layouts to their binding classes. A layout resource id is
 * first translated to a local constant, then the root view's tag is checked against the tag
 * expected for that layout, and the matching binding is constructed. getLayoutId and
 * convertBrIdToString answer the reverse lookups from a tag and from a BR id. collectDependencies
 * lists the mappers of the other modules that are consulted as well.
 */
package com.kevin.lz13.detail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.lz13.detail.databinding.BizDetailActivityViewModelImpl;
import com.kevin.lz13.detail.databinding.BizDetailTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for absent keys, and the "> 0"
   * checks treat 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYBIZDETAIL = 1;

  private static final int LAYOUT_BIZDETAILTITLEBAR = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kevin.lz13.detail.R.layout.activity_biz_detail, LAYOUT_ACTIVITYBIZDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kevin.lz13.detail.R.layout.biz_detail_title_bar, LAYOUT_BIZDETAILTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of activity_biz_detail yields 1, while an unknown id yields 0 and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBIZDETAIL: {
          // The tag must equal exactly the one for that layout; any other tag is rejected with the
          // received value in the message.
          if("layout/activity_biz_detail_0".equals(tag)) {
            return new BizDetailActivityViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biz_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZDETAILTITLEBAR: {
          if("layout/biz_detail_title_bar_0".equals(tag)) {
            return new BizDetailTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_detail_title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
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
    if(tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same value that a null tag gives.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id gives null, because SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Dependent mappers from the data-binding base adapters and from the payment, roomdata, share
    // and other modules, so that their layouts can also be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.canking.minipay.DataBinderMapperImpl());
    result.add(new com.example.duwenzhangbbs2.DataBinderMapperImpl());
    result.add(new com.kevin.biz.roomdata.DataBinderMapperImpl());
    result.add(new com.kevin.lib.share.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Names of the BR ids, mirroring the constants declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "titlebean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse map from a root-view tag to its layout resource id, which getLayoutId uses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_biz_detail_0", com.kevin.lz13.detail.R.layout.activity_biz_detail);
      sKeys.put("layout/biz_detail_title_bar_0", com.kevin.lz13.detail.R.layout.biz_detail_title_bar);
    }
  }
}
