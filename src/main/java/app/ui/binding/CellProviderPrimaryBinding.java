/*
 * Binds a provider cell model to a card with an icon and a title. setVariable stores the model in
 * the inherited cachedTag and sets dirty bit 1, invalidateAll sets bit 2, and executeBindings
 * clears the flags and applies what they call for. Icon, title text, title colour and card style
 * come from the model's provider spec and are rewritten when either bit is set. The card's click
 * listener is attached only on a bit-2 pass, and clicks reach handleClick, which reads the model
 * current at click time.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.ImageViewsKt;
import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import app.button2.ButtonSpec;
import provider.ProviderPrimaryCellModel;

public final class CellProviderPrimaryBinding extends BaseDataBinding implements ClickHandler {
    /**
     * Listener id 1 is the only id this binding creates, so handleClick does not check handleId.
     */
    public final ClickListener mCallback39;
    public final AppCompatImageView mboundView2;
    public final AppCompatTextView mboundView3;
    /**
     * Bit 1 (value 1) marks a new model from setVariable and bit 2 (value 2) a full invalidation;
     * zero means nothing is pending.
     */
    public long mDirtyFlags;

    public CellProviderPrimaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CellProviderPrimaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the mapped views is the card, handed to the base class as boundView; slots 2
        // and 3 are the icon and title kept below.
        super(bindingComponent, root, (MaterialCardView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[2];
        this.mboundView2 = appCompatImageView;
        appCompatImageView.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        this.mboundView3 = appCompatTextView;
        appCompatTextView.setTag(null);
        ((MaterialCardView) this.boundView).setTag(null);
        setRootTag(root);
        this.mCallback39 = new ClickListener(this, 1);
        // Replaces the all-ones value set above with 2, so the first executeBindings pass both
        // fills the views and attaches the click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (53 == variableId) {
            this.cachedTag = (ProviderPrimaryCellModel) variable;
            synchronized (this) {
                // OR keeps a pending bit 2, so a model set before the first pass does not drop the
                // listener binding.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override // callback.ClickHandler
    public final void handleClick(int handleId, View view) {
        ProviderPrimaryCellModel providerPrimaryCellModel = (ProviderPrimaryCellModel) this.cachedTag;
        // A null model makes the click do nothing; otherwise the provider of the model's provider
        // spec is passed to onClickCell.
        if (providerPrimaryCellModel != null) {
            providerPrimaryCellModel.getOnClickCell().invoke(providerPrimaryCellModel.getProviderModel().getProvider());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int titleRes;
        int titleColor;
        int iconRes;
        long dirtyFlags;
        ButtonSpec buttonSpec;
        // The flags are read and cleared under the same lock that setVariable uses, so a bit set
        // meanwhile either lands in this pass or stays for the next.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProviderPrimaryCellModel providerPrimaryCellModel = (ProviderPrimaryCellModel) this.cachedTag;
        // Example: after setVariable alone the flags are 1, so changed is 1; the views refresh but
        // the listener at the end is left as it was.
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            if (providerPrimaryCellModel != null) {
                buttonSpec = providerPrimaryCellModel.getProviderModel();
            } else {
                buttonSpec = null;
            }
            if (buttonSpec != null) {
                titleColor = buttonSpec.getTitleColor();
                iconRes = buttonSpec.getIconRes();
                titleRes = buttonSpec.getTitleRes();
            } else {
                titleRes = 0;
                titleColor = 0;
                iconRes = 0;
            }
        } else {
            titleRes = 0;
            buttonSpec = null;
            titleColor = 0;
            iconRes = 0;
        }
        if (changed != 0) {
            ImageViewsKt.setIconResource(this.mboundView2, iconRes);
            this.mboundView3.setText(titleRes);
            TextViewExtensionsKt.setTextColorOrDefault(this.mboundView3, titleColor);
            ViewExtensionsKt.applyCardStyle((MaterialCardView) this.boundView, buttonSpec);
        }
        if ((dirtyFlags & 2) != 0) {
            ViewExtensionsKt.bindClickWithLoginCheck((MaterialCardView) this.boundView, this.mCallback39, null, null);
        }
    }
}
