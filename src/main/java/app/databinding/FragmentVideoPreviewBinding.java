package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of FrameLayoutBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class FragmentVideoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;

    public FragmentVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
