/*
 * Holds an NToolbar and a RecyclerView that a concrete binding finds in its inflated layout and
 * passes to the protected constructor, which stores them and hands the root and local field count
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mibevo.mall.widget.NToolbar;

/**
 * The views UsualQuestionSettingFragment reads, in the order the layout holds them.
 */
public abstract class FragmentUsualQuestionSettingBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView rv;

    protected FragmentUsualQuestionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar
        , RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rv = rv;
    }
}
