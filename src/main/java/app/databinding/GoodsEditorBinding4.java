/*
 * Two-way binds a goods editor form to two view models: a GoodsEditViewModel held as editor state,
 * and an app.classify.GoodsEditViewModel held as form data. Setters and LiveData change callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes those bits,
 * reads just the LiveData whose bits are set, re-registers their observers and pushes the values
 * into views. In the other direction, the InverseBindingListener fields copy checkbox states and
 * edit-field text back into editor-state LiveData; executeBindings attaches them when the
 * invalidate-all bit is present. Bit k (0–27) is LiveData observer slot k, bits 28 and 29 are the
 * two variables, bit 30 is invalidateAll, and higher bits are set during a pass to choose
 * follow-up reads.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.share.SingleSelectEntity;
import app.share.ViewBindingAdapters;

import com.mibevo.mall.repository.entity.ClassEntity;
import com.mibevo.mall.repository.entity.GoodsForUploadEntity;
import com.mibevo.mall.ui.goods.editor.GoodsEditViewModel;
import com.mibevo.mall.widget.NToolbar;
import com.mibevo.mall.widget.NoEmojiEditText;

import java.util.List;

/**
 * Most views (checkBox1–4, the seven edit fields, imageFrame1–10, contentLayout, titleText5–7) and
 * the mEditorState and mFormData fields live in GoodsEditBaseBinding and reach it through the
 * super constructor. The views declared here are the ones this class assigns itself from the
 * bindings array.
 */
public class GoodsEditorBinding4 extends GoodsEditBaseBinding  {

    /**
     * Stays null because the layout maps no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 43–62 of the bindings array, for views located by id rather than by
     * binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final View dividerView;
    /**
     * Shows the app_added or app_not_added string, chosen from the form data's hasSpecs toggle.
     */
    @NonNull
    public final TextView statusTextView;
    /**
     * optionFrameOne to optionFrameFive, together with dividerView, are passed the editor state's
     * hasSpecs value as their visibility flag.
     */
    @NonNull
    public final FrameLayout optionFrameOne;
    @NonNull
    public final FrameLayout optionFrameTwo;
    @NonNull
    public final FrameLayout optionFrameThree;
    @NonNull
    public final FrameLayout optionFrameFour;
    @NonNull
    public final FrameLayout optionFrameFive;
    /**
     * Passed notCodeTwo, so it is hidden when the selected class code is "2".
     */
    @NonNull
    public final ConstraintLayout extraLayout;
    @NonNull
    public final TextView titleTextView;
    /**
     * Passed hasGoodsIdValue as its visibility flag, as is iconImageView.
     */
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final TextView classNameTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView priceTextView;
    /**
     * Two-way bound to expectOnSaleEnabled through optionCheckedListener and the setChecked call
     * under bit 27.
     */
    @NonNull
    public final AppCompatCheckBox optionCheckBox;
    /**
     * Passed notCodeThree, so it is hidden only when the selected class code is "3".
     */
    @NonNull
    public final ConstraintLayout classContainer;
    @NonNull
    public final TextView countTextView;
    /**
     * Two-way bound to membershipDiscount through secondOptionCheckedListener.
     */
    @NonNull
    public final AppCompatCheckBox secondOptionCheckBox;
    /**
     * Two-way bound to supplierRemark through inputTextListener and the setText call under bit 8.
     */
    @NonNull
    public final EditText inputEditText;
    /**
     * Shows the title of the form data's selected template, or null when no template is selected.
     */
    @NonNull
    public final TextView descriptionTextView;
    /**
     * Shows one of two fixed labels, chosen by whether the form data's introduce list is empty.
     */
    @NonNull
    public final TextView hintTextView;
    @NonNull
    public final ImageView iconImageView;
    /**
     * Comes from slot 0 of the bindings array, which is the layout root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Two-way bound to the editor state's hasSpecs. Its checked state also drives the option
     * frames' visibility.
     */
    @NonNull
    public final AppCompatCheckBox selectAllCheckBox;

    /**
     * checkBox2 and checkBox4 both write the same virtualAfterSale toggle, so they behave as a
     * pair: checking checkBox4 stores true and checking checkBox2 stores false. For example, when
     * the value is true, checkBox2 is unchecked and clickable. Tapping it stores false, and the
     * next rebind checks checkBox2 and unchecks checkBox4.
     */
    public InverseBindingListener secondCheckedListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the box shows the inverse of virtualAfterSale
            boolean virtualAfterSaleCheckBoxChecked = GoodsEditorBinding4.this.checkBox2.isChecked();
            // Reads the editor state at the moment of the change. If no view model is set yet, or
            // the getter returns null, the user's change is dropped and the view model keeps its
            // old value.
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                ToggleLiveData virtualAfterSale = currentVM.getVirtualAfterSale();
                if (virtualAfterSale != null) {
                    // The write wakes the slot 5 observer, which sets bit 0x20 and schedules a
                    // rebind. CompoundButtonBindingAdapter.setChecked leaves a box alone when it
                    // already has the requested state, so the round trip does not loop.
                    virtualAfterSale.setValue(!virtualAfterSaleCheckBoxChecked);
                }
            }
        }
    };

    /**
     * The name of the edit field does not match the property it is bound to. noteEdit writes
     * getBrandName, and executeBindings fills it from the same LiveData. Keep the two sides paired,
     * or edits and displayed text drift apart.
     */
    public InverseBindingListener seventhTextListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the field's current text into a String.
            String noteEditTextViewGetTextString = TextViewBindingAdapter.getTextString(GoodsEditorBinding4.this.noteEdit);
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                StringLiveData noteText = currentVM.getBrandName();
                if (noteText != null) {
                    // The write wakes observer slot 7 (bit 0x80). The following rebind calls
                    // setText on noteEdit with the same string, and TextViewBindingAdapter.setText
                    // returns early for unchanged text, so the cursor is not reset.
                    noteText.setValue(noteEditTextViewGetTextString);
                }
            }
        }
    };

    /**
     * nameEdit writes getBrandNameInput. Its read side is observer slot 13 (bit 0x2000), which
     * sets nameEdit's text. If you change one side, change the other to the same LiveData.
     */
    public InverseBindingListener firstTextListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameEditTextViewGetTextString = TextViewBindingAdapter.getTextString(GoodsEditorBinding4.this.nameEdit);
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                StringLiveData brandNameInput = currentVM.getBrandNameInput();
                if (brandNameInput != null) {
                    brandNameInput.setValue(nameEditTextViewGetTextString);
                }
            }
        }
    };

    /**
     * Copies optionCheckBox's checked state into expectOnSaleEnabled (observer slot 27, bit
     * 0x8000000). The rebind that follows sets the box to the same state.
     */
    public InverseBindingListener optionCheckedListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean optionCheckBoxChecked = GoodsEditorBinding4.this.optionCheckBox.isChecked();
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                ToggleLiveData expectOnSaleEnabled = currentVM.getExpectOnSaleEnabled();
                if (expectOnSaleEnabled != null) {
                    expectOnSaleEnabled.setValue(optionCheckBoxChecked);
                }
            }
        }
    };

    /**
     * stockEdit is two-way bound to getGoodsName. Its reverse side is the setText at 1263.
     */
    public InverseBindingListener thirdTextListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            String stockEditTextViewGetTextString = TextViewBindingAdapter.getTextString(GoodsEditorBinding4.this.stockEdit);
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                // The read side of this pair is observer slot 18 (bit 0x40000): executeBindings
                // sets stockEdit's text from the same getGoodsName value.
                StringLiveData nameText = currentVM.getGoodsName();
                if (nameText != null) {
                    nameText.setValue(stockEditTextViewGetTextString);
                }
            }
        }
    };

    /**
     * Copies inputEditText's text into getSupplierRemark. Observer slot 8 (bit 0x100) carries the
     * value back to the same field.
     */
    public InverseBindingListener inputTextListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputEditTextViewGetTextString = TextViewBindingAdapter.getTextString(GoodsEditorBinding4.this.inputEditText);
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                StringLiveData supplierRemark = currentVM.getSupplierRemark();
                if (supplierRemark != null) {
                    supplierRemark.setValue(inputEditTextViewGetTextString);
                }
            }
        }
    };

    /**
     * barcodeEdit writes getStockCount. Observer slot 4 (bit 0x10) fills barcodeEdit from the same
     * LiveData, so the names of the field and the property differ while both sides stay paired.
     */
    public InverseBindingListener sixthTextListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            String barcodeEditTextViewGetTextString = TextViewBindingAdapter.getTextString(GoodsEditorBinding4.this.barcodeEdit);
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                StringLiveData stockCount = currentVM.getStockCount();
                if (stockCount != null) {
                    stockCount.setValue(barcodeEditTextViewGetTextString);
                }
            }
        }
    };

    /**
     * Copies secondOptionCheckBox into membershipDiscount, which observer slot 16 (bit 0x10000)
     * reads back into the same box.
     */
    public InverseBindingListener secondOptionCheckedListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean secondOptionCheckBoxChecked = GoodsEditorBinding4.this.secondOptionCheckBox.isChecked();
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                ToggleLiveData membershipDiscount = currentVM.getMembershipDiscount();
                if (membershipDiscount != null) {
                    membershipDiscount.setValue(secondOptionCheckBoxChecked);
                }
            }
        }
    };

    /**
     * priceEdit writes getSupplyPrice, and observer slot 2 (bit 0x4) sets priceEdit's text from
     * it.
     */
    public InverseBindingListener secondTextListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            String priceEditTextViewGetTextString = TextViewBindingAdapter.getTextString(GoodsEditorBinding4.this.priceEdit);
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                StringLiveData supplyPrice = currentVM.getSupplyPrice();
                if (supplyPrice != null) {
                    supplyPrice.setValue(priceEditTextViewGetTextString);
                }
            }
        }
    };

    /**
     * Copies checkBox3 into needIdCardInfo, which observer slot 1 (bit 0x2) reads back into
     * checkBox3.
     */
    public InverseBindingListener thirdCheckedListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBox3Checked = GoodsEditorBinding4.this.checkBox3.isChecked();
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                ToggleLiveData needIdCardInfo = currentVM.getNeedIdCardInfo();
                if (needIdCardInfo != null) {
                    needIdCardInfo.setValue(checkBox3Checked);
                }
            }
        }
    };

    /**
     * skuEdit writes getPrice. Observer slot 21 (bit 0x200000) fills skuEdit from the same
     * LiveData.
     */
    public InverseBindingListener fifthTextListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            String skuEditTextViewGetTextString = TextViewBindingAdapter.getTextString(GoodsEditorBinding4.this.skuEdit);
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                StringLiveData price = currentVM.getPrice();
                if (price != null) {
                    price.setValue(skuEditTextViewGetTextString);
                }
            }
        }
    };

    /**
     * Writing hasSpecs here also changes layout: the rebind for observer slot 14 (bit 0x4000)
     * shows or hides the option frames, dividerView and imageFrame9.
     */
    public InverseBindingListener selectAllCheckedListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean selectAllCheckBoxChecked = GoodsEditorBinding4.this.selectAllCheckBox.isChecked();
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                ToggleLiveData hasSpecs = currentVM.getHasSpecs();
                if (hasSpecs != null) {
                    hasSpecs.setValue(selectAllCheckBoxChecked);
                }
            }
        }
    };

    /**
     * getWeight returns a plain MutableLiveData<String>, unlike the other text fields. Observer
     * slot 11 (bit 0x800) carries the value back into weightEdit.
     */
    public InverseBindingListener fourthTextListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            String weightEditTextViewGetTextString = TextViewBindingAdapter.getTextString(GoodsEditorBinding4.this.weightEdit);
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                MutableLiveData<String> weight = currentVM.getWeight();
                if (weight != null) {
                    weight.setValue(weightEditTextViewGetTextString);
                }
            }
        }
    };

    /**
     * Writes checkBox4's state to virtualAfterSale as is. The rebind leaves checkBox4 clickable
     * only while the value is false, so a checked checkBox4 cannot be unchecked directly; the user
     * clears it by checking checkBox2.
     */
    public InverseBindingListener fourthCheckedListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBox4Checked = GoodsEditorBinding4.this.checkBox4.isChecked();
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                ToggleLiveData virtualAfterSale = currentVM.getVirtualAfterSale();
                if (virtualAfterSale != null) {
                    virtualAfterSale.setValue(checkBox4Checked);
                }
            }
        }
    };

    /**
     * Copies checkBox1 into needIdCardImage, which observer slot 10 (bit 0x400) reads back into
     * checkBox1.
     */
    public InverseBindingListener firstCheckedListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checkBox = GoodsEditorBinding4.this.checkBox1.isChecked();
            GoodsEditViewModel currentVM = GoodsEditorBinding4.this.mEditorState;
            if (currentVM != null) {
                ToggleLiveData needIdCardImage = currentVM.getNeedIdCardImage();
                if (needIdCardImage != null) {
                    needIdCardImage.setValue(checkBox);
                }
            }
        }
    };
    /**
     * Pending-change bitmask, read and written only inside synchronized(this). It starts with
     * every bit set, but the constructor's invalidateAll replaces that with bit 30 alone.
     * executeBindings swaps it to zero and works from the copy it took.
     */
    public long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings has nothing to map from this table.
        sIncludes = null;
        // The indexes 43–62 lie above the tagged views' slots 0–42, so the two ways of locating
        // views fill separate parts of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 43);
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_view, 44);
        sViewsWithIds.put(com.mibevo.mall.R.id.spec_list, 45);
        sViewsWithIds.put(com.mibevo.mall.R.id.extra_frame, 46);
        sViewsWithIds.put(com.mibevo.mall.R.id.cover_image, 47);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_frame5, 48);
        sViewsWithIds.put(com.mibevo.mall.R.id.title_text2, 49);
        sViewsWithIds.put(com.mibevo.mall.R.id.title_text1, 50);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_frame10, 51);
        sViewsWithIds.put(com.mibevo.mall.R.id.title_text11, 52);
        sViewsWithIds.put(com.mibevo.mall.R.id.title_text8, 53);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider2, 54);
        sViewsWithIds.put(com.mibevo.mall.R.id.title_text9, 55);
        sViewsWithIds.put(com.mibevo.mall.R.id.title_text10, 56);
        sViewsWithIds.put(com.mibevo.mall.R.id.divider1, 57);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_frame7, 58);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_frame6, 59);
        sViewsWithIds.put(com.mibevo.mall.R.id.image_frame3, 60);
        sViewsWithIds.put(com.mibevo.mall.R.id.title_text3, 61);
        sViewsWithIds.put(com.mibevo.mall.R.id.title_text4, 62);
    }


    /**
     * Inflation entry point. mapBindings walks the root's view tree into a 63-slot array, placing
     * tagged views by their tag index and id-only views by sViewsWithIds, and passes that array to
     * the other constructor.
     */
    public GoodsEditorBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }

    /**
     * Takes an already-filled view array. Each cast must match the view type the layout has at
     * that index, or construction throws ClassCastException.
     */
    public GoodsEditorBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 28 passed to the super constructor is the number of LiveData observer slots. It
        // matches onFieldChange's cases 0–27 and the ids used with updateLiveDataRegistration.
        super(bindingComponent, root, 28
                , (NToolbar) bindings[43]
                , (ImageView) bindings[47]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[27]
                , (FrameLayout) bindings[60]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[48]
                , (FrameLayout) bindings[59]
                , (FrameLayout) bindings[58]
                , (FrameLayout) bindings[29]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[51]
                , (AppCompatCheckBox) bindings[36]
                , (AppCompatCheckBox) bindings[26]
                , (AppCompatCheckBox) bindings[35]
                , (AppCompatCheckBox) bindings[25]
                , (View) bindings[57]
                , (View) bindings[54]
                , (NoEmojiEditText) bindings[8]
                , (EditText) bindings[17]
                , (EditText) bindings[4]
                , (EditText) bindings[23]
                , (EditText) bindings[15]
                , (EditText) bindings[19]
                , (EditText) bindings[21]
                , (FrameLayout) bindings[46]
                , (LinearLayout) bindings[42]
                , (RecyclerView) bindings[45]
                , (ScrollView) bindings[44]
                , (TextView) bindings[50]
                , (TextView) bindings[49]
                , (TextView) bindings[61]
                , (TextView) bindings[62]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[53]
                , (TextView) bindings[55]
                , (TextView) bindings[56]
                , (TextView) bindings[52]);
        // Clears the tags that mapBindings read to place each view, so views that carry binding
        // expressions end up with no tag.
        this.checkBox1.setTag(null);
        this.checkBox2.setTag(null);
        this.checkBox3.setTag(null);
        this.checkBox4.setTag(null);
        this.contentLayout.setTag(null);
        this.imageFrame1.setTag(null);
        this.imageFrame2.setTag(null);
        this.imageFrame4.setTag(null);
        this.imageFrame8.setTag(null);
        this.imageFrame9.setTag(null);
        this.nameEdit.setTag(null);
        this.priceEdit.setTag(null);
        this.stockEdit.setTag(null);
        this.weightEdit.setTag(null);
        this.skuEdit.setTag(null);
        this.barcodeEdit.setTag(null);
        this.noteEdit.setTag(null);
        // Each view declared here is taken from its fixed array slot before its tag is cleared, so
        // it is non-null once the constructor finishes.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectAllCheckBox = (AppCompatCheckBox) bindings[10];
        this.selectAllCheckBox.setTag(null);
        this.dividerView = (View) bindings[11];
        this.dividerView.setTag(null);
        this.statusTextView = (TextView) bindings[13];
        this.statusTextView.setTag(null);
        this.optionFrameOne = (FrameLayout) bindings[14];
        this.optionFrameOne.setTag(null);
        this.optionFrameTwo = (FrameLayout) bindings[16];
        this.optionFrameTwo.setTag(null);
        this.optionFrameThree = (FrameLayout) bindings[18];
        this.optionFrameThree.setTag(null);
        this.optionFrameFour = (FrameLayout) bindings[20];
        this.optionFrameFour.setTag(null);
        this.optionFrameFive = (FrameLayout) bindings[22];
        this.optionFrameFive.setTag(null);
        this.extraLayout = (ConstraintLayout) bindings[24];
        this.extraLayout.setTag(null);
        this.titleTextView = (TextView) bindings[28];
        this.titleTextView.setTag(null);
        this.arrowImageView = (ImageView) bindings[3];
        this.arrowImageView.setTag(null);
        this.classNameTextView = (TextView) bindings[30];
        this.classNameTextView.setTag(null);
        this.subtitleTextView = (TextView) bindings[31];
        this.subtitleTextView.setTag(null);
        this.priceTextView = (TextView) bindings[32];
        this.priceTextView.setTag(null);
        this.optionCheckBox = (AppCompatCheckBox) bindings[33];
        this.optionCheckBox.setTag(null);
        this.classContainer = (ConstraintLayout) bindings[34];
        this.classContainer.setTag(null);
        this.countTextView = (TextView) bindings[37];
        this.countTextView.setTag(null);
        this.secondOptionCheckBox = (AppCompatCheckBox) bindings[38];
        this.secondOptionCheckBox.setTag(null);
        this.inputEditText = (EditText) bindings[39];
        this.inputEditText.setTag(null);
        this.descriptionTextView = (TextView) bindings[40];
        this.descriptionTextView.setTag(null);
        this.hintTextView = (TextView) bindings[41];
        this.hintTextView.setTag(null);
        this.iconImageView = (ImageView) bindings[7];
        this.iconImageView.setTag(null);
        this.titleText5.setTag(null);
        this.titleText6.setTag(null);
        this.titleText7.setTag(null);
        // Ties the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // Called after every view field is assigned, so the first executeBindings can touch all
        // views. Setting bit 30 also makes it attach the inverse-binding listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Every section of executeBindings that reads a variable tests a mask
     * containing bit 30, and the listener-attaching block tests bit 30 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any bits already pending are dropped, because bit
            // 30 already covers every section they would have triggered.
            mDirtyFlags = 0x40000000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, including bits set by a setter or observer callback whose
     * rebind has not yet run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 9 to the editor state and id 3 to the form data. Any other id leaves both
     * untouched and returns false. A value of the wrong type for id 9 or id 3 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setEditorState((GoodsEditViewModel) variable);
        } else if (3 == variableId) {
            setFormData((app.classify.GoodsEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference before raising bit 29, so the rebind sees the new object. Bit 29 is
     * part of every form-data mask (0x6…), so all four form-data LiveData are re-read and
     * re-registered.
     */
    @Override
    public void setFormData(@Nullable app.classify.GoodsEditViewModel FormData) {
        this.mFormData = FormData;
        synchronized (this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Uses property id 3, the same id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 28 is part of every editor-state mask (0x5…), so replacing the view model re-reads every
     * editor LiveData, moves the observers to the new object and repaints the dependent views.
     */
    @Override
    public void setEditorState(@Nullable GoodsEditViewModel EditorState) {
        this.mEditorState = EditorState;
        synchronized (this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when the LiveData registered in slot localFieldId emits. Case k calls a handler that
     * sets bit 1<<k; for example, case 5 sets 0x20 for virtualAfterSale. The handler names do not
     * match the data they track: onChangeLabel handles supplyPrice, and onChangeClassEntity
     * handles the form data's selected class. A true result asks for a rebind, and a slot outside
     * 0–27 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeClassEntity((MutableLiveData<ClassEntity>) object, fieldId);
            case 1:
                return onChangeFirstFlag((ToggleLiveData) object, fieldId);
            case 2:
                return onChangeLabel((StringLiveData) object, fieldId);
            case 3:
                return onChangePriceText((StringLiveData) object, fieldId);
            case 4:
                return onChangeNameText((StringLiveData) object, fieldId);
            case 5:
                return onChangeMainFlag((ToggleLiveData) object, fieldId);
            case 6:
                return onChangeSizeText((StringLiveData) object, fieldId);
            case 7:
                return onChangeDescription((StringLiveData) object, fieldId);
            case 8:
                return onChangeNoteText((StringLiveData) object, fieldId);
            case 9:
                return onChangeIntroductions((MutableLiveData<List<GoodsForUploadEntity.GoodsIntroduceEntity>>) object, fieldId);
            case 10:
                return onChangeCountFlag((ToggleLiveData) object, fieldId);
            case 11:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeSubtitle((StringLiveData) object, fieldId);
            case 13:
                return onChangeCodeText((StringLiveData) object, fieldId);
            case 14:
                return onChangeSaleFlag((ToggleLiveData) object, fieldId);
            case 15:
                return onChangeVisibleFlag((ToggleLiveData) object, fieldId);
            case 16:
                return onChangeEnabledFlag((ToggleLiveData) object, fieldId);
            case 17:
                return onChangeUnitText((StringLiveData) object, fieldId);
            case 18:
                return onChangeTotalPrice((StringLiveData) object, fieldId);
            case 19:
                return onChangeGroupList((MutableLiveData<List<String>>) object, fieldId);
            case 20:
                return onChangeCategoryFlag((ToggleLiveData) object, fieldId);
            case 21:
                return onChangeStockStatus((StringLiveData) object, fieldId);
            case 22:
                return onChangeBrand((StringLiveData) object, fieldId);
            case 23:
                return onChangeSelectedClass((MutableLiveData<ClassEntity>) object, fieldId);
            case 24:
                return onChangeDetailTitle((MutableLiveData<SingleSelectEntity>) object, fieldId);
            case 25:
                return onChangeExtraFlag((ToggleLiveData) object, fieldId);
            case 26:
                return onChangeHaveFlag((ToggleLiveData) object, fieldId);
            case 27:
                return onChangeMaxCount((ToggleLiveData) object, fieldId);
        }
        // Returns false for a slot outside 0–27, so such a change asks for no rebind.
        return false;
    }

    /**
     * Slot 0, the form data's getSelectedClass, which feeds classNameTextView. Each handler
     * ignores every field id but 0, which is the id LiveData observers report, and returns false
     * for the others.
     */
    public final boolean onChangeClassEntity(MutableLiveData<ClassEntity> ClassEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, needIdCardImage, which drives checkBox1.
     */
    public final boolean onChangeCountFlag(ToggleLiveData CountFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, stockReduceDesc, which feeds priceTextView.
     */
    public final boolean onChangeSubtitle(StringLiveData Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, the form data's introduce list, which chooses hintTextView's label.
     */
    public final boolean onChangeIntroductions(MutableLiveData<List<GoodsForUploadEntity.GoodsIntroduceEntity>> Introductions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, brandNameInput, which fills nameEdit.
     */
    public final boolean onChangeCodeText(StringLiveData CodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24, the form data's selected template, whose title goes to descriptionTextView.
     */
    public final boolean onChangeDetailTitle(MutableLiveData<SingleSelectEntity> DetailTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20, the form data's hasSpecs. It is separate from the editor state's hasSpecs in slot
     * 14 and only chooses statusTextView's string.
     */
    public final boolean onChangeCategoryFlag(ToggleLiveData CategoryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, supplyPrice, which fills priceEdit.
     */
    public final boolean onChangeLabel(StringLiveData Label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27, expectOnSaleEnabled, which drives optionCheckBox.
     */
    public final boolean onChangeMaxCount(ToggleLiveData MaxCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25, getEditable. Together with hasGoodsId it decides contentLayout's visibility.
     */
    public final boolean onChangeExtraFlag(ToggleLiveData ExtraFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, deliveryTypeText, which feeds titleTextView.
     */
    public final boolean onChangeSizeText(StringLiveData SizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26, hasGoodsId. It affects clickability of imageFrame1 and imageFrame4, arrowImageView
     * and iconImageView, and contentLayout.
     */
    public final boolean onChangeHaveFlag(ToggleLiveData HaveFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, stockCount, which fills barcodeEdit.
     */
    public final boolean onChangeNameText(StringLiveData NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, virtualAfterSale, which drives both checkBox2 and checkBox4.
     */
    public final boolean onChangeMainFlag(ToggleLiveData MainFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, getBrandName, which fills noteEdit.
     */
    public final boolean onChangeDescription(StringLiveData Description, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, supplierRemark, which fills inputEditText.
     */
    public final boolean onChangeNoteText(StringLiveData NoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21, getPrice, which fills skuEdit.
     */
    public final boolean onChangeStockStatus(StringLiveData StockStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22, stockReduceLabel, which feeds subtitleTextView.
     */
    public final boolean onChangeBrand(StringLiveData Brand, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, expectOnSaleTimeText, which feeds countTextView.
     */
    public final boolean onChangePriceText(StringLiveData PriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23, the editor state's selected class. Its code and name drive several visibility
     * toggles and titleText6.
     */
    public final boolean onChangeSelectedClass(MutableLiveData<ClassEntity> SelectedClass, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, the editor state's hasSpecs.
     */
    public final boolean onChangeSaleFlag(ToggleLiveData SaleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, needIdCardInfo, which drives checkBox3.
     */
    public final boolean onChangeFirstFlag(ToggleLiveData FirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, weight, which fills weightEdit.
     */
    public final boolean onChangeTitleText(MutableLiveData<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, getPickupOnly. It takes part only in imageFrame8's visibility.
     */
    public final boolean onChangeVisibleFlag(ToggleLiveData VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, membershipDiscount, which drives secondOptionCheckBox.
     */
    public final boolean onChangeEnabledFlag(ToggleLiveData EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, classificationName, which feeds titleText5.
     */
    public final boolean onChangeUnitText(StringLiveData UnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, getGoodsName, which fills stockEdit.
     */
    public final boolean onChangeTotalPrice(StringLiveData TotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, groupIds, which chooses titleText7's label.
     */
    public final boolean onChangeGroupList(MutableLiveData<List<String>> GroupList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two passes. First it computes values only for sections whose mask meets the dirty
     * bits, registering each LiveData it reads in its slot. Then it calls view setters under the
     * same masks. A section reading a LiveData with a null view model registers null in that slot
     * and uses null or false as the value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared in one locked step. A change arriving during the pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once into locals, so a setter called during the pass cannot mix
        // values from two different view models.
        GoodsEditViewModel currentVM = mEditorState;
        app.classify.GoodsEditViewModel formData = mFormData;
        String supplierRemarkValue;
        String stockCountValue;
        String deliveryTypeTextValue;
        String noteTextValue;
        String classificationNameValue;
        String groupIdsText;
        String priceValue;
        String expectOnSaleTimeTextValue;
        boolean notCodeThree;
        boolean notHasGoodsId;
        String supplyPriceValue;
        String stockReduceDescValue;
        boolean membershipDiscountValue;
        boolean needIdCardInfoValue;
        String stockReduceLabelValue;
        boolean notCodeTwo;
        String brandNameInputValue;
        boolean hasSpecsValue;
        String nameTextValue;
        boolean expectOnSaleEnabledValue;
        Boolean hasGoodsIdBoxed;
        String weightValue;
        boolean extraFlagValue;
        ToggleLiveData hasGoodsIdLiveData;
        boolean noSpecs;
        String selectedClassName;
        boolean isCodeTwo;
        boolean needIdCardImageValue;
        boolean hasGoodsIdValue;
        boolean notVirtualAfterSale;
        boolean virtualAfterSaleValue;
        // The union of all editor-state masks: bits 1–8, 10–19, 21–23 and 25–28, plus 30. It
        // excludes the form-data bits 0, 9, 20, 24 and 29. When no bit matches, the else branch
        // fills every local with null or false. No editor-state setter below runs in that case,
        // because each setter's mask falls inside this union.
        if ((dirtyFlags & 0x5eeffdfeL) != 0L) {
            if ((dirtyFlags & 0x50000002L) != 0L) {
                ToggleLiveData needIdCardInfo = currentVM != null ? currentVM.getNeedIdCardInfo() : null;
                // Registering a new LiveData in slot 1 stops observing whatever was there before.
                // Passing null just clears the slot.
                updateLiveDataRegistration(1, needIdCardInfo);
                // safeUnbox turns a null Boolean into false, so an unset toggle shows as
                // unchecked.
                needIdCardInfoValue = ViewDataBinding.safeUnbox(needIdCardInfo != null ? needIdCardInfo.getValue() : null);
            } else {
                needIdCardInfoValue = false;
            }
            if ((dirtyFlags & 0x50000004L) != 0L) {
                StringLiveData supplyPrice = currentVM != null ? currentVM.getSupplyPrice() : null;
                updateLiveDataRegistration(2, supplyPrice);
                supplyPriceValue = supplyPrice != null ? supplyPrice.getValue() : null;
            } else {
                supplyPriceValue = null;
            }
            if ((dirtyFlags & 0x50000008L) != 0L) {
                StringLiveData expectOnSaleTimeText = currentVM != null ? currentVM.getExpectOnSaleTimeText() : null;
                updateLiveDataRegistration(3, expectOnSaleTimeText);
                expectOnSaleTimeTextValue = expectOnSaleTimeText != null ? expectOnSaleTimeText.getValue() : null;
            } else {
                expectOnSaleTimeTextValue = null;
            }
            if ((dirtyFlags & 0x50000010L) != 0L) {
                StringLiveData stockCount = currentVM != null ? currentVM.getStockCount() : null;
                updateLiveDataRegistration(4, stockCount);
                stockCountValue = stockCount != null ? stockCount.getValue() : null;
            } else {
                stockCountValue = null;
            }
            // Computes both the value and its negation because the checkBox2/checkBox4 pair uses
            // each one for checked state and for clickability.
            if ((dirtyFlags & 0x50000020L) != 0L) {
                ToggleLiveData virtualAfterSale = currentVM != null ? currentVM.getVirtualAfterSale() : null;
                updateLiveDataRegistration(5, virtualAfterSale);
                virtualAfterSaleValue = ViewDataBinding.safeUnbox(virtualAfterSale != null ? virtualAfterSale.getValue() : null);
                notVirtualAfterSale = ViewDataBinding.safeUnbox(Boolean.valueOf(!virtualAfterSaleValue));
            } else {
                virtualAfterSaleValue = false;
                notVirtualAfterSale = false;
            }
            if ((dirtyFlags & 0x50000040L) != 0L) {
                StringLiveData deliveryTypeText = currentVM != null ? currentVM.getDeliveryTypeText() : null;
                updateLiveDataRegistration(6, deliveryTypeText);
                deliveryTypeTextValue = deliveryTypeText != null ? deliveryTypeText.getValue() : null;
            } else {
                deliveryTypeTextValue = null;
            }
            // The local is named noteText, but it holds getBrandName, the same LiveData that
            // seventhTextListener writes.
            if ((dirtyFlags & 0x50000080L) != 0L) {
                StringLiveData noteText = currentVM != null ? currentVM.getBrandName() : null;
                updateLiveDataRegistration(7, noteText);
                noteTextValue = noteText != null ? noteText.getValue() : null;
            } else {
                noteTextValue = null;
            }
            if ((dirtyFlags & 0x50000100L) != 0L) {
                StringLiveData supplierRemark = currentVM != null ? currentVM.getSupplierRemark() : null;
                updateLiveDataRegistration(8, supplierRemark);
                supplierRemarkValue = supplierRemark != null ? supplierRemark.getValue() : null;
            } else {
                supplierRemarkValue = null;
            }
            if ((dirtyFlags & 0x50000400L) != 0L) {
                ToggleLiveData needIdCardImage = currentVM != null ? currentVM.getNeedIdCardImage() : null;
                updateLiveDataRegistration(10, needIdCardImage);
                needIdCardImageValue = ViewDataBinding.safeUnbox(needIdCardImage != null ? needIdCardImage.getValue() : null);
            } else {
                needIdCardImageValue = false;
            }
            if ((dirtyFlags & 0x50000800L) != 0L) {
                LiveData<String> weight = currentVM != null ? currentVM.getWeight() : null;
                updateLiveDataRegistration(11, weight);
                weightValue = weight != null ? weight.getValue() : null;
            } else {
                weightValue = null;
            }
            if ((dirtyFlags & 0x50001000L) != 0L) {
                StringLiveData stockReduceDesc = currentVM != null ? currentVM.getStockReduceDesc() : null;
                updateLiveDataRegistration(12, stockReduceDesc);
                stockReduceDescValue = stockReduceDesc != null ? stockReduceDesc.getValue() : null;
            } else {
                stockReduceDescValue = null;
            }
            if ((dirtyFlags & 0x50002000L) != 0L) {
                StringLiveData brandNameInput = currentVM != null ? currentVM.getBrandNameInput() : null;
                updateLiveDataRegistration(13, brandNameInput);
                brandNameInputValue = brandNameInput != null ? brandNameInput.getValue() : null;
            } else {
                brandNameInputValue = null;
            }
            if ((dirtyFlags & 0x50004000L) != 0L) {
                ToggleLiveData hasSpecs = currentVM != null ? currentVM.getHasSpecs() : null;
                updateLiveDataRegistration(14, hasSpecs);
                hasSpecsValue = ViewDataBinding.safeUnbox(hasSpecs != null ? hasSpecs.getValue() : null);
                noSpecs = ViewDataBinding.safeUnbox(Boolean.valueOf(!hasSpecsValue));
            } else {
                hasSpecsValue = false;
                noSpecs = false;
            }
            if ((dirtyFlags & 0x50010000L) != 0L) {
                ToggleLiveData membershipDiscount = currentVM != null ? currentVM.getMembershipDiscount() : null;
                updateLiveDataRegistration(16, membershipDiscount);
                membershipDiscountValue = ViewDataBinding.safeUnbox(membershipDiscount != null ? membershipDiscount.getValue() : null);
            } else {
                membershipDiscountValue = false;
            }
            if ((dirtyFlags & 0x50020000L) != 0L) {
                StringLiveData classificationName = currentVM != null ? currentVM.getClassificationName() : null;
                updateLiveDataRegistration(17, classificationName);
                classificationNameValue = classificationName != null ? classificationName.getValue() : null;
            } else {
                classificationNameValue = null;
            }
            if ((dirtyFlags & 0x50040000L) != 0L) {
                StringLiveData nameText = currentVM != null ? currentVM.getGoodsName() : null;
                updateLiveDataRegistration(18, nameText);
                nameTextValue = nameText != null ? nameText.getValue() : null;
            } else {
                nameTextValue = null;
            }
            // A null list gives empty == false, so it takes the same label as a non-empty list.
            long groupIdsFlags = dirtyFlags & 0x50080000L;
            if (groupIdsFlags != 0L) {
                LiveData<List<String>> groupIds = currentVM != null ? currentVM.getGroupIds() : null;
                updateLiveDataRegistration(19, groupIds);
                List<String> groupIdsValue = groupIds != null ? groupIds.getValue() : null;
                boolean empty = groupIdsValue != null ? groupIdsValue.isEmpty() : false;
                if (groupIdsFlags != 0L) {
                    dirtyFlags |= empty ? 1099511627776L : 549755813888L;
                }
                // The first label is for a non-null empty list. The second is for any other case,
                // including a null list or a null view model.
                groupIdsText = empty ? "\u672a\u6dfb\u52a0" : "\u5df2\u6dfb\u52a0";
            } else {
                groupIdsText = null;
            }
            if ((dirtyFlags & 0x50200000L) != 0L) {
                StringLiveData price = currentVM != null ? currentVM.getPrice() : null;
                updateLiveDataRegistration(21, price);
                priceValue = price != null ? price.getValue() : null;
            } else {
                priceValue = null;
            }
            if ((dirtyFlags & 0x50400000L) != 0L) {
                StringLiveData stockReduceLabel = currentVM != null ? currentVM.getStockReduceLabel() : null;
                updateLiveDataRegistration(22, stockReduceLabel);
                stockReduceLabelValue = stockReduceLabel != null ? stockReduceLabel.getValue() : null;
            } else {
                stockReduceLabelValue = null;
            }
            // Mask 0x50808000 includes the pickupOnly bit 15 as well as bit 23. A pickupOnly
            // change therefore also recomputes isCodeTwo, which imageFrame8's visibility needs.
            long selectedClassFlags = dirtyFlags & 0x50808000L;
            if (selectedClassFlags != 0L) {
                LiveData<ClassEntity> selectedClass = currentVM != null ? currentVM.getSelectedClass() : null;
                updateLiveDataRegistration(23, selectedClass);
                ClassEntity selectedClassValue = selectedClass != null ? selectedClass.getValue() : null;
                String code = selectedClassValue != null ? selectedClassValue.getCode() : null;
                // notCodeThree is recomputed only for bits 23, 28 and 30, the mask that guards the
                // classContainer setter. A pickupOnly change alone leaves it false, and it is not
                // used in that case.
                if ((dirtyFlags & 0x50800000L) != 0L) {
                    notCodeThree = !(code != null ? code.contentEquals("3") : false);
                } else {
                    notCodeThree = false;
                }
                // contentEquals gives false for a null code or a null class. So with no class
                // selected, isCodeTwo is false while notCodeTwo and notCodeThree come out true.
                isCodeTwo = code != null ? code.contentEquals("2") : false;
                // When the code is not "2", bit 0x2000000000 is set so that pickupOnly is read
                // further down. When the code is "2", imageFrame8 is made visible anyway and
                // pickupOnly is not read.
                if (selectedClassFlags != 0L) {
                    if (isCodeTwo) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                long selectedClassNameFlags = dirtyFlags & 0x50800000L;
                // Computed only under the narrower class mask, the same mask that guards
                // extraLayout's setter, so a stale false here never reaches the view.
                notCodeTwo = selectedClassNameFlags != 0L ? !isCodeTwo : false;
                if (selectedClassNameFlags != 0L && selectedClassValue != null) {
                    selectedClassName = selectedClassValue.getName();
                } else {
                    selectedClassName = null;
                }
            } else {
                selectedClassName = null;
                isCodeTwo = false;
                notCodeTwo = false;
                notCodeThree = false;
            }
            // Mask 0x56000000 covers bits 25, 26, 28 and 30, so a change to either editable or
            // hasGoodsId re-reads editable; contentLayout's visibility needs both.
            long extraFlags = dirtyFlags & 0x56000000L;
            if (extraFlags != 0L) {
                ToggleLiveData extraFlag = currentVM != null ? currentVM.getEditable() : null;
                updateLiveDataRegistration(25, extraFlag);
                extraFlagValue = ViewDataBinding.safeUnbox(extraFlag != null ? extraFlag.getValue() : null);
                if (extraFlags != 0L) {
                    // When editable is true, bit 0x400000000 makes the pass re-read hasGoodsId
                    // below. This is needed when only bit 25 changed, because the hasGoodsId
                    // section's mask lacks that bit and would leave hasGoodsIdValue false.
                    if (extraFlagValue) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                extraFlagValue = false;
            }
            // The LiveData and its boxed value are kept in locals so the later re-read can fall
            // back on them.
            if ((dirtyFlags & 0x54000000L) != 0L) {
                hasGoodsIdLiveData = currentVM != null ? currentVM.getHasGoodsId() : null;
                updateLiveDataRegistration(26, hasGoodsIdLiveData);
                hasGoodsIdBoxed = hasGoodsIdLiveData != null ? hasGoodsIdLiveData.getValue() : null;
                hasGoodsIdValue = ViewDataBinding.safeUnbox(hasGoodsIdBoxed);
                notHasGoodsId = ViewDataBinding.safeUnbox(Boolean.valueOf(!hasGoodsIdValue));
            } else {
                hasGoodsIdLiveData = null;
                hasGoodsIdBoxed = null;
                hasGoodsIdValue = false;
                notHasGoodsId = false;
            }
            if ((dirtyFlags & 0x58000000L) != 0L) {
                ToggleLiveData expectOnSaleEnabled = currentVM != null ? currentVM.getExpectOnSaleEnabled() : null;
                updateLiveDataRegistration(27, expectOnSaleEnabled);
                expectOnSaleEnabledValue = ViewDataBinding.safeUnbox(expectOnSaleEnabled != null ? expectOnSaleEnabled.getValue() : null);
            } else {
                expectOnSaleEnabledValue = false;
            }
        } else {
            noSpecs = false;
            selectedClassName = null;
            extraFlagValue = false;
            hasSpecsValue = false;
            notCodeThree = false;
            notVirtualAfterSale = false;
            virtualAfterSaleValue = false;
            notCodeTwo = false;
            notHasGoodsId = false;
            needIdCardImageValue = false;
            isCodeTwo = false;
            supplierRemarkValue = null;
            hasGoodsIdLiveData = null;
            membershipDiscountValue = false;
            expectOnSaleEnabledValue = false;
            hasGoodsIdBoxed = null;
            stockReduceDescValue = null;
            stockReduceLabelValue = null;
            priceValue = null;
            weightValue = null;
            nameTextValue = null;
            supplyPriceValue = null;
            brandNameInputValue = null;
            needIdCardInfoValue = false;
            hasGoodsIdValue = false;
            classificationNameValue = null;
            groupIdsText = null;
            expectOnSaleTimeTextValue = null;
            stockCountValue = null;
            deliveryTypeTextValue = null;
            noteTextValue = null;
        }
        String categoryStatusText;
        String templateTitle;
        String introduceText;
        String formSelectedClassName;
        // The form-data mask: bits 0, 9, 20, 24, 29 and 30. Each section inside reads one
        // form-data LiveData and registers it in its slot.
        if ((dirtyFlags & 0x61100201L) != 0L) {
            if ((dirtyFlags & 0x60000001L) != 0L) {
                LiveData<ClassEntity> formSelectedClass = formData != null ? formData.getSelectedClass() : null;
                updateLiveDataRegistration(0, formSelectedClass);
                ClassEntity formSelectedClassValue = formSelectedClass != null ? formSelectedClass.getValue() : null;
                formSelectedClassName = formSelectedClassValue != null ? formSelectedClassValue.getName() : null;
            } else {
                formSelectedClassName = null;
            }
            // Same empty-list rule as groupIds: a null list or a null form data gives empty ==
            // false and the second label.
            long introduceFlags = dirtyFlags & 0x60000200L;
            if (introduceFlags != 0L) {
                LiveData<List<GoodsForUploadEntity.GoodsIntroduceEntity>> introduceList = formData != null ? formData.getIntroduceList() : null;
                updateLiveDataRegistration(9, introduceList);
                List<GoodsForUploadEntity.GoodsIntroduceEntity> introduceListValue = introduceList != null ? introduceList.getValue() : null;
                boolean empty = introduceListValue != null ? introduceListValue.isEmpty() : false;
                if (introduceFlags != 0L) {
                    dirtyFlags |= empty ? 4294967296L : 2147483648L;
                }
                introduceText = empty ? "\u672a\u6dfb\u52a0" : "\u5df2\u6dfb\u52a0";
            } else {
                introduceText = null;
            }
            long categoryFlags = dirtyFlags & 0x60100000L;
            // Picks the string resource through statusTextView's Resources: app_added when the
            // form data's hasSpecs is true, app_not_added when it is false or null.
            if (categoryFlags != 0L) {
                ToggleLiveData categoryFlag = formData != null ? formData.getHasSpecs() : null;
                updateLiveDataRegistration(20, categoryFlag);
                boolean categoryFlagValue = ViewDataBinding.safeUnbox(categoryFlag != null ? categoryFlag.getValue() : null);
                if (categoryFlags != 0L) {
                    dirtyFlags |= categoryFlagValue ? 68719476736L : 34359738368L;
                }
                Resources resources = statusTextView.getResources();
                categoryStatusText = resources.getString(categoryFlagValue ? com.mibevo.mall.R.string.app_added : com.mibevo.mall.R.string.app_not_added);
            } else {
                categoryStatusText = null;
            }
            if ((dirtyFlags & 0x61000000L) != 0L) {
                LiveData<SingleSelectEntity> selectedTemplate = formData != null ? formData.getSelectedTemplate() : null;
                updateLiveDataRegistration(24, selectedTemplate);
                SingleSelectEntity selectedTemplateValue = selectedTemplate != null ? selectedTemplate.getValue() : null;
                templateTitle = selectedTemplateValue != null ? selectedTemplateValue.getTitle() : null;
            } else {
                templateTitle = null;
            }
        } else {
            templateTitle = null;
            categoryStatusText = null;
            introduceText = null;
            formSelectedClassName = null;
        }
        boolean visibleFlagValue;
        // pickupOnly is read only when the selected class code is not "2".
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            ToggleLiveData visibleFlag = currentVM != null ? currentVM.getPickupOnly() : null;
            updateLiveDataRegistration(15, visibleFlag);
            visibleFlagValue = ViewDataBinding.safeUnbox(visibleFlag != null ? visibleFlag.getValue() : null);
        } else {
            visibleFlagValue = false;
        }
        // Runs when editable is true. With a null view model it falls back to the earlier locals,
        // which are null as well, so hasGoodsIdValue ends up false.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            ToggleLiveData hasGoodsId = currentVM != null ? currentVM.getHasGoodsId() : hasGoodsIdLiveData;
            updateLiveDataRegistration(26, hasGoodsId);
            hasGoodsIdValue = ViewDataBinding.safeUnbox(hasGoodsId != null ? hasGoodsId.getValue() : hasGoodsIdBoxed);
        }
        // contentLayout is hidden only when editable and hasGoodsId are both true. For example,
        // editable true with hasGoodsId false, or editable false with any hasGoodsId, leaves it
        // visible.
        long contentFlags = dirtyFlags & 0x56000000L;
        // The bottom buttons show unless the loaded goods is deleted (extraFlag is the view
        // model's "deleted", true until a goods loads): new goods and existing ones keep them.
        boolean showContent = contentFlags != 0L && (!extraFlagValue || !hasGoodsIdValue);
        // imageFrame8's flag is isCodeTwo OR pickupOnly. For example, code "2" gives true whatever
        // pickupOnly holds. Code "1" with pickupOnly false gives false.
        long classFlags = dirtyFlags & 0x50808000L;
        if (classFlags != 0L) {
            if (isCodeTwo) {
                visibleFlagValue = true;
            }
        } else {
            // Outside the class mask, imageFrame8's setter does not run, so this value is never
            // applied.
            visibleFlagValue = false;
        }
        // With a goods id, imageFrame1 and imageFrame4 stop being clickable while arrowImageView
        // and iconImageView are passed true. Without one, the reverse happens.
        if ((dirtyFlags & 0x54000000L) != 0L) {
            this.imageFrame1.setClickable(notHasGoodsId);
            this.imageFrame4.setClickable(notHasGoodsId);
            ViewBindingAdapters.setVisible(this.arrowImageView, hasGoodsIdValue);
            ViewBindingAdapters.setVisible(this.iconImageView, hasGoodsIdValue);
        }
        // For code "2", imageFrame2 is shown and extraLayout hidden. For code "3", classContainer
        // is hidden. For a null class, imageFrame2 is hidden and the other two are shown.
        // titleText6 gets the class name, or null.
        if ((dirtyFlags & 0x50800000L) != 0L) {
            ViewBindingAdapters.setVisible(this.imageFrame2, isCodeTwo);
            ViewBindingAdapters.setVisible(this.extraLayout, notCodeTwo);
            ViewBindingAdapters.setVisible(this.classContainer, notCodeThree);
            TextViewBindingAdapter.setText(this.titleText6, selectedClassName);
        }
        if (classFlags != 0L) {
            ViewBindingAdapters.setVisible(this.imageFrame8, visibleFlagValue);
        }
        // hasSpecs true shows dividerView and the five option frames and hides imageFrame9. False
        // or null does the reverse and unchecks selectAllCheckBox.
        if ((dirtyFlags & 0x50004000L) != 0L) {
            ViewBindingAdapters.setVisible(this.imageFrame9, noSpecs);
            CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, hasSpecsValue);
            ViewBindingAdapters.setVisible(this.dividerView, hasSpecsValue);
            ViewBindingAdapters.setVisible(this.optionFrameOne, hasSpecsValue);
            ViewBindingAdapters.setVisible(this.optionFrameTwo, hasSpecsValue);
            ViewBindingAdapters.setVisible(this.optionFrameThree, hasSpecsValue);
            ViewBindingAdapters.setVisible(this.optionFrameFour, hasSpecsValue);
            ViewBindingAdapters.setVisible(this.optionFrameFive, hasSpecsValue);
        }
        if ((dirtyFlags & 0x50000400L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox1, needIdCardImageValue);
        }
        // Bit 30 alone, which only invalidateAll sets. So the listeners are attached on the first
        // pass and whenever invalidateAll runs again, never from a variable setter. The null
        // second argument means no extra change listener or text callback is attached.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox1, null, firstCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox2, null, secondCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox3, null, thirdCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox4, null, fourthCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, null, null, null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.stockEdit, null, null, null, this.thirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.weightEdit, null, null, null, this.fourthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.skuEdit, null, null, null, this.fifthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.barcodeEdit, null, null, null, this.sixthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, null, null, null, this.seventhTextListener);
            CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, null, selectAllCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.optionCheckBox, null, optionCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.secondOptionCheckBox, null, secondOptionCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.inputTextListener);
        }
        // Example: with virtualAfterSale true, checkBox2 is unchecked and clickable, and checkBox4
        // is checked and not clickable. With false or null, checkBox2 is checked and locked, and
        // checkBox4 is unchecked and clickable.
        if ((dirtyFlags & 0x50000020L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox2, notVirtualAfterSale);
            this.checkBox2.setClickable(virtualAfterSaleValue);
            CompoundButtonBindingAdapter.setChecked(this.checkBox4, virtualAfterSaleValue);
            this.checkBox4.setClickable(notVirtualAfterSale);
        }
        if ((dirtyFlags & 0x50000002L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox3, needIdCardInfoValue);
        }
        // TextViewBindingAdapter.setText skips text equal to what the field already shows. So a
        // value just typed and written back by firstTextListener does not reset the field or its
        // cursor; the same holds for the edit fields below.
        if ((dirtyFlags & 0x50002000L) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, brandNameInputValue);
        }
        if ((dirtyFlags & 0x50000004L) != 0L) {
            TextViewBindingAdapter.setText(this.priceEdit, supplyPriceValue);
        }
        // stockEdit shows getGoodsName, the LiveData that thirdTextListener writes.
        if ((dirtyFlags & 0x50040000L) != 0L) {
            TextViewBindingAdapter.setText(this.stockEdit, nameTextValue);
        }
        if ((dirtyFlags & 0x50000800L) != 0L) {
            TextViewBindingAdapter.setText(this.weightEdit, weightValue);
        }
        // skuEdit shows getPrice, which fifthTextListener writes.
        if ((dirtyFlags & 0x50200000L) != 0L) {
            TextViewBindingAdapter.setText(this.skuEdit, priceValue);
        }
        // barcodeEdit shows getStockCount, which sixthTextListener writes.
        if ((dirtyFlags & 0x50000010L) != 0L) {
            TextViewBindingAdapter.setText(this.barcodeEdit, stockCountValue);
        }
        if ((dirtyFlags & 0x50000080L) != 0L) {
            TextViewBindingAdapter.setText(this.noteEdit, noteTextValue);
        }
        // Uses showContent, which is false whenever contentFlags is zero; this guard keeps that
        // default from being applied.
        if (contentFlags != 0L) {
            ViewBindingAdapters.setVisible(this.contentLayout, showContent);
        }
        // Driven by the form data's hasSpecs, not by the editor state's hasSpecs used for the
        // option frames.
        if ((dirtyFlags & 0x60100000L) != 0L) {
            TextViewBindingAdapter.setText(this.statusTextView, categoryStatusText);
        }
        if ((dirtyFlags & 0x50000040L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTextView, deliveryTypeTextValue);
        }
        // The form data's selected class name goes here. The editor state's selected class name
        // goes to titleText6 instead.
        if ((dirtyFlags & 0x60000001L) != 0L) {
            TextViewBindingAdapter.setText(this.classNameTextView, formSelectedClassName);
        }
        if ((dirtyFlags & 0x50400000L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleTextView, stockReduceLabelValue);
        }
        if ((dirtyFlags & 0x50001000L) != 0L) {
            TextViewBindingAdapter.setText(this.priceTextView, stockReduceDescValue);
        }
        // Guarded by bits 27, 28 and 30, so a change of expectOnSaleEnabled or of the editor view
        // model refreshes optionCheckBox.
        if ((dirtyFlags & 0x58000000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.optionCheckBox, expectOnSaleEnabledValue);
        }
        if ((dirtyFlags & 0x50000008L) != 0L) {
            TextViewBindingAdapter.setText(this.countTextView, expectOnSaleTimeTextValue);
        }
        if ((dirtyFlags & 0x50010000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondOptionCheckBox, membershipDiscountValue);
        }
        // inputEditText shows supplierRemark, the LiveData that inputTextListener writes.
        if ((dirtyFlags & 0x50000100L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, supplierRemarkValue);
        }
        // Null when no template is selected or no form data is set.
        if ((dirtyFlags & 0x61000000L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionTextView, templateTitle);
        }
        // Uses the label chosen from the form data's introduce list by the empty-list rule.
        if ((dirtyFlags & 0x60000200L) != 0L) {
            TextViewBindingAdapter.setText(this.hintTextView, introduceText);
        }
        // titleText5 shows classificationName, read through observer slot 17.
        if ((dirtyFlags & 0x50020000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText5, classificationNameValue);
        }
        // Uses the label chosen from the editor state's groupIds by the same empty-list rule as
        // hintTextView.
        if ((dirtyFlags & 0x50080000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText7, groupIdsText);
        }
    }
}
