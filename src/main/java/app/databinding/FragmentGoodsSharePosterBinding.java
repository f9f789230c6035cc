/*
 * Binds the goods share poster: ten child views go to the PosterBinding base, and five more views,
 * four TextViews and one ImageView, take their contents from a GoodsSharePosterViewModel. Each of
 * the five live-data values is registered as a local field with the same index as its dirty bit. A
 * change in one value sets only that bit, while a new view model (0x20) or invalidateAll (0x40)
 * makes executeBindings rebind all five. Text values go into the TextViews; the value at index 3
 * is a string loaded into the ImageView with Glide, or the image is cleared when the string is
 * null or empty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_goods_share_poster for the screen that declares PosterBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The poster's goods name, price, shop name, code picture and code note (slots 11 to 15) follow
 * the view model's live data (local fields 0 to 4).
 */
public class FragmentGoodsSharePosterBinding extends PosterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * The only bound ImageView; executeBindings fills it from the value at index 3 rather than
     * with text.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;

    public FragmentGoodsSharePosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0, the ten base views at 1 to 10, and the five bound views at
        // 11 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsSharePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, indices 0 to 4, one for each live-data value observed in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (github.xuqk.kdtablayout.KDTabLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.layoutTopActions.setTag(null);
        this.ivBack.setTag(null);
        this.ivEdit.setTag(null);
        this.clPoster.setTag(null);
        this.rvImages.setTag(null);
        this.tabLayout.setTag(null);
        this.tvChangeImage.setTag(null);
        this.tvSaveImage.setTag(null);
        this.tvWx.setTag(null);
        this.tvWxMoment.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-pass flag, which executeBindings tests with the 0x60 mask.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.mibevo.mall.BR.viewModel == variableId) {
            // Only the viewModel id is accepted; another type under that id fails the cast.
            setViewModel((app.goods4.GoodsSharePosterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.goods4.GoodsSharePosterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0x20 forces all five fields to be read and registered again from the new view
            // model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0 to 4 are the name, price, shop name, code and note live data.
        if (localFieldId < 0 || localFieldId > 4 || fieldId != com.mibevo.mall.BR._all) return false;
        synchronized(this) {
            // The bit index equals the field index; for example, a change in field 1 sets 0x2, so
            // the next pass rebinds only the view at slot 12.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.goods4.GoodsSharePosterViewModel viewModel = mViewModel;
        // A new view model (0x20) or a full pass (0x40) reads every field again.
        boolean all = (dirtyFlags & 0x60L) != 0;
        // With no view model, the array holds five nulls, so every field is unregistered, every
        // text is set to null and the image is cleared.
        androidx.lifecycle.LiveData<?>[] fields = viewModel == null ? new androidx.lifecycle.LiveData<?>[5] : new androidx.lifecycle.LiveData<?>[]{
            viewModel.getGoodsNameData(), viewModel.getPriceData(), viewModel.getStoreNameData(), viewModel.getQrCodeData(), viewModel.getMemoData()};
        // The entries line up with the fields array and the dirty bits. The null at index 3 sends
        // that value to the image branch below.
        android.widget.TextView[] texts = {mboundView11, mboundView12, mboundView13, null, mboundView15};
        for (int i = 0; i < 5; i++) {
            // For example, dirtyFlags 0x4 with no 0x20 or 0x40 skips every index except 2.
            if (!all && (dirtyFlags & (1L << i)) == 0) continue;
            updateLiveDataRegistration(i, fields[i]);
            // Any value type is accepted and shown through toString; a null value stays null so
            // the view is emptied.
            Object value = fields[i] != null ? fields[i].getValue() : null;
            String text = value != null ? value.toString() : null;
            if (texts[i] != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(texts[i], text);
            } else if (text != null && !text.isEmpty()) {
                // A non-empty string is loaded into the ImageView by Glide, with the request tied
                // to that view.
                com.bumptech.glide.Glide.with(mboundView14).load(text).into(mboundView14);
            } else {
                // A null or empty value cancels any Glide request on the view and drops its
                // drawable, so an earlier picture is not left showing.
                com.bumptech.glide.Glide.with(mboundView14).clear(mboundView14);
                mboundView14.setImageDrawable(null);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0 to 4 (0x1L to 0x10L): viewModel's goodsNameData, priceData, storeNameData, qrCodeData, memoData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
