/*
 * Binding for a layout whose only mapped view is a FrameLayout, with no variables or observed
 * fields to drive. It carries a layoutId variant fixed at construction, and each override switches
 * on it, with both branches doing the same work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public long dirtyFlags;
    // Only 1 is kept as a separate variant; any other value becomes 0.
    public int layoutId;

    public FrameBinding(final DataBindingComponent component, final View view, final FrameLayout frame, final int layoutId) {
        // Passes zero local observed fields to the base class.
        super(component, view, 0);
        this.layoutId = layoutId;
        this.frame = frame;
    }

    public FrameBinding(final DataBindingComponent component, final View view, final int layoutId) {
        // With one slot and no id map, slot 0 is the root view itself, so the layout's root must
        // be a FrameLayout or the cast fails.
        this(component, view, (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0], layoutId == 1 ? 1 : 0);
        // Set after the delegated constructor, which leaves it at 0. The -1 marks everything dirty
        // until invalidateAll narrows it to 1.
        dirtyFlags = -1L;
        frame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (layoutId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        switch (layoutId) {
            case 0:
                // Returns true for any variable id, so setVariable never reports a variable as
                // unknown.
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void executeBindings() {
        switch (layoutId) {
            case 0:
                synchronized (this) {
                    dirtyFlags = 0L;
                    return;
                }
            default:
                synchronized (this) {
                    dirtyFlags = 0L;
                    return;
                }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (layoutId) {
            case 0: {
                boolean pending;
                synchronized (this) {
                    // Any set bit counts as pending.
                    if (dirtyFlags != 0L) {
                        pending = true;
                    } else {
                        pending = false;
                    }
                }
                return pending;
            }
            default: {
                boolean pending;
                synchronized (this) {
                    if (dirtyFlags != 0L) {
                        pending = true;
                    } else {
                        pending = false;
                    }
                }
                return pending;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (layoutId) {
            case 0:
                synchronized (this) {
                    // Flag 1 is the only bit used. executeBindings just resets it to 0, so a
                    // rebind makes no view updates.
                    dirtyFlags = 1L;
                }
                this.requestRebind();
                return;
            default:
                synchronized (this) {
                    dirtyFlags = 1L;
                }
                this.requestRebind();
                return;
        }
    }
}
