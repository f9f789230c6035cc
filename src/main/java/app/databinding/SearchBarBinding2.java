/*
 * Holds a toolbar, a search input, a clear icon and a search text, plus one bindable
 * NicknameViewModel. The views are set in the constructor; the model is assigned through the
 * abstract setSearchItem.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.widget.NToolbar;
import userprofile.NicknameViewModel;

public abstract class SearchBarBinding2 extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final TextView textSearch;

  @Bindable
  public NicknameViewModel searchItem;

  public SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, EditText inputSearch, ImageView iconClear, TextView textSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.inputSearch = inputSearch;
    this.iconClear = iconClear;
    this.textSearch = textSearch;
  }

  /**
   * Accepts null to clear the item.
   */
  public abstract void setSearchItem(@Nullable NicknameViewModel searchItem);
}
