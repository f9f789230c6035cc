package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of app_activity_fragment_container, the navigation host of NFragmentActivity. The host
 * fragment is found by id, so no view is bound.
 */
public abstract class ActivityBinding extends ViewDataBinding {

  public ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
