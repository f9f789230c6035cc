package com.mibevo.mall.ui.goods.editor

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.DialogBatchSetInEditGoodsBinding
import app.databinding.GoodsEditorBinding5
import com.mibevo.mall.R

// The views the spec editor reads, under the names the screen gives them.

// app_fragment_edit_goods_spec: the save button and the bottom bar holding it.
internal val GoodsEditorBinding5.tvSave: TextView get() = titleText
internal val GoodsEditorBinding5.flBottom: FrameLayout get() = container

// app_dialog_batch_set_in_edit_goods: the binding holds only the root, so the fields are looked
// up by id.
internal val DialogBatchSetInEditGoodsBinding.skuEditView: EditText get() = root.findViewById(R.id.sku_edit_view)
internal val DialogBatchSetInEditGoodsBinding.codeEditView: EditText get() = root.findViewById(R.id.code_edit_view)
internal val DialogBatchSetInEditGoodsBinding.moneyEditView: EditText get() = root.findViewById(R.id.money_edit_view)
internal val DialogBatchSetInEditGoodsBinding.closeView: android.view.View get() = root.findViewById(R.id.close_view)
internal val DialogBatchSetInEditGoodsBinding.saveView: TextView get() = root.findViewById(R.id.save_view)
