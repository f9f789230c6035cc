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
 * Base binding for a profile header: three rows holding an avatar and name, level, balance and
 * points texts.
 */
public abstract class MainProfileBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout firstRow;

	@NonNull
	public final LinearLayout secondRow;

	@NonNull
	public final LinearLayout thirdRow;

	@NonNull
	public final RoundImageView avatar;

	@NonNull
	public final TextView nameText;

	@NonNull
	public final TextView levelText;

	@NonNull
	public final TextView balanceText;

	@NonNull
	public final TextView pointsText;

	@Bindable
	public MainViewModel mViewModel;

    /**
     * The binding component, root and local field count go to ViewDataBinding unchanged; the eight
     * views are only stored here.
     */
    public MainProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, RoundImageView avatar, TextView nameText, TextView levelText, TextView balanceText, TextView pointsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.avatar = avatar;
        this.nameText = nameText;
        this.levelText = levelText;
        this.balanceText = balanceText;
        this.pointsText = pointsText;
    }

	public abstract void setViewModel(@Nullable MainViewModel viewModel);

}
