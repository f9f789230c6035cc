/*
 * Holds direct references to the ten widgets of an address form, together with a bindable
 * FreeShippingViewModel, as an abstract ViewDataBinding base. A concrete subclass supplies the
 * views through the constructor and implements setAddressModel. Callers then read the public final
 * view fields instead of looking views up.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.freeshipping.FreeShippingViewModel;

public abstract class AddressFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView postalText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  @Bindable
  public FreeShippingViewModel mAddressModel;

  /**
   * Java requires ViewDataBinding to be set up first with the component, root and local field
   * count. Each view argument is then stored in its same-named final field.
   */
  public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText keywordInput, TextView titleText, TextView subtitleText, TextView phoneText,
      TextView addressText, TextView postalText, TextView tagText, TextView dateText,
      TextView statusText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywordInput = keywordInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.postalText = postalText;
    this.tagText = tagText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  /**
   * Declared abstract, so the concrete subclass decides how the model reaches the views; the
   * annotation allows passing null.
   */
  public abstract void setAddressModel(@Nullable FreeShippingViewModel addressModel);
}
