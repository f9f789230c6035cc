/*
 * The constructor finds the non-root views by id and attaches watchers that copy each edit of the
 * two inputs into the current item. setItem swaps the item and moves a callback on its price hint,
 * so a hint change calls invalidateAll, and the requested rebind runs executeBindings to copy the
 * item's six values into the views. setText skips equal text, so copying an edit back to its own
 * input does not refire the watchers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_recycle_item_modify_price, one SKU row of GoodsSkuAdapter: shows the item's name, prices and
 * stock, and writes what is typed back into its priceInEdit and newStoreCount.
 */
public class RecycleItemModifyPriceBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvSkuName;
    @NonNull
    public final android.widget.TextView tvCurrentPrice;
    @NonNull
    public final android.widget.EditText etNewPrice;
    @NonNull
    public final android.widget.TextView tvNewPriceHint;
    @NonNull
    public final android.widget.TextView tvStoreCount;
    @NonNull
    public final android.widget.EditText etNewStockCount;
    /**
     * Set only through setItem. While it is null, the input watchers do nothing and
     * executeBindings writes nothing.
     */
    @Nullable
    private goods.price.GoodsSkuItem mItem;
    /**
     * An anonymous inner class, so it holds this binding. An item whose hint still carries it
     * keeps the binding reachable until setItem removes it.
     */
    private final androidx.databinding.Observable.OnPropertyChangedCallback hintChanged =
            new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                    invalidateAll();
                }
            };

    public RecycleItemModifyPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is mapped into the one-slot array; the other views come from findViewById
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecycleItemModifyPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero watched fields, so the hint is observed by hintChanged directly rather than
        // through the base class.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSkuName = root.findViewById(com.mibevo.mall.R.id.tv_sku_name);
        this.tvCurrentPrice = root.findViewById(com.mibevo.mall.R.id.tv_current_price);
        this.etNewPrice = root.findViewById(com.mibevo.mall.R.id.et_new_price);
        this.tvNewPriceHint = root.findViewById(com.mibevo.mall.R.id.tv_new_price_hint);
        this.tvStoreCount = root.findViewById(com.mibevo.mall.R.id.tv_store_count);
        this.etNewStockCount = root.findViewById(com.mibevo.mall.R.id.et_new_stock_count);
        // The watchers are attached once and read mItem at each edit, so they follow whichever
        // item setItem last stored.
        etNewPrice.addTextChangedListener(new AfterChange(() -> { if (mItem != null) mItem.getPriceInEdit().set(etNewPrice.getText().toString()); }));
        etNewStockCount.addTextChangedListener(new AfterChange(() -> { if (mItem != null) mItem.getNewStoreCount().set(etNewStockCount.getText().toString()); }));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            return variableSet;
    }

    public void setItem(@Nullable goods.price.GoodsSkuItem item) {
        // The old item's hint must lose the callback first, or its changes would keep rebinding
        // this row after it shows another item. Passing the same item again removes and re-adds
        // the callback, which leaves one registration.
        if (mItem != null) mItem.getNewPriceHint().removeOnPropertyChangedCallback(hintChanged);
        mItem = item;
        if (item != null) item.getNewPriceHint().addOnPropertyChangedCallback(hintChanged);
        // Passing null leaves the old text in the views, since executeBindings returns before
        // writing.
        invalidateAll();
    }

    @Nullable
    public goods.price.GoodsSkuItem getItem() {
        return mItem;
    }

    /** Runs its action after each edit of an input. */
    private static final class AfterChange implements android.text.TextWatcher {
        private final Runnable action;
        AfterChange(Runnable action) { this.action = action; }
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(android.text.Editable s) { action.run(); }
    }

    private static void setText(android.widget.TextView view, @Nullable String text) {
        // A null value shows as empty text.
        String value = text == null ? "" : text;
        // Skipping equal text keeps an EditText from re-firing its watchers. After the user types
        // 12 into etNewPrice, the watcher stores 12 in priceInEdit, so a later rebind finds the
        // same text and leaves the view alone.
        if (!value.contentEquals(view.getText())) view.setText(value);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before mItem is read, so an invalidateAll during the writes below
            // schedules another pass.
            mDirtyFlags = 0;
        }
        goods.price.GoodsSkuItem item = mItem;
        if (item == null) return;
        setText(tvSkuName, item.getName().get());
        setText(tvCurrentPrice, item.getCurrentPrice().get());
        // Writing a different value into etNewPrice or etNewStockCount fires that input's watcher,
        // which stores the same value back into the item.
        setText(etNewPrice, item.getPriceInEdit().get());
        setText(tvNewPriceHint, item.getNewPriceHint().get());
        setText(tvStoreCount, item.getStoreCount().get());
        setText(etNewStockCount, item.getNewStoreCount().get());
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
