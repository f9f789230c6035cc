/*
 * Switches a card's cover image between two code URLs from a RightsCardViewModel. When the
 * expanded toggle is true the mini-program code URL is used, when false the web QR URL, and the
 * toggle also picks the noteText label and the hidden flag for the image and statusText. Six model
 * LiveData are observed as local fields 0 to 5 (bits 0x1 web QR URL, 0x2 status text, 0x4
 * expanded, 0x8 price, 0x10 mini-program URL, 0x20 card name). Bit 0x40 marks a new model and 0x80
 * a full rebind. executeBindings writes each view only when a bit in its mask is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.state.StringLiveData;
import app.common.state.ToggleLiveData;
import app.imageload.ImageUrlKt;
import app.rights.RightsCardViewModel;
import app.share.ViewBindingAdapters;
import com.mibevo.mall.widget.NToolbar;
import ui.ClickHandlers;

public class MiniProgramCodeBinding extends DetailScrollBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set until invalidateAll in the constructor narrows them to 0x80.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.mibevo.mall.R.id.toolbar, 7);
        sViewsWithIds.put(com.mibevo.mall.R.id.scroll_view, 8);
        sViewsWithIds.put(com.mibevo.mall.R.id.action_text, 9);
        sViewsWithIds.put(com.mibevo.mall.R.id.footer_text, 10);
        sViewsWithIds.put(com.mibevo.mall.R.id.tag_text, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;

    public MiniProgramCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the six views tagged in the layout at 1 to 6, and the five
        // IDs above at 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MiniProgramCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 6, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 6
            , (NToolbar) bindings[7]
            , (ImageView) bindings[4]
            , (ScrollView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[5];
        // Tags are cleared on the views that executeBindings writes to, once they are held as
        // fields.
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.noteText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandlers(this, 1);
        // Runs after clickListener is built, so the first full bind can attach it to noteText.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        RightsCardViewModel model = this.model;
        // With no model, a tap does nothing. Any change to the expanded LiveData reaches
        // onFlagChanged through field 2, which sets 0x4 and rebinds the image and label.
        if (model != null) {
            model.toggleExpanded();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is inside every view's mask, so a full rebind refreshes all of them.
                mDirtyFlags = 0x80L;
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
        // Id 9 is the only variable accepted. Other ids return false and leave the model as it
        // was.
        if (9 == variableId) {
            setModel((RightsCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RightsCardViewModel model) {
        this.model = model;
        synchronized(this) {
            // 0x40 is also in every view's mask, so a new model re-reads and re-registers all six
            // LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case pairs a local field id with the LiveData registered under it in
        // executeBindings: 0 web QR URL, 1 status text, 2 expanded, 3 price, 4 mini-program URL, 5
        // card name.
        switch (localFieldId) {
            case 0 :
                return onValueAChanged((StringLiveData) object, fieldId);
            case 1 :
                return onValueBChanged((StringLiveData) object, fieldId);
            case 2 :
                return onFlagChanged((ToggleLiveData) object, fieldId);
            case 3 :
                return onValueHChanged((StringLiveData) object, fieldId);
            case 4 :
                return onValueGChanged((StringLiveData) object, fieldId);
            case 5 :
                return onValueFChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onValueAChanged(StringLiveData ValueA, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is a bit set and true
        // returned to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueBChanged(StringLiveData ValueB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlagChanged(ToggleLiveData Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueHChanged(StringLiveData ValueH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueGChanged(StringLiveData ValueG, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onValueFChanged(StringLiveData ValueF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving mid-bind set
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RightsCardViewModel model = this.model;
        String statusTextValue;
        boolean statusTextEmpty;
        boolean modelFlagValue;
        boolean showQrCode;
        String codeTypeText;
        String priceTextValue;
        String cardNameValue;
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc2 means the status text changed, the model changed or a full rebind is due.
            if ((dirtyFlags & 0xc2L) != 0L) {
                StringLiveData statusTextData;
                if (model != null) {
                    statusTextData = model.getStatusText();
                } else {
                    statusTextData = null;
                }
                updateLiveDataRegistration(1, statusTextData);
                if (statusTextData != null) {
                    statusTextValue = statusTextData.getValue();
                } else {
                    statusTextValue = null;
                }
                if (statusTextValue != null) {
                    statusTextEmpty = statusTextValue.isEmpty();
                } else {
                    // A null status text counts as not empty, so only an empty string flags
                    // subtitleText as hidden.
                    statusTextEmpty = false;
                }
            } else {
                statusTextValue = null;
                statusTextEmpty = false;
            }
            // 0xd5 covers everything that depends on the expanded value: the toggle (0x4), both
            // URL LiveData (0x1, 0x10), a new model and a full rebind.
            if ((dirtyFlags & 0xd5L) != 0L) {
                ToggleLiveData modelFlag;
                if (model != null) {
                    modelFlag = model.getExpanded();
                } else {
                    modelFlag = null;
                }
                updateLiveDataRegistration(2, modelFlag);
                // A null model, LiveData or value unboxes to false, which selects the web QR side.
                modelFlagValue = ViewDataBinding.safeUnbox(modelFlag != null ? modelFlag.getValue() : null);
                // the high dirty bits record which branch of the flag condition is taken
                if ((dirtyFlags & 0xc4L) != 0L) {
                    // 0x200 means true and 0x100 means false. These bits live only in this pass's
                    // local copy and are never stored back into mDirtyFlags.
                    dirtyFlags |= modelFlagValue ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xd5L) != 0L) {
                    if (modelFlagValue) {
                        // 0x800 (true) later triggers reading the mini-program URL, and 0x400
                        // (false) triggers reading the web QR URL.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // 0xc5 gates visibility, which depends on the toggle and the web QR URL, plus a
                // new model or a full rebind.
                long hiddenFlags = dirtyFlags & 0xc5L;
                if (hiddenFlags != 0L) {
                    // For example, after setModel with expanded false, dirtyFlags is 0x40. This
                    // pass adds 0x100, 0x400 and 0x2000, so the web QR URL is read and shown and
                    // the second label is chosen.
                    showQrCode = !modelFlagValue;
                    if (showQrCode) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                } else {
                    showQrCode = false;
                }
                // The first fixed label is used when expanded is true and the second when false.
                // The value is null when no bit in 0xc4 is set.
                codeTypeText = (dirtyFlags & 0xc4L) != 0L ? modelFlagValue ? "\u5c0f\u7a0b\u5e8f\u7801" : "\u4e8c\u7ef4\u7801" : null;
            } else {
                modelFlagValue = false;
                codeTypeText = null;
                showQrCode = false;
            }
            // 0xc8 means the price changed, the model changed or a full rebind is due.
            if ((dirtyFlags & 0xc8L) != 0L) {
                StringLiveData priceTextData;
                if (model != null) {
                    priceTextData = model.getPriceText();
                } else {
                    priceTextData = null;
                }
                updateLiveDataRegistration(3, priceTextData);
                if (priceTextData != null) {
                    priceTextValue = priceTextData.getValue();
                } else {
                    priceTextValue = null;
                }
            } else {
                priceTextValue = null;
            }
            // 0xe0 means the card name changed, the model changed or a full rebind is due.
            if ((dirtyFlags & 0xe0L) != 0L) {
                StringLiveData cardNameData;
                if (model != null) {
                    cardNameData = model.getCardName();
                } else {
                    cardNameData = null;
                }
                updateLiveDataRegistration(5, cardNameData);
                if (cardNameData != null) {
                    cardNameValue = cardNameData.getValue();
                } else {
                    cardNameValue = null;
                }
            } else {
                cardNameValue = null;
            }
        } else {
            statusTextValue = null;
            modelFlagValue = false;
            statusTextEmpty = false;
            priceTextValue = null;
            cardNameValue = null;
            codeTypeText = null;
            showQrCode = false;
        }
        String qrCodeUrl;
        boolean qrCodeUrlEmpty;
        // 0x2400 is set only when expanded is false (0x400 from the URL branch, 0x2000 from the
        // visibility branch). Only then is the web QR URL read and registered as field 0.
        if ((dirtyFlags & 0x2400L) != 0L) {
            StringLiveData qrCodeUrlData;
            if (model != null) {
                qrCodeUrlData = model.getWebQrCode();
            } else {
                qrCodeUrlData = null;
            }
            updateLiveDataRegistration(0, qrCodeUrlData);
            if (qrCodeUrlData != null) {
                qrCodeUrl = qrCodeUrlData.getValue();
            } else {
                qrCodeUrl = null;
            }
            // Only an empty string counts here, not null, and only when 0x2000 marks the QR side
            // as shown.
            qrCodeUrlEmpty = (dirtyFlags & 0x2000L) != 0L && qrCodeUrl != null && qrCodeUrl.isEmpty();
        } else {
            qrCodeUrlEmpty = false;
            qrCodeUrl = null;
        }
        String miniProgramCodeUrl;
        // 0x800 means expanded is true, so only then is the mini-program URL read and registered
        // as field 4.
        if ((dirtyFlags & 0x800L) != 0L) {
            StringLiveData miniProgramCodeUrlData;
            if (model != null) {
                miniProgramCodeUrlData = model.getMiniProgramQrCode();
            } else {
                miniProgramCodeUrlData = null;
            }
            updateLiveDataRegistration(4, miniProgramCodeUrlData);
            if (miniProgramCodeUrlData != null) {
                miniProgramCodeUrl = miniProgramCodeUrlData.getValue();
            } else {
                miniProgramCodeUrl = null;
            }
        } else {
            miniProgramCodeUrl = null;
        }
        long codeFlags = dirtyFlags & 0xd5L;
        // Expanded true gives the mini-program URL and false gives the web QR URL. When no bit in
        // 0xd5 is set, codeUrl is null and the image is not touched below.
        String codeUrl = codeFlags != 0L ? !modelFlagValue ? qrCodeUrl : miniProgramCodeUrl : null;
        long hiddenFlags = dirtyFlags & 0xc5L;
        // The flag is reset when visibility is not dirty or the mini-program side is shown, so the
        // views are never passed true for that side.
        if (hiddenFlags == 0L || !showQrCode) {
            qrCodeUrlEmpty = false;
        }
        if (hiddenFlags != 0L) {
            ViewBindingAdapters.setImageHidden(this.coverImage, qrCodeUrlEmpty);
            ViewBindingAdapters.setTextHidden(this.statusText, qrCodeUrlEmpty);
        }
        if (codeFlags != 0L) {
            // The 160 by 160 size and the remaining arguments are the same fixed values on every
            // load.
            ImageUrlKt.setImageUrl(this.coverImage, codeUrl, 160.0F, 160.0F, false, null, null);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, cardNameValue);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Attached only on a full rebind, because clickListener is final and never changes.
            this.noteText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The label follows the toggle and is recomputed whenever 0x4, 0x40 or 0x80 is set.
            TextViewBindingAdapter.setText(this.noteText, codeTypeText);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The hidden flag and the text both come from the same status value read in this pass.
            ViewBindingAdapters.setHidden(this.subtitleText, statusTextEmpty);
            TextViewBindingAdapter.setText(this.subtitleText, statusTextValue);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
        }
    }
}
