/*
 * Base type for a toolbar screen with scrolling text, tied to an EditUsualQuestionViewModel; it
 * keeps final references to the toolbar, the scroll view and the content text. A subclass passes
 * the views in and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScrollTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.mibevo.mall.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.ScrollView scrollView;
    // variables
    @Bindable
    public app.settings.EditUsualQuestionViewModel mViewModel;

    /**
     * Parameters run toolbar, scroll view, content text; callers must follow this order.
     */
    public ToolbarScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mibevo.mall.widget.NToolbar Toolbar
        , android.widget.ScrollView ScrollView
        , android.widget.TextView ContentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = Toolbar;
        this.contentText = ContentText;
        this.scrollView = ScrollView;
    }

    public abstract void setViewModel(@Nullable app.settings.EditUsualQuestionViewModel ViewModel);
}
