/*
 * Resolves layout resource ids to this module's binding classes for the data binding runtime. A
 * layout id is first narrowed to a local code from 1 to 10. The root view's tag is then checked
 * against the expected "layout/<name>_0" string, and only then is the matching binding
 * constructed. getLayoutId runs the same mapping backwards from tag to resource id, and
 * convertBrIdToString turns BR ids back into names. Layouts from other modules are left to the
 * four mappers returned by collectDependencies.
 */
package com.kevin.lz13.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.lz13.mine.databinding.BizAboutActivityViewDataImpl;
import com.kevin.lz13.mine.databinding.BizCollectActivityViewDataImpl;
import com.kevin.lz13.mine.databinding.BizCollectFragmentViewDataImpl;
import com.kevin.lz13.mine.databinding.BizHistoryActivityViewDataImpl;
import com.kevin.lz13.mine.databinding.BizHistoryFragmentViewDataImpl;
import com.kevin.lz13.mine.databinding.BizLanguageActivityViewDataImpl;
import com.kevin.lz13.mine.databinding.BizLanguageFragmentViewDataImpl;
import com.kevin.lz13.mine.databinding.BizMineAboutActivityViewModelImpl;
import com.kevin.lz13.mine.databinding.BizRidiculeActivityViewDataImpl;
import com.kevin.lz13.mine.databinding.BizRidiculeFragmentViewDataImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes must be distinct and above zero, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_BIZABOUTACTIVITY = 1;

  private static final int LAYOUT_BIZCOLLECTACTIVITY = 2;

  private static final int LAYOUT_BIZCOLLECTFRAGMENT = 3;

  private static final int LAYOUT_BIZHISTORYACTIVITY = 4;

  private static final int LAYOUT_BIZHISTORYFRAGMENT = 5;

  private static final int LAYOUT_BIZLANGUAGEACTIVITY = 6;

  private static final int LAYOUT_BIZLANGUAGEFRAGMENT = 7;

  private static final int LAYOUT_BIZMINEABOUTACTIVITY = 8;

  private static final int LAYOUT_BIZRIDICULEACTIVITY = 9;

  private static final int LAYOUT_BIZRIDICULEFRAGMENT = 10;

  /**
   * Keyed by R.layout resource id, with the local code as value; filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_about_activity, LAYOUT_BIZABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_collect_activity, LAYOUT_BIZCOLLECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_collect_fragment, LAYOUT_BIZCOLLECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_history_activity, LAYOUT_BIZHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_history_fragment, LAYOUT_BIZHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_language_activity, LAYOUT_BIZLANGUAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_language_fragment, LAYOUT_BIZLANGUAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_mine_about_activity, LAYOUT_BIZMINEABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_ridicule_activity, LAYOUT_BIZRIDICULEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_ridicule_fragment, LAYOUT_BIZRIDICULEFRAGMENT);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.biz_collect_fragment gives code
   * 3, and a root tagged "layout/biz_collect_fragment_0" yields a BizCollectFragmentViewDataImpl.
   * A layout id from another module gives 0, and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected with a RuntimeException, separate from the IllegalArgumentException
      // thrown below for a tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BIZABOUTACTIVITY: {
          // Only the exact "_0" tag is accepted; any other tag for a known layout throws rather
          // than falling through to null.
          if ("layout/biz_about_activity_0".equals(tag)) {
            return new BizAboutActivityViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZCOLLECTACTIVITY: {
          if ("layout/biz_collect_activity_0".equals(tag)) {
            return new BizCollectActivityViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_collect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZCOLLECTFRAGMENT: {
          if ("layout/biz_collect_fragment_0".equals(tag)) {
            return new BizCollectFragmentViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_collect_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZHISTORYACTIVITY: {
          if ("layout/biz_history_activity_0".equals(tag)) {
            return new BizHistoryActivityViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZHISTORYFRAGMENT: {
          if ("layout/biz_history_fragment_0".equals(tag)) {
            return new BizHistoryFragmentViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZLANGUAGEACTIVITY: {
          if ("layout/biz_language_activity_0".equals(tag)) {
            return new BizLanguageActivityViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_language_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZLANGUAGEFRAGMENT: {
          if ("layout/biz_language_fragment_0".equals(tag)) {
            return new BizLanguageFragmentViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_language_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZMINEABOUTACTIVITY: {
          if ("layout/biz_mine_about_activity_0".equals(tag)) {
            return new BizMineAboutActivityViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_mine_about_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZRIDICULEACTIVITY: {
          if ("layout/biz_ridicule_activity_0".equals(tag)) {
            return new BizRidiculeActivityViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_ridicule_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BIZRIDICULEFRAGMENT: {
          if ("layout/biz_ridicule_fragment_0".equals(tag)) {
            return new BizRidiculeFragmentViewDataImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biz_ridicule_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, and otherwise still requires a
   * tag on the first view. No layout of this module has a case in the switch, so a known layout
   * with a tag also ends in null.
   */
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: maps a "layout/<name>_0" tag to its R.layout id, with 0 for a null
   * or unknown tag. For example, "layout/biz_history_fragment_0" gives
   * R.layout.biz_history_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back from HashMap.get as null and is turned into 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id back to its variable name, so 1 gives "titlebean"; an id not in InnerBrLookup
   * gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new instance of each of four other mappers, covering layouts and BR ids outside this
   * module; a fresh list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.duwenzhangbbs2.DataBinderMapperImpl());
    result.add(new com.kevin.biz.roomdata.DataBinderMapperImpl());
    result.add(new com.kevin.lib.share.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when convertBrIdToString first touches it;
   * its ids must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "titlebean");
    }
  }

  /**
   * Keys must match the tag strings getDataBinder accepts, or getLayoutId and getDataBinder will
   * disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/biz_about_activity_0", com.kevin.lz13.mine.R.layout.biz_about_activity);
      sKeys.put("layout/biz_collect_activity_0", com.kevin.lz13.mine.R.layout.biz_collect_activity);
      sKeys.put("layout/biz_collect_fragment_0", com.kevin.lz13.mine.R.layout.biz_collect_fragment);
      sKeys.put("layout/biz_history_activity_0", com.kevin.lz13.mine.R.layout.biz_history_activity);
      sKeys.put("layout/biz_history_fragment_0", com.kevin.lz13.mine.R.layout.biz_history_fragment);
      sKeys.put("layout/biz_language_activity_0", com.kevin.lz13.mine.R.layout.biz_language_activity);
      sKeys.put("layout/biz_language_fragment_0", com.kevin.lz13.mine.R.layout.biz_language_fragment);
      sKeys.put("layout/biz_mine_about_activity_0", com.kevin.lz13.mine.R.layout.biz_mine_about_activity);
      sKeys.put("layout/biz_ridicule_activity_0", com.kevin.lz13.mine.R.layout.biz_ridicule_activity);
      sKeys.put("layout/biz_ridicule_fragment_0", com.kevin.lz13.mine.R.layout.biz_ridicule_fragment);
    }
  }
}
