package com.mibevo.mall.ui.goods.distribution

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressItemBaseBinding
import app.databinding.DetailBindingBase
import app.databinding.FilterPanelBindingBase
import app.databinding.FragmentDistributionHeaderBinding

// The views the distribution goods screens read, under the names the screens give them. The
// bindings of their layouts hold them under the names of the layouts' slots.

// app_fragment_edit_distribution_goods: the sku list, the change-tips bar (gone without a change
// description) and the two bottom buttons (texts deleteButtonText / actionButtonText).
internal val AddressItemBaseBinding.rv: RecyclerView get() = recyclerView
internal val AddressItemBaseBinding.flChangeTips: FrameLayout get() = descLayout
internal val AddressItemBaseBinding.tvBtnLeft: TextView get() = deleteButtonView
internal val AddressItemBaseBinding.tvBtnRight: TextView get() = actionButtonView

// app_recycle_header_edit_distribution_goods: the group row ("未添加"/"已添加"), the batch-set
// entry (shown only for goods with specs) and the image grid.
internal val FragmentDistributionHeaderBinding.tvGroup: TextView get() = goodsGroupStatusText
internal val FragmentDistributionHeaderBinding.tvBatchSet: TextView get() = specHintText
internal val FragmentDistributionHeaderBinding.rvImages: RecyclerView get() = giftList

// app_recycle_footer_edit_distribution_goods: the tax-tip icon of the single-spec price.
internal val DetailBindingBase.ivTaxTipSingleSpec: ImageView get() = tvCommissionPrice

// app_dialog_batch_set_in_edit_distribution_goods: the confirm button.
internal val FilterPanelBindingBase.tvConfirm: TextView get() = confirmButton
