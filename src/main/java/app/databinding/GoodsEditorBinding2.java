/*
 * Gives a goods editor layout four input fields and eight label texts, plus one bindable editable
 * SKU entity. The constructor only stores the twelve views in parameter order. The editor is
 * supplied afterwards through the abstract setEditor, and nothing here reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.ui.goods.editor.EditableSkuEntity;

public abstract class GoodsEditorBinding2 extends ViewDataBinding {
  /**
   * The four EditText fields come first in the constructor, followed by the eight labels from one
   * to eight.
   */
  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editStock;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final TextView textLabelOne;

  @NonNull
  public final TextView textLabelTwo;

  @NonNull
  public final TextView textLabelThree;

  @NonNull
  public final TextView textLabelFour;

  @NonNull
  public final TextView textLabelFive;

  @NonNull
  public final TextView textLabelSix;

  @NonNull
  public final TextView textLabelSeven;

  @NonNull
  public final TextView textLabelEight;

  @Bindable
  public EditableSkuEntity editor;

  /**
   * Argument order must match field order: swapping two views of the same type still compiles but
   * wires the wrong widget, and eight labels in a row make that easy to do.
   */
  public GoodsEditorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editName, EditText editPrice, EditText editStock, EditText editDesc,
      TextView textLabelOne, TextView textLabelTwo, TextView textLabelThree, TextView textLabelFour,
      TextView textLabelFive, TextView textLabelSix, TextView textLabelSeven,
      TextView textLabelEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editName = editName;
    this.editPrice = editPrice;
    this.editStock = editStock;
    this.editDesc = editDesc;
    this.textLabelOne = textLabelOne;
    this.textLabelTwo = textLabelTwo;
    this.textLabelThree = textLabelThree;
    this.textLabelFour = textLabelFour;
    this.textLabelFive = textLabelFive;
    this.textLabelSix = textLabelSix;
    this.textLabelSeven = textLabelSeven;
    this.textLabelEight = textLabelEight;
  }

  /**
   * Null is allowed and clears the editor.
   */
  public abstract void setEditor(@Nullable EditableSkuEntity editor);
}
