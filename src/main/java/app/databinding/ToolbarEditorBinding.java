/*
 * Holds the toolbar, a frame, a RichTextEditor and two TextViews of one layout, plus a bindable
 * CategoryViewModel. A concrete subclass resolves the views, passes them in and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.classify.CategoryViewModel;

import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.editor.RichTextEditor;

public abstract class ToolbarEditorBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RichTextEditor editor;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Holds null until a model is assigned.
     */
    @Bindable
    public CategoryViewModel mViewModel;
    /**
     * titleText and subtitleText share a type, so argument order alone decides which is which.
     */
    public ToolbarEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, NToolbar toolbar, FrameLayout frame, RichTextEditor editor, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.frame = frame;
        this.editor = editor;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(@Nullable CategoryViewModel viewModel);
}
