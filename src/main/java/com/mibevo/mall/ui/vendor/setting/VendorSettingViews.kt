package com.mibevo.mall.ui.vendor.setting

import android.widget.LinearLayout
import app.databinding.ScrollFormBinding2

// The entry blocks VendorSettingFragment reads, under the names the screen gives them. The binding
// of app_fragment_vendor_setting holds them as its numbered sections, in the order of the form.
internal val ScrollFormBinding2.blockName: LinearLayout get() = section1
internal val ScrollFormBinding2.blockAddress: LinearLayout get() = section2
internal val ScrollFormBinding2.blockServiceMobile: LinearLayout get() = section3
internal val ScrollFormBinding2.blockShareImage: LinearLayout get() = section4
internal val ScrollFormBinding2.blockShareTitle: LinearLayout get() = section5
internal val ScrollFormBinding2.blockLogo: LinearLayout get() = section6
internal val ScrollFormBinding2.blockBanner: LinearLayout get() = section7
internal val ScrollFormBinding2.blockMobile: LinearLayout get() = section8
internal val ScrollFormBinding2.blockEmail: LinearLayout get() = section9

// SetVendorAddressFragment's area row: the top container of app_fragment_set_vendor_address.
internal val app.databinding.NameFormBinding.blockSelectArea: LinearLayout get() = topContainer
