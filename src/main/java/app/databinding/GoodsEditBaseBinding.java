/*
 * Holds the views of a goods editing form: a toolbar, a cover image, ten image frames, four check
 * boxes, seven text inputs (name, price, stock, weight, SKU, barcode and note), a spec
 * RecyclerView inside a scroll view, and eleven title labels. It declares two bindable variables
 * that share the simple name GoodsEditViewModel but are different types, one imported from
 * app.classify and one written fully qualified. A concrete subclass must implement a setter for
 * each. The constructor only stores the views; all binding logic lives in subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classify.GoodsEditViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

public abstract class GoodsEditBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText barcodeEdit;

    @NonNull
    public final FrameLayout extraFrame;

    /**
     * The numbered check boxes, frames and titles differ only by suffix, so swapping two
     * constructor arguments of the same type compiles without error but wires the wrong view.
     */
    @NonNull
    public final AppCompatCheckBox checkBox1;

    @NonNull
    public final AppCompatCheckBox checkBox2;

    @NonNull
    public final AppCompatCheckBox checkBox3;

    @NonNull
    public final AppCompatCheckBox checkBox4;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * imageFrame10 is declared right after imageFrame1 because the fields are sorted by name as
     * strings; the constructor takes the frames in numeric order, 1 to 10.
     */
    @NonNull
    public final FrameLayout imageFrame1;

    @NonNull
    public final FrameLayout imageFrame10;

    @NonNull
    public final FrameLayout imageFrame2;

    @NonNull
    public final FrameLayout imageFrame3;

    @NonNull
    public final FrameLayout imageFrame4;

    @NonNull
    public final FrameLayout imageFrame5;

    @NonNull
    public final FrameLayout imageFrame6;

    @NonNull
    public final FrameLayout imageFrame7;

    @NonNull
    public final FrameLayout imageFrame8;

    @NonNull
    public final FrameLayout imageFrame9;

    /**
     * Typed as NoEmojiEditText rather than a plain EditText, so callers can use that widget's own
     * methods without a cast.
     */
    @NonNull
    public final NoEmojiEditText nameEdit;

    @NonNull
    public final EditText noteEdit;

    @NonNull
    public final EditText priceEdit;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final EditText skuEdit;

    @NonNull
    public final EditText stockEdit;

    @NonNull
    public final RecyclerView specList;

    /**
     * As with the frames, titleText10 and titleText11 sort between titleText1 and titleText2 here,
     * while the constructor takes titles 1 to 11 in numeric order.
     */
    @NonNull
    public final TextView titleText1;

    @NonNull
    public final TextView titleText10;

    @NonNull
    public final TextView titleText11;

    @NonNull
    public final TextView titleText2;

    @NonNull
    public final TextView titleText3;

    @NonNull
    public final TextView titleText4;

    @NonNull
    public final TextView titleText5;

    @NonNull
    public final TextView titleText6;

    @NonNull
    public final TextView titleText7;

    @NonNull
    public final TextView titleText8;

    @NonNull
    public final TextView titleText9;

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final EditText weightEdit;

    /**
     * Fully qualified because the simple name GoodsEditViewModel is already imported from
     * app.classify for mFormData; the two fields have different types.
     */
    @Bindable
    public com.mibevo.mall.ui.goods.editor.GoodsEditViewModel mEditorState;

    /**
     * Form-data variable typed with the imported app.classify GoodsEditViewModel; it stays null
     * until a value is assigned.
     */
    @Bindable
    public GoodsEditViewModel mFormData;

    /**
     * The parameter order differs from the field order above. A subclass must pass the views in
     * exactly this order, since many parameters share a type and a mismatch is not caught at
     * compile time.
     */
    public GoodsEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, ImageView coverImage, FrameLayout imageFrame1, FrameLayout imageFrame2, FrameLayout imageFrame3, FrameLayout imageFrame4, FrameLayout imageFrame5, FrameLayout imageFrame6, FrameLayout imageFrame7, FrameLayout imageFrame8, FrameLayout imageFrame9, FrameLayout imageFrame10, AppCompatCheckBox checkBox1, AppCompatCheckBox checkBox2, AppCompatCheckBox checkBox3, AppCompatCheckBox checkBox4, View divider1, View divider2, NoEmojiEditText nameEdit, EditText priceEdit, EditText stockEdit, EditText weightEdit, EditText skuEdit, EditText barcodeEdit, EditText noteEdit, FrameLayout extraFrame, LinearLayout contentLayout, RecyclerView specList, ScrollView scrollView, TextView titleText1, TextView titleText2, TextView titleText3, TextView titleText4, TextView titleText5, TextView titleText6, TextView titleText7, TextView titleText8, TextView titleText9, TextView titleText10, TextView titleText11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.coverImage = coverImage;
        this.imageFrame1 = imageFrame1;
        this.imageFrame2 = imageFrame2;
        this.imageFrame3 = imageFrame3;
        this.imageFrame4 = imageFrame4;
        this.imageFrame5 = imageFrame5;
        this.imageFrame6 = imageFrame6;
        this.imageFrame7 = imageFrame7;
        this.imageFrame8 = imageFrame8;
        this.imageFrame9 = imageFrame9;
        this.imageFrame10 = imageFrame10;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.nameEdit = nameEdit;
        this.priceEdit = priceEdit;
        this.stockEdit = stockEdit;
        this.weightEdit = weightEdit;
        this.skuEdit = skuEdit;
        this.barcodeEdit = barcodeEdit;
        this.noteEdit = noteEdit;
        this.extraFrame = extraFrame;
        this.contentLayout = contentLayout;
        this.specList = specList;
        this.scrollView = scrollView;
        this.titleText1 = titleText1;
        this.titleText2 = titleText2;
        this.titleText3 = titleText3;
        this.titleText4 = titleText4;
        this.titleText5 = titleText5;
        this.titleText6 = titleText6;
        this.titleText7 = titleText7;
        this.titleText8 = titleText8;
        this.titleText9 = titleText9;
        this.titleText10 = titleText10;
        this.titleText11 = titleText11;
    }

    /**
     * Takes the other package's GoodsEditViewModel; because the parameter types differ, this
     * setter and setFormData cannot be mixed up at a call site.
     */
    public abstract void setEditorState(@Nullable com.mibevo.mall.ui.goods.editor.GoodsEditViewModel editorState);

    public abstract void setFormData(@Nullable GoodsEditViewModel formData);

}
