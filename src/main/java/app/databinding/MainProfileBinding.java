/*
 * Stores typed references to the views of a profile layout: three LinearLayout blocks, a
 * RoundImageView avatar and four TextViews, alongside a bindable MainViewModel. The constructor
 * copies each passed view into a final field in the same order as its parameters. setViewModel is
 * abstract, so storing the model and triggering a rebind are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mibevo.mall.ui.main.MainViewModel;
import com.solbebex.baselib.widget.RoundImageView;

/**
 * Base binding for the "mine" tab: the user-info block (avatar and name), a second row, the
 * change-shop block and the web, feedback and setting entries.
 */
public abstract class MainProfileBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout blockUserInfo;

	@NonNull
	public final LinearLayout secondRow;

	@NonNull
	public final LinearLayout blockChangeVendor;

	@NonNull
	public final RoundImageView avatar;

	@NonNull
	public final TextView nameText;

	@NonNull
	public final TextView tvWeb;

	@NonNull
	public final TextView tvFeedback;

	@NonNull
	public final TextView tvSetting;

	@Bindable
	public MainViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * fields by it. The four TextViews share a type, so swapping two arguments compiles but wires
     * the wrong view to a field.
     */
    public MainProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout blockUserInfo, LinearLayout secondRow, LinearLayout blockChangeVendor, RoundImageView avatar, TextView nameText, TextView tvWeb, TextView tvFeedback, TextView tvSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockUserInfo = blockUserInfo;
        this.secondRow = secondRow;
        this.blockChangeVendor = blockChangeVendor;
        this.avatar = avatar;
        this.nameText = nameText;
        this.tvWeb = tvWeb;
        this.tvFeedback = tvFeedback;
        this.tvSetting = tvSetting;
    }

	public abstract void setViewModel(@Nullable MainViewModel viewModel);

}
