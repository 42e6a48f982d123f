/*
 * Binds a bottom-sheet view model to an icon and a label by observing two StateFlows it exposes:
 * image resource and title. setItem or setVariable stores the model and marks bit 4, while a
 * StateFlow emission arrives through onFieldChange as bit 1 or 2. executeBindings reads the
 * accumulated bits, re-registers the flows and updates only the views whose bits are set.
 * Registration slot 0 is the image flow and slot 1 the title flow, matching the localFieldId
 * values onFieldChange checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.binding.adapters.ImageViewsKt;
import kotlinx.coroutines.flow.StateFlow;
import app.provider.BottomSheetViewModel;
import app.core.TextViewExtensionsKt;

public final class IconTextBinding extends ViewDataBinding {
    public BottomSheetViewModel item;
    public final AppCompatTextView label;
    // Bit 1: image changed, bit 2: title changed, bit 4: item set, bit 8: full rebind.
    public long dirtyFlags;
    public final AppCompatImageView icon;

    public IconTextBinding(final DataBindingComponent component, final View view) {
        // Three slots and no id map: 0 is the root layout, 1 the label and 2 the icon.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private IconTextBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // The count 2 covers the highest registration slot used, which is 1.
        super(component, view, 2);
        label = (AppCompatTextView) bindings[1];
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        icon = (AppCompatImageView) bindings[2];
        icon.setTag(null);
        label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only fieldId 0 marks the binding dirty. Any other field id returns false without setting
        // a bit.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            // Slot 1 is the title flow, so it sets bit 2, which later redraws only the label.
            StateFlow title = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        // Slot 0 is the image flow. Bit 1 later redraws only the icon.
        StateFlow imageRes = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        if (81 == variableId) {
            setItem((BottomSheetViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public final void setItem(final BottomSheetViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // 81 is the id setVariable routes here.
        this.notifyPropertyChanged(81);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means flags set by another thread during this
            // pass are kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BottomSheetViewModel item = this.item;
        int imageRes = 0;
        String title = null;
        // 0xf covers every bit, so this block runs whenever anything is dirty.
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd = 8|4|1: full rebind, new item or image change. A title-only change (bit 2)
            // skips the image path.
            if ((dirtyFlags & 0xdL) != 0L) {
                StateFlow imageResHolder;
                if (item != null) {
                    imageResHolder = item.getImageRes();
                } else {
                    imageResHolder = null;
                }
                // Moves the slot-0 observation to the current item's flow, or drops it when the
                // holder is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, imageResHolder);
                // With no holder, null is passed to ViewDataBinding.E.
                imageRes = ViewDataBinding.safeUnbox(imageResHolder != null ? (Integer) imageResHolder.getValue() : null);
            }
            // 0xe = 8|4|2: full rebind, new item or title change. For example, dirtyFlags 2 passes
            // this test but fails 0xd, so only the label is set.
            if ((dirtyFlags & 0xeL) != 0L) {
                StateFlow titleHolder;
                if (item != null) {
                    titleHolder = item.getTitle();
                } else {
                    titleHolder = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, titleHolder);
                // With no item or no flow, title stays null and null is what setText receives.
                if (titleHolder != null) {
                    title = (String) titleHolder.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            ImageViewsKt.setImageRes(this.icon, imageRes);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewExtensionsKt.setText(this.label, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone forces both branches, since 8 is in both 0xd and 0xe.
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }
}
