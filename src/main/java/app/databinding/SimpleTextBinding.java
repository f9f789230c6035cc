/*
 * Abstract holder for three TextViews and a divider View. ItemInfoBinding fills them in
 * constructor order: titleText, subtitleText, hintText, divider.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView hintText, View divider) {
    // The argument order matters: subclasses pass views positionally, so swapping two TextView
    // parameters would silently swap the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.divider = divider;
  }
}
