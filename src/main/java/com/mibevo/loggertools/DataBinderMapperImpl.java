/*
 * Maps the two log screen layouts to their binding classes for Android data binding. A layout
 * resource id first becomes a local constant through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag and builds the binding, while getLayoutId goes the other way, from
 * tag to resource id. convertBrIdToString names variable ids, and collectDependencies adds the
 * base adapters mapper so the framework consults it as well.
 */
package com.mibevo.loggertools;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.FilterBindingImpl;
import app.databinding2.JsonViewerBindingImpl;

/**
 * Mapper for the log viewer's two bound layouts: the log list (FilterBindingImpl) and the log
 * detail (JsonViewerBindingImpl). Each accepts only the root tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLOGDETAIL = 1;
  private static final int LAYOUT_ACTIVITYLOGLIST = 2;

  /**
   * Keys are R.layout ids and values are the local constants above. SparseIntArray.get returns 0
   * for an unknown id, which is why the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mibevo.mall.R.layout.activity_log_detail, LAYOUT_ACTIVITYLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mibevo.mall.R.layout.activity_log_list, LAYOUT_ACTIVITYLOGLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout this mapper does not own gives 0 and falls through to return null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYLOGDETAIL: {
          if ("layout/activity_log_detail_0".equals(tag)) {
            return new JsonViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_detail is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLOGLIST: {
          if ("layout/activity_log_list_0".equals(tag)) {
            return new FilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For an owned layout this form still demands a tag on the first view, then returns null like
    // it does for every other layout.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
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
    // A tag missing from the map gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 2.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /** Names of app.bootstrap.BR's ids. */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, _all, is the data binding id meaning every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "value");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_log_detail_0", com.mibevo.mall.R.layout.activity_log_detail);
      sKeys.put("layout/activity_log_list_0", com.mibevo.mall.R.layout.activity_log_list);
    }
  }
}
