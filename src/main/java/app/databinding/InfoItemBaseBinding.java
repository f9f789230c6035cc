/*
 * Holds the views of an info row, so callers can reach them directly: an outer FrameLayout, an
 * icon, a LinearLayout, and name and value TextViews. No bindable variable is declared, so nothing
 * exists to set beyond the views passed to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    /**
     * Name and value are both TextViews, so they must be passed in this order or the two views are
     * exchanged silently.
     */
    public InfoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView iconView, LinearLayout infoLayout, TextView nameText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.valueText = valueText;
    }

}
