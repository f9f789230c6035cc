package com.mibevo.mall.ui.vendor.setting

import android.widget.LinearLayout
import app.databinding.ScrollFormBinding2

// The entry blocks VendorSettingFragment reads, under the names the screen gives them. The binding
// of app_fragment_vendor_setting holds them as its numbered sections (VendorSettingBinding passes
// layoutName, layoutEmail, layoutWorkTime, layoutPhone, layoutServicePhone, layoutModifyPhone,
// layoutAuthentication, layoutUpload, layoutOpeningDate, layoutAddress in that order); the share
// image, share title, logo and banner take the sections whose names match no block.
internal val ScrollFormBinding2.blockName: LinearLayout get() = section1
internal val ScrollFormBinding2.blockAddress: LinearLayout get() = section10
internal val ScrollFormBinding2.blockServiceMobile: LinearLayout get() = section5
internal val ScrollFormBinding2.blockShareImage: LinearLayout get() = section8
internal val ScrollFormBinding2.blockShareTitle: LinearLayout get() = section3
internal val ScrollFormBinding2.blockLogo: LinearLayout get() = section4
internal val ScrollFormBinding2.blockBanner: LinearLayout get() = section7
internal val ScrollFormBinding2.blockMobile: LinearLayout get() = section6
internal val ScrollFormBinding2.blockEmail: LinearLayout get() = section2

// SetVendorAddressFragment's area row: the top container of app_fragment_set_vendor_address.
internal val app.databinding.NameFormBinding.blockSelectArea: LinearLayout get() = topContainer
