/*
 * Serves several layouts from one class, with every method branching on variant, which is fixed in
 * the constructor. Variants 1 and 2 expect a ConstraintLayout root, 3 a FrameLayout and any other
 * value a LinearLayout; each case maps that single root, clears its tag and calls invalidateAll.
 * invalidateAll sets one variant-specific bit in dirtyFlags and requests a rebind, executeBindings
 * clears dirtyFlags, and hasPendingBindings reports whether it is nonzero, all under the binding's
 * lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.developer.EmptyTitleModel;
import jalvitro.mobile.ui.component.common.LoadMoreCard;

/**
 * One binding class serves several layouts. variant chooses the root view type, the accepted
 * variables and the initial dirty bit. No variant pushes anything to views in executeBindings().
 */
public final class LoadMoreBinding extends ViewDataBinding {

    // Selects which of the layouts sharing this binding class is bound.
    public final int variant;
    /**
     * After the constructor ends this is only ever 0 or the single bit written by invalidateAll,
     * since no other method sets bits.
     */
    public long dirtyFlags;

    public LoadMoreBinding(DataBindingComponent component, View view, int variant) {
        // Zero observed fields, which is why onFieldChange can answer false for every variant.
        super(component, view, 0);
        // Must be assigned before the switch, because invalidateAll, called inside each case,
        // branches on it.
        this.variant = variant;
        switch (variant) {
            case 1: {
                Object[] os = ViewDataBinding.mapBindings(component, view, 1, null, null);
                // Overwritten at once by invalidateAll below.
                this.dirtyFlags = -1L;
                ((ConstraintLayout) os[0]).setTag(null);
                setRootTag(view);
                invalidateAll();
                break;
            }
            case 2: {
                Object[] os = ViewDataBinding.mapBindings(component, view, 1, null, null);
                this.dirtyFlags = -1L;
                ((ConstraintLayout) os[0]).setTag(null);
                setRootTag(view);
                invalidateAll();
                break;
            }
            case 3: {
                Object[] os = ViewDataBinding.mapBindings(component, view, 1, null, null);
                this.dirtyFlags = -1L;
                ((FrameLayout) os[0]).setTag(null);
                setRootTag(view);
                invalidateAll();
                break;
            }
            // Variant 0 lands here, so its root is a LinearLayout, even though other methods give
            // it an explicit case.
            default: {
                Object[] os = ViewDataBinding.mapBindings(component, view, 1, null, null);
                this.dirtyFlags = -1L;
                ((LinearLayout) os[0]).setTag(null);
                setRootTag(view);
                invalidateAll();
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int status) {
        switch (this.variant) {
            default: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            case 3: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        switch (this.variant) {
            // Variant 0 accepts ids 38 and 63, and variant 1 accepts only 53; each cast throws
            // ClassCastException if a non-null value of another type is passed.
            case 0:
                if (38 == fieldId) {
                    LoadMoreCard card = (LoadMoreCard) value;
                } else {
                    if (63 != fieldId) {
                        return false;
                    }
                    Integer count = (Integer) value;
                }
                return true;
            case 1: {
                boolean b = false;
                if (53 == fieldId) {
                    EmptyTitleModel model = (EmptyTitleModel) value;
                    b = true;
                }
                return b;
            }
            // Variant 2, and through default variant 3 and any other value, report every id as
            // handled.
            case 2:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void executeBindings() {
        // Clearing the bits is the whole pass, and it is what lets hasPendingBindings turn false:
        // variant 1, for example, starts at 2 after construction, reports pending, and reads 0
        // after one pass.
        switch (this.variant) {
            default: {
                synchronized (this) {
                    this.dirtyFlags = 0L;
                }
                return;
            }
            case 1: {
                synchronized (this) {
                    this.dirtyFlags = 0L;
                }
                return;
            }
            case 2: {
                synchronized (this) {
                    this.dirtyFlags = 0L;
                }
                return;
            }
            case 3: {
                synchronized (this) {
                    this.dirtyFlags = 0L;
                }
                return;
            }
        }
    }

    /**
     * Returns true while any bit set by invalidateAll() has not yet been cleared by executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        switch (this.variant) {
            default: {
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            }
            case 1: {
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            }
            case 2:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            case 3:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
        }
    }

    @Override
    public final void invalidateAll() {
        // The bit differs by variant, 4 for variant 0, 2 for variant 1 and 1 for the rest, but the
        // code only ever tests whether dirtyFlags is nonzero.
        switch (this.variant) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = 4L;
                }
                requestRebind();
                return;
            case 1: {
                synchronized (this) {
                    this.dirtyFlags = 2L;
                }
                requestRebind();
                return;
            }
            case 2:
                synchronized (this) {
                    this.dirtyFlags = 1L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    this.dirtyFlags = 1L;
                }
                requestRebind();
                return;
        }
    }
}
