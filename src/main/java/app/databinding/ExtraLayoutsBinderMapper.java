/*
 * Turns an inflated view plus a layout id into the matching binding for four shared layouts,
 * checking the view's root tag first. It also maps a tag string back to its layout id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.R;

/**
 * Mapper for the bound layouts that com.mibevo.mall.DataBinderMapperImpl does not list: the shared
 * list layouts that list screens inflate by resource id, refresh_list (RefreshListBinding),
 * refresh_list_8 (RefreshListBinding8) and recycler_list (RecyclerListBinding), and the fragment
 * container of NFragmentActivity, app_activity_fragment_container (ActivityBinding). Like the app's
 * mapper, each layout accepts only its own root tag "layout/NAME_0".
 */
public class ExtraLayoutsBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layoutId refresh_list with tag "layout/refresh_list_0" yields a
    // RefreshListBinding2, while the same id with a null or different tag throws, and the message
    // shows what was received.
    Object tag = view.getTag();
    if (layoutId == R.layout.refresh_list) {
      if ("layout/refresh_list_0".equals(tag)) {
        return new RefreshListBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for refresh_list is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.refresh_list_8) {
      if ("layout/refresh_list_8_0".equals(tag)) {
        return new RefreshListBinding8Impl(component, view);
      }
      throw new IllegalArgumentException("The tag for refresh_list_8 is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.recycler_list) {
      if ("layout/recycler_list_0".equals(tag)) {
        return new RecyclerListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for recycler_list is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.app_activity_fragment_container) {
      if ("layout/app_activity_fragment_container_0".equals(tag)) {
        return new ActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for app_activity_fragment_container is invalid. Received: " + tag);
    }
    // Any other layout id gets null, meaning this mapper has no binding for it; unknown ids never
    // throw.
    return null;
  }

  /**
   * Layouts with several root views are not handled here, so null is returned for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Checked before the switch, because switching on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/recycler_list_0" returns R.layout.recycler_list, and any unlisted tag
    // returns 0, meaning not known here.
    switch (tag) {
      case "layout/refresh_list_0": return R.layout.refresh_list;
      case "layout/refresh_list_8_0": return R.layout.refresh_list_8;
      case "layout/recycler_list_0": return R.layout.recycler_list;
      case "layout/app_activity_fragment_container_0": return R.layout.app_activity_fragment_container;
      default: return 0;
    }
  }

  /**
   * This mapper names no BR ids, so null is returned for every id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
