/*
 * Binds a QR-scan screen layout that uses no binding expressions or variables. The constructor
 * collects 11 views by id, passes ten of them to the base class in its parameter order, and keeps
 * the root layout. The other methods only maintain the dirty flag, so hasPendingBindings is true
 * until the first executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.mibevo.mall.R;

import com.solbebex.baselib.widget.FakeStatusBar;

public class ScanPageBinding extends FragmentVerifyQrScanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The ten id-only views go to slots 1 to 10; slot 0 is the root layout.
        viewIdMap.put(R.id.scanner_view, 1);
        viewIdMap.put(R.id.status_bar, 2);
        viewIdMap.put(R.id.avatar, 3);
        viewIdMap.put(R.id.tv_verify_manual, 4);
        viewIdMap.put(R.id.v, 5);
        viewIdMap.put(R.id.btn_back, 6);
        viewIdMap.put(R.id.result_text, 7);
        viewIdMap.put(R.id.hint_text_2, 8);
        viewIdMap.put(R.id.tv_verify_record, 9);
        viewIdMap.put(R.id.flash_image, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1;

    public ScanPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, covering indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    public ScanPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each cast must match the view type at that slot, and the order must
        // follow the base constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0
                , (FakeStatusBar) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[10]
                , (ZXingView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 only marks a pending first pass; no view depends on it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, and reports every variable id as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so nothing can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions, so the pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
