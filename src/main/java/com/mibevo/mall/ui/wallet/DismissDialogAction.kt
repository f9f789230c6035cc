/*
 * Dialog button action that ignores the view and dismisses its dialog.
 */
package com.mibevo.mall.ui.wallet

import android.view.View
import androidx.fragment.app.DialogFragment

val DismissDialogAction: (View, DialogFragment) -> Unit = { _, dialog -> dialog.dismiss() }
