/*
 * Holds the JSON viewer's three typed views and a bindable LegacyBase model for
 * JsonViewerBindingImpl, which passes the views from its bindings array.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.loggertools.widget.JSONRecyclerView;

import legacy.LegacyBase;

public abstract class JsonViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final JSONRecyclerView rvJson;

  @NonNull
  public final TextView tvShare;

  @Bindable
  public LegacyBase mViewModel;

  public JsonViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNavBack, JSONRecyclerView rvJson, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNavBack = ivNavBack;
    this.rvJson = rvJson;
    this.tvShare = tvShare;
  }

  /**
   * Left abstract; JsonViewerBindingImpl only stores the argument, with null allowed.
   */
  public abstract void setViewModel(@Nullable LegacyBase viewModel);

}
