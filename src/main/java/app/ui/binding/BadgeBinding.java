/*
 * Shows or hides three text labels according to a BadgeVisible model. setBadge stores the model,
 * sets bit 1 in dirtyFlags and asks for a rebind, while invalidateAll sets bit 2. executeBindings
 * later takes and clears the flags under the object lock. If either bit is set, it reads the three
 * show flags and applies visible-or-gone to each label. A null badge leaves all three booleans
 * false, so every label is hidden.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible;

public final class BadgeBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatTextView consultationText;
    @Nullable
    public final AppCompatTextView mobileText;
    @Nullable
    public final AppCompatTextView monopolyText;
    // variables;
    public BadgeVisible badge;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces that with 2 before
     * any binding pass can read it.
     */
    public long dirtyFlags = -1;

    public BadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots are mapped: slot 0 is the root ConstraintLayout, 1 the monopoly label, 2 the
        // mobile label and 3 the consultation label. The casts below depend on that slot order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        this.consultationText = (AppCompatTextView) bindings[3];
        this.mobileText = (AppCompatTextView) bindings[2];
        this.monopolyText = (AppCompatTextView) bindings[1];
        this.consultationText.setTag(null);
        this.mobileText.setTag(null);
        this.monopolyText.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean _localVal = true;
        // Only variable id 5 is taken as the badge; any other id returns false so the caller knows
        // the value was not accepted.
        if (5 == variableId) {
            setBadge((BadgeVisible) variable);
        } else {
            _localVal = false;
        }
        return _localVal;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public final void setBadge(@Nullable BadgeVisible Badge) {
        this.badge = Badge;
        // The flag update is locked because executeBindings() reads and clears dirtyFlags under
        // the same monitor, so a set during a pass is not lost.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setBadge arriving mid-pass sets
        // fresh bits and causes another rebind rather than being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BadgeVisible badge = this.badge;

        boolean isMobile = false;
        boolean isMonopoly = false;
        boolean isConsultation = false;
        // Mask 0x3 covers bit 1 from setBadge and bit 2 from invalidateAll, so either a new model
        // or a full refresh re-reads the flags.
        if ((dirtyFlags & 0x3L) != 0) {
            if (badge != null) {
                isMobile = badge.getShowMobile();
                isMonopoly = badge.getShowMonopoly();
                isConsultation = badge.getShowConsultation();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.consultationText, isConsultation);
            ViewExtensionsKt.setVisibleOrGone(this.mobileText, isMobile);
            ViewExtensionsKt.setVisibleOrGone(this.monopolyText, isMonopoly);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work as long as any bit set since the last executeBindings() remains.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, leaving only bit 2, which executeBindings()
            // still catches through mask 0x3.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
