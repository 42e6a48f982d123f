/*
 * Binds a provider cell model to a single image that acts as a button. setVariable stores the
 * model in the inherited cachedTag and sets dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings applies the spec's image resource when either bit is set. The click listener
 * mCallback34 is attached to the image only on a bit-2 pass, and clicks reach handleClick, which
 * reads the model at click time.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ImageViewsKt;
import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.button2.ButtonSpec;
import provider.ProviderSecondaryCellModel;

public final class CellProviderSecondaryBinding extends BaseDataBinding implements ClickHandler {
    public final ClickListener mCallback34;
    public long mDirtyFlags;

    public CellProviderSecondaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CellProviderSecondaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image, passed to the base class as target; slot 0 is the enclosing
        // ConstraintLayout, whose tag is cleared but which is not kept.
        super(bindingComponent, root, (AppCompatImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((AppCompatImageView) this.target).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        this.mCallback34 = new ClickListener(this, 1);
        // Sets the flags to 2, so the first pass passes resource 0 to setIconResource while no
        // model is set, and attaches the listener.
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
            this.cachedTag = (ProviderSecondaryCellModel) variable;
            synchronized (this) {
                // OR preserves a pending bit 2 left by construction or invalidateAll.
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
        // handleId is ignored because only one listener exists. A null model makes the click a
        // no-op. Otherwise the provider of providerModel is passed on.
        ProviderSecondaryCellModel providerSecondaryCellModel = (ProviderSecondaryCellModel) this.cachedTag;
        if (providerSecondaryCellModel != null) {
            providerSecondaryCellModel.getOnClickCell().invoke(providerSecondaryCellModel.getProviderModel().getProvider());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int imageRes;
        ButtonSpec buttonSpec;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProviderSecondaryCellModel providerSecondaryCellModel = (ProviderSecondaryCellModel) this.cachedTag;
        // Bits 1 and 2 both refresh the image, and with no model or no spec the resource is 0.
        // Example: flags 1 after setVariable give changed 1, so only the image is rewritten.
        long changed = 3 & dirtyFlags;
        if (changed != 0) {
            if (providerSecondaryCellModel != null) {
                buttonSpec = providerSecondaryCellModel.getProviderModel();
            } else {
                buttonSpec = null;
            }
            if (buttonSpec != null) {
                imageRes = buttonSpec.getImageRes();
            } else {
                imageRes = 0;
            }
        } else {
            imageRes = 0;
        }
        if (changed != 0) {
            ImageViewsKt.setIconResource((AppCompatImageView) this.target, imageRes);
        }
        // Only a full invalidation re-attaches the listener, because handleClick looks up the
        // model itself and the listener never needs the new one.
        if ((dirtyFlags & 2) != 0) {
            ViewExtensionsKt.bindClickWithLoginCheck((AppCompatImageView) this.target, this.mCallback34, null, null);
        }
    }
}
