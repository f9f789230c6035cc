/*
 * Abstract data-binding holder for an editing form. It stores a toolbar, one plain text input,
 * three emoji-rejecting inputs, a content frame, a scroll view and two text views, plus a bindable
 * view model. A concrete subclass builds it from the inflated views and must implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.picker.WorkerEditViewModel;

import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

public abstract class EditorFormBinding extends ViewDataBinding {

    /**
     * Current model, possibly null since setViewModel accepts null; the subclass reads it when it
     * evaluates the layout's expressions.
     */
    @Bindable
    public WorkerEditViewModel viewModel;

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final EditText textInput;
    @NonNull
    public final NoEmojiEditText firstNoEmojiInput;
    @NonNull
    public final NoEmojiEditText secondNoEmojiInput;
    @NonNull
    public final NoEmojiEditText thirdNoEmojiInput;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * The base class receives the root view and the count of observable local fields the subclass
     * tracks. Every view reference is final, so the set of views is fixed for the binding's
     * lifetime.
     */
    public EditorFormBinding(Object bindingComponent, View root, int localFieldCount, NToolbar toolbar, EditText textInput, NoEmojiEditText firstNoEmojiInput, NoEmojiEditText secondNoEmojiInput, NoEmojiEditText thirdNoEmojiInput, FrameLayout contentFrame, ScrollView scrollView, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.textInput = textInput;
        this.firstNoEmojiInput = firstNoEmojiInput;
        this.secondNoEmojiInput = secondNoEmojiInput;
        this.thirdNoEmojiInput = thirdNoEmojiInput;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Null is allowed by the parameter annotation, so implementations must cope with a missing
     * model.
     */
    public abstract void setViewModel(@Nullable WorkerEditViewModel viewModel);
}
