package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds app_fragment_edit_usual_question for the screen that declares ToolbarScrollTextBinding.
 * The root is slot 0; the base's views follow in its constructor order, found by binding_N tags.
 * The question (slot 4) and answer (slot 5) inputs in the scroll view are bound both ways to
 * viewModel.question and viewModel.answer; contentText is the save button (viewModel.save()).
 * Dirty bits: 0x1 question changed (field 0), 0x2 answer changed (field 1), 0x4 view model
 * replaced, 0x8 full rebind.
 */
public class FragmentEditUsualQuestionBinding extends ToolbarScrollTextBinding implements ui.ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText questionInput;
    @NonNull
    public final android.widget.EditText answerInput;
    @Nullable
    public final android.view.View.OnClickListener callback1;

    public FragmentEditUsualQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditUsualQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.mibevo.mall.widget.NToolbar) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.toolbar.setTag(null);
        this.scrollView.setTag(null);
        this.contentText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionInput = (android.widget.EditText) bindings[4];
        this.questionInput.setTag(null);
        this.answerInput = (android.widget.EditText) bindings[5];
        this.answerInput.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first pass attaches it.
        this.callback1 = new ui.ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((app.settings.EditUsualQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.settings.EditUsualQuestionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.mibevo.mall.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized(this) {
            // Field 0 is the question, field 1 the answer.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return localFieldId == 0 || localFieldId == 1;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.settings.EditUsualQuestionViewModel viewModel = mViewModel;
        app.common.state.StringLiveData question = null;
        app.common.state.StringLiveData answer = null;
        if (viewModel != null) {
            question = viewModel.getQuestion();
            answer = viewModel.getAnswer();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            updateLiveDataRegistration(0, question);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionInput, question != null ? question.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateLiveDataRegistration(1, answer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerInput, answer != null ? answer.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.questionInput, null, null, null, questionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answerInput, null, null, null, answerListener);
            this.contentText.setOnClickListener(this.callback1);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // A click with no view model set does nothing.
        app.settings.EditUsualQuestionViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.save();
        }
    }

    /** Copies the question input into viewModel.question; skipped while the view model is null. */
    public androidx.databinding.InverseBindingListener questionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            app.settings.EditUsualQuestionViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getQuestion() != null) {
                viewModel.getQuestion().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(questionInput));
            }
        }
    };

    /** Copies the answer input into viewModel.answer; skipped while the view model is null. */
    public androidx.databinding.InverseBindingListener answerListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            app.settings.EditUsualQuestionViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getAnswer() != null) {
                viewModel.getAnswer().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(answerInput));
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.question
        flag 1 (0x2L): viewModel.answer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
