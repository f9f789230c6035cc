/*
 * Abstract binding base for a toolbar screen with a container, an EditText and a label, bound to
 * one AnnouncementPublishViewModel held in the field mAddress and set through setAddress.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import announcement.AnnouncementPublishViewModel;

import com.mibevo.mall.widget.NToolbar;

public abstract class ToolbarEditBinding extends ViewDataBinding {

    @Bindable
    public AnnouncementPublishViewModel mAddress;

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView label;

    /**
     * Passes the framework arguments up, then stores the four views as final fields.
     */
    public ToolbarEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NToolbar toolbar, FrameLayout container, EditText input, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.input = input;
        this.label = label;
    }
    /**
     * Abstract, so each concrete binding decides how the view model reaches the views.
     */
    public abstract void setAddress(@Nullable AnnouncementPublishViewModel address);

}
