package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of GalleryBinding: the views it binds. The subclass passes the views to the
 * constructor in the order of the fields.
 */
public abstract class GalleryBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backView;

    @NonNull
    public final ImageView rightButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView editView;

    public GalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backView
            , ImageView rightButton
            , RecyclerView recyclerView
            , TextView editView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.rightButton = rightButton;
        this.recyclerView = recyclerView;
        this.editView = editView;
    }
}
