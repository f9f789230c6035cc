/*
 * Holds the twenty views of a data-bound screen built around an EmotionEditText input and two
 * RecyclerViews, with no bindable variable of its own. A subclass maps the inflated layout and
 * passes each view up once, after which every field is final, so screen code reads them directly
 * instead of calling findViewById. Because no variable is declared here, whatever these views show
 * has to be set by the subclass or by screen code.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.emoji.EmotionEditText;

/**
 * Base of EmotionListBindingImpl: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class EmotionListBinding extends ViewDataBinding {

    @NonNull
    public final NToolbar toolbar;

    @NonNull
    public final FrameLayout barrier;

    @NonNull
    public final ImageView image7;

    @NonNull
    public final ImageView image9;

    @NonNull
    public final TextView text16;

    @NonNull
    public final TextView text13;

    @NonNull
    public final TextView text10;

    @NonNull
    public final TextView text15;

    @NonNull
    public final TextView text14;

    @NonNull
    public final ConstraintLayout layout4;

    /**
     * Typed as the project's EmotionEditText rather than a plain EditText, so that widget's own
     * methods are reachable without a cast.
     */
    @NonNull
    public final EmotionEditText input6;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image19;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ConstraintLayout layout11;

    @NonNull
    public final FrameLayout layout17;

    @NonNull
    public final ConstraintLayout layout12;

    /**
     * Both list18 and list3 are plain RecyclerView references; this class sets no adapter or
     * layout manager on either, so screen code has to.
     */
    @NonNull
    public final RecyclerView list18;

    @NonNull
    public final RecyclerView list3;

    @NonNull
    public final TextView text20;

    public EmotionListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NToolbar toolbar
            , FrameLayout barrier
            , ImageView image7
            , ImageView image9
            , TextView text16
            , TextView text13
            , TextView text10
            , TextView text15
            , TextView text14
            , ConstraintLayout layout4
            , EmotionEditText input6
            , ImageView image2
            , ImageView image19
            , ImageView image5
            , ConstraintLayout layout11
            , FrameLayout layout17
            , ConstraintLayout layout12
            , RecyclerView list18
            , RecyclerView list3
            , TextView text20) {
        // ViewDataBinding is constructed before any field is assigned; the count passed through
        // says how many observable fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.barrier = barrier;
        this.image7 = image7;
        this.image9 = image9;
        this.text16 = text16;
        this.text13 = text13;
        this.text10 = text10;
        this.text15 = text15;
        this.text14 = text14;
        this.layout4 = layout4;
        this.input6 = input6;
        this.image2 = image2;
        this.image19 = image19;
        this.image5 = image5;
        this.layout11 = layout11;
        this.layout17 = layout17;
        this.layout12 = layout12;
        this.list18 = list18;
        this.list3 = list3;
        this.text20 = text20;
    }
}
