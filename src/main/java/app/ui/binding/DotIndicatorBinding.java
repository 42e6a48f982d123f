/*
 * Sets the alpha of one ImageView from a DotIndicatorCard: a selected card shows the dot fully
 * opaque (1.0) and an unselected one at 0.2. setVariable stores the card and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the dirty flags under the object
 * lock, then applies the alpha when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.ui.component.photoview.DotIndicatorCard;

public final class DotIndicatorBinding extends ViewDataBinding {
    public DotIndicatorCard card;

    // Layout variant passed in by the caller; every variant binds the same way.
    public final int variant;
    /**
     * Bit 1 marks a new card and bit 2 a full rebind; executeBindings tests both with mask 3.
     */
    public long dirtyFlags;

    public final ImageView mboundView1;

    public DotIndicatorBinding(DataBindingComponent bindingComponent, View root, int variant) {
        this(bindingComponent, root, variant, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DotIndicatorBinding(DataBindingComponent bindingComponent, View root, int variant, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.variant = variant;
        // The -1 start value is replaced by invalidateAll below, which leaves only bit 2 set.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        float alpha;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DotIndicatorCard dotIndicatorCard = this.card;
        boolean selected = false;
        // With no card the selected flag stays false, so a null card binds the dim 0.2 alpha.
        if ((flags & 3) != 0) {
            if (dotIndicatorCard != null) {
                selected = dotIndicatorCard.getSelected();
            }
            if ((flags & 3) != 0) {
                if (selected) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            if (selected) {
                alpha = 1.0f;
            } else {
                alpha = 0.2f;
            }
        } else {
            // Only reached when neither bit is set, and the setAlpha guard below uses the same
            // mask, so 0.0 is never written.
            alpha = 0.0f;
        }
        // View.setAlpha exists from API level 11 onward, hence the version check.
        if ((flags & 3) != 0 && android.os.Build.VERSION.SDK_INT >= 11) {
            this.mboundView1.setAlpha(alpha);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 38 is the only one handled; any other id returns false and leaves the
        // binding unchanged.
        if (38 != variableId) {
            return false;
        }
        this.card = (DotIndicatorCard) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
