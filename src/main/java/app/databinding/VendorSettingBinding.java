/*
 * Shows a vendor settings entity on a form: name, a status text, share image, phone, email,
 * address, opening date, service phone, logo, banner and vendor type. The view model's
 * vendorSetting LiveData is observed in slot 0. A change there, a new view model or invalidateAll
 * sets a dirty bit, and executeBindings reads the current entity, derives display strings and
 * empty or non-empty branch bits, and writes every bound view in one pass. Empty values get fixed
 * hint texts or "-", and the real-name row is enabled only for real-name types "2" and "3".
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VendorSettingBinding extends ScrollFormBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Bound views take indexes 0 to 15, so the id-only views start at 16. The table ends at
        // 27, which gives the 28-slot array used in the constructor.
        sViewsWithIds.put(com.mibevo.mall.R.id.failLayout, 16);
        sViewsWithIds.put(com.mibevo.mall.R.id.scrollView, 17);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutModifyPhone, 18);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutName, 19);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutAuthentication, 20);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutUpload, 21);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutPhone, 22);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutEmail, 23);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutAddress, 24);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutOpeningDate, 25);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutServicePhone, 26);
        sViewsWithIds.put(com.mibevo.mall.R.id.layoutWorkTime, 27);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRealNameStatus;
    @NonNull
    public final android.widget.ImageView ivShareImage;
    @NonNull
    public final android.widget.TextView tvShareImageHint;
    @NonNull
    public final android.widget.LinearLayout llRealName;
    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvOpeningDate;
    @NonNull
    public final android.widget.TextView tvServiceMobile;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.TextView tvLogoHint;
    @NonNull
    public final android.widget.ImageView ivBanner;
    @NonNull
    public final android.widget.TextView tvBannerHint;
    @NonNull
    public final android.widget.TextView tvVendorType;

    public VendorSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    public VendorSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, used only by the vendorSetting LiveData. The twelve
        // id-only views are passed in the superclass parameter order, not index order, so each
        // cast must match the view actually found at that index.
        super(bindingComponent, root, 1
                , (com.mibevo.mall.widget.NToolbar) bindings[16]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.ScrollView) bindings[17]
        );
        // Each bound view, 0 to 15, is stored in a field and its tag is cleared, since
        // executeBindings writes to all of them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvRealNameStatus = (android.widget.TextView) bindings[10];
        this.tvRealNameStatus.setTag(null);
        this.ivShareImage = (android.widget.ImageView) bindings[11];
        this.ivShareImage.setTag(null);
        this.tvShareImageHint = (android.widget.TextView) bindings[12];
        this.tvShareImageHint.setTag(null);
        this.llRealName = (android.widget.LinearLayout) bindings[13];
        this.llRealName.setTag(null);
        this.tvMobile = (android.widget.TextView) bindings[14];
        this.tvMobile.setTag(null);
        this.tvEmail = (android.widget.TextView) bindings[15];
        this.tvEmail.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvOpeningDate = (android.widget.TextView) bindings[3];
        this.tvOpeningDate.setTag(null);
        this.tvServiceMobile = (android.widget.TextView) bindings[4];
        this.tvServiceMobile.setTag(null);
        this.ivLogo = (android.widget.ImageView) bindings[5];
        this.ivLogo.setTag(null);
        this.tvLogoHint = (android.widget.TextView) bindings[6];
        this.tvLogoHint.setTag(null);
        this.ivBanner = (android.widget.ImageView) bindings[7];
        this.ivBanner.setTag(null);
        this.tvBannerHint = (android.widget.TextView) bindings[8];
        this.tvBannerHint.setTag(null);
        this.tvVendorType = (android.widget.TextView) bindings[9];
        this.tvVendorType.setTag(null);
        setRootTag(root);
        // Called last so all sixteen fields exist before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because every view update in executeBindings is gated
                // on mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 9 is accepted, and its value is cast to the vendor settings view model.
            // Other ids return false.
            if (9 == variableId) {
                setViewModel((app.vendor2.VendorSettingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observable slot, and any other id returns false.
                return onVendorSettingChanged((androidx.lifecycle.MutableLiveData<com.mibevo.mall.repository.entity.VendorSettingEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onVendorSettingChanged(androidx.lifecycle.MutableLiveData<com.mibevo.mall.repository.entity.VendorSettingEntity> vendorSetting, int fieldId) {
        switch (fieldId) {
            // any field of the observed LiveData
            case 0: {
                synchronized(this) {
                        // Any change notification from the LiveData sets bit 0x1, which is inside
                        // mask 0x7, so the whole form is rebound, not single views.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.vendor2.VendorSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass fetch vendorSetting from the new view model and move the
            // slot 0 observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock, so bits set by a change during this pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.vendor2.VendorSettingViewModel viewModel = mViewModel;
        // Every local starts as null or false, so with no view model or no entity the views
        // receive nulls, false, or the texts chosen for the empty case.
        androidx.lifecycle.MutableLiveData<com.mibevo.mall.repository.entity.VendorSettingEntity> viewModelVendorSetting = null;
        com.mibevo.mall.repository.entity.VendorSettingEntity viewModelVendorSettingValue = null;
        java.lang.String viewModelVendorSettingAddress = null;
        java.lang.String viewModelVendorSettingServiceMobile = null;
        java.lang.String viewModelVendorSettingOpeningDate = null;
        java.lang.String viewModelVendorSettingShareImage = null;
        java.lang.String viewModelVendorSettingMobile = null;
        java.lang.String viewModelVendorSettingArea = null;
        java.lang.String viewModelVendorSettingBanner = null;
        java.lang.String viewModelVendorSettingRealNameType = null;
        java.lang.String viewModelVendorSettingVendorType = null;
        java.lang.String viewModelVendorSettingEmail = null;
        java.lang.String viewModelVendorSettingShareTitle = null;
        java.lang.String viewModelVendorSettingLogo = null;
        java.lang.String viewModelVendorSettingName = null;
        java.lang.String viewModelVendorSettingEmailText = null;
        java.lang.String viewModelVendorSettingMobileText = null;
        boolean viewModelVendorSettingServiceMobileIsEmpty = false;
        boolean viewModelVendorSettingShareImageIsEmpty = false;
        boolean viewModelVendorSettingMobileIsEmpty = false;
        boolean viewModelVendorSettingBannerIsEmpty = false;
        boolean viewModelVendorSettingRealNameTypeIsTwo = false;
        boolean viewModelVendorSettingEmailIsEmpty = false;
        boolean viewModelVendorSettingShareTitleIsEmpty = false;
        boolean viewModelVendorSettingLogoIsEmpty = false;
        boolean realNameEnabled = false;
        java.lang.String areaAddressText = null;
        java.lang.String shareImageHintText = null;
        java.lang.String bannerHintText = null;
        java.lang.String shareTitleStatusText = null;
        java.lang.String logoHintText = null;
        java.lang.String serviceMobileText = null;
        java.lang.String emailDisplayText = null;

        // Any of 0x1, 0x2 or 0x4 triggers a full re-read, so the entity is fetched again even when
        // only the view model changed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vendorSetting
                    viewModelVendorSetting = viewModel.getVendorSetting();
                }
                // Registering null when there is no view model removes the observer from the
                // previous LiveData.
                updateLiveDataRegistration(0, viewModelVendorSetting);

                if (viewModelVendorSetting != null) {
                    // read viewModel.vendorSetting.value
                    viewModelVendorSettingValue = viewModelVendorSetting.getValue();
                }

                // With a null entity all thirteen values stay null and every isEmpty flag stays
                // false.
                if (viewModelVendorSettingValue != null) {
                    viewModelVendorSettingAddress = viewModelVendorSettingValue.getAddress();
                    viewModelVendorSettingServiceMobile = viewModelVendorSettingValue.getServiceMobile();
                    viewModelVendorSettingOpeningDate = viewModelVendorSettingValue.getOpeningDate();
                    viewModelVendorSettingShareImage = viewModelVendorSettingValue.getShareImage();
                    viewModelVendorSettingMobile = viewModelVendorSettingValue.getMobile();
                    viewModelVendorSettingArea = viewModelVendorSettingValue.getArea();
                    viewModelVendorSettingBanner = viewModelVendorSettingValue.getBanner();
                    viewModelVendorSettingRealNameType = viewModelVendorSettingValue.getRealNameType();
                    viewModelVendorSettingVendorType = viewModelVendorSettingValue.getVendorType();
                    viewModelVendorSettingEmail = viewModelVendorSettingValue.getEmail();
                    viewModelVendorSettingShareTitle = viewModelVendorSettingValue.getShareTitle();
                    viewModelVendorSettingLogo = viewModelVendorSettingValue.getLogo();
                    viewModelVendorSettingName = viewModelVendorSettingValue.getName();
                }

                // A null service phone counts as not empty and takes the non-empty branch, so it
                // is shown as null, while "" gets the placeholder.
                if (viewModelVendorSettingServiceMobile != null) {
                    viewModelVendorSettingServiceMobileIsEmpty = viewModelVendorSettingServiceMobile.isEmpty();
                }
                // The branch bits 0x8 to 0x40000 are set only on the local copy, never on
                // mDirtyFlags, and tell later blocks which optional value to read. Only 0x80,
                // 0x8000 and 0x20000 are tested afterwards.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelVendorSettingServiceMobileIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.vendorSetting.value.area + viewModel.vendorSetting.value.address
                areaAddressText = (viewModelVendorSettingArea != null ? viewModelVendorSettingArea : "") + (viewModelVendorSettingAddress != null ? viewModelVendorSettingAddress : "");
                if (viewModelVendorSettingShareImage != null) {
                    viewModelVendorSettingShareImageIsEmpty = viewModelVendorSettingShareImage.isEmpty();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelVendorSettingShareImageIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if (viewModelVendorSettingMobile != null) {
                    viewModelVendorSettingMobileIsEmpty = viewModelVendorSettingMobile.isEmpty();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelVendorSettingMobileIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if (viewModelVendorSettingBanner != null) {
                    viewModelVendorSettingBannerIsEmpty = viewModelVendorSettingBanner.isEmpty();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelVendorSettingBannerIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if (viewModelVendorSettingRealNameType != null) {
                    // contentEquals compares the whole text, so "2" matches but " 2" or "02" do
                    // not.
                    viewModelVendorSettingRealNameTypeIsTwo = viewModelVendorSettingRealNameType.contentEquals("2");
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelVendorSettingRealNameTypeIsTwo) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // A null email counts as not empty, so getEmailText is still called and its result
                // is shown.
                if (viewModelVendorSettingEmail != null) {
                    viewModelVendorSettingEmailIsEmpty = viewModelVendorSettingEmail.isEmpty();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelVendorSettingEmailIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (viewModelVendorSettingShareTitle != null) {
                    viewModelVendorSettingShareTitleIsEmpty = viewModelVendorSettingShareTitle.isEmpty();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelVendorSettingShareTitleIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if (viewModelVendorSettingLogo != null) {
                    viewModelVendorSettingLogoIsEmpty = viewModelVendorSettingLogo.isEmpty();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelVendorSettingLogoIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Each hint picks one of two fixed texts: the first when the image URL is empty,
                // the second when it is non-empty or null.
                shareImageHintText = ((viewModelVendorSettingShareImageIsEmpty) ? ("\u4e0a\u4f20\u5206\u4eab\u56fe\u7247") : ("\u6bd4\u4f8b\u4e3a5:4"));
                bannerHintText = ((viewModelVendorSettingBannerIsEmpty) ? ("\u4e0a\u4f20\u5e97\u94fa\u6761\u5e45") : ("\u6bd4\u4f8b\u4e3a2:1"));
                // This text goes to tvRealNameStatus but is chosen by whether shareTitle is empty.
                // It uses the same literal as the empty service-phone case.
                shareTitleStatusText = ((viewModelVendorSettingShareTitleIsEmpty) ? ("\u672a\u586b\u5199") : ("\u5df2\u586b\u5199"));
                logoHintText = ((viewModelVendorSettingLogoIsEmpty) ? ("\u4e0a\u4f20\u5e97\u94faLOGO") : ("\u6bd4\u4f8b\u4e3a1:1"));
        }
        // emailText is read only when the email is not empty, so an empty email never calls
        // getEmailText and shows "-" instead.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModelVendorSettingValue != null) {
                    // read viewModel.vendorSetting.value.emailText
                    viewModelVendorSettingEmailText = viewModelVendorSettingValue.getEmailText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // An empty service phone shows a fixed text; otherwise the raw value, null
                // included, is shown.
                serviceMobileText = ((viewModelVendorSettingServiceMobileIsEmpty) ? ("\u672a\u586b\u5199") : (viewModelVendorSettingServiceMobile));
        }
        // mobileText is read only for a non-empty or null mobile. For example, mobile "" skips
        // this read and is given "-" below.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (viewModelVendorSettingValue != null) {
                    // read viewModel.vendorSetting.value.mobileText
                    viewModelVendorSettingMobileText = viewModelVendorSettingValue.getMobileText();
                }
        }
        // Reached only when realNameType is not "2". Here the row is enabled for "3" and stays
        // disabled for null or any other value.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModelVendorSettingRealNameType != null) {
                    realNameEnabled = viewModelVendorSettingRealNameType.contentEquals("3");
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                emailDisplayText = ((viewModelVendorSettingEmailIsEmpty) ? ("-") : (viewModelVendorSettingEmailText));
                // Type "2" enables the row here, so both "2" and "3" end up enabling it.
                if (viewModelVendorSettingRealNameTypeIsTwo) {
                        realNameEnabled = true;
                }
                if (viewModelVendorSettingMobileIsEmpty) {
                        // "-" replaces mobileText only when the mobile is empty, in which case
                        // mobileText was never read.
                        viewModelVendorSettingMobileText = "-";
                }
        }
        else {
                // With no dirty bits these locals are reset, but the view block below is skipped
                // as well.
                viewModelVendorSettingMobileText = null;
                emailDisplayText = null;
                realNameEnabled = false;
        }
        // All sixteen views are written together whenever any 0x7 bit is set; there is no
        // per-field update.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelVendorSettingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealNameStatus, shareTitleStatusText);
            // Each image call passes the URL, which may be null or empty, two float values that
            // differ per view, and the same placeholder drawable looked up from that view's
            // context.
            app.imageload.ImageUrlKt.setImageUrl(this.ivShareImage, viewModelVendorSettingShareImage, 40f, 32f, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivShareImage.getContext(), com.mibevo.mall.R.drawable.app_bg_holder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareImageHint, shareImageHintText);
            // The row's enabled state comes from the real-name type, while the status text above
            // comes from shareTitle.
            app.share.ViewBindingAdapters.setEnabled(this.llRealName, realNameEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, viewModelVendorSettingMobileText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, emailDisplayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, areaAddressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpeningDate, viewModelVendorSettingOpeningDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceMobile, serviceMobileText);
            app.imageload.ImageUrlKt.setImageUrl(this.ivLogo, viewModelVendorSettingLogo, 32f, 32f, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivLogo.getContext(), com.mibevo.mall.R.drawable.app_bg_holder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogoHint, logoHintText);
            app.imageload.ImageUrlKt.setImageUrl(this.ivBanner, viewModelVendorSettingBanner, 64f, 32f, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBanner.getContext(), com.mibevo.mall.R.drawable.app_bg_holder), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBannerHint, bannerHintText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVendorType, viewModelVendorSettingVendorType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vendorSetting
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): banner not empty
        flag 4 (0x10L): banner empty
        flag 5 (0x20L): logo not empty
        flag 6 (0x40L): logo empty
        flag 7 (0x80L): email not empty
        flag 8 (0x100L): email empty
        flag 9 (0x200L): shareTitle not empty
        flag 10 (0x400L): shareTitle empty
        flag 11 (0x800L): shareImage not empty
        flag 12 (0x1000L): shareImage empty
        flag 13 (0x2000L): serviceMobile not empty
        flag 14 (0x4000L): serviceMobile empty
        flag 15 (0x8000L): realNameType is not "2"
        flag 16 (0x10000L): realNameType is "2"
        flag 17 (0x20000L): mobile not empty
        flag 18 (0x40000L): mobile empty
    flag mapping end*/
}
