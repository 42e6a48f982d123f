package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_developer_ds_button, the developer design-system buttons screen
 * (DeveloperDSButtonFragment): the long-text switch ({@link #switchFirst}), the enabled-state
 * switch ({@link #switchSecond}) and the container the fragment fills with sample buttons
 * ({@link #buttonContainer}). The fragment drives every view itself: no variable is bound, and
 * ids 53, 49 and 67 (set by the base fragments) are accepted without being kept.
 */
public final class DeveloperButtonBinding extends ViewDataBinding {
    public final SwitchCompat switchFirst;
    public final SwitchCompat switchSecond;
    public final LinearLayout buttonContainer;
    public long dirtyFlags;

    public DeveloperButtonBinding(DataBindingComponent component, View view) {
        // Five slots: the root scroll view, its column and the three views tagged binding_2..4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private DeveloperButtonBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.switchFirst = (SwitchCompat) bindings[2];
        this.switchSecond = (SwitchCompat) bindings[3];
        this.buttonContainer = (LinearLayout) bindings[4];
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.switchFirst.setTag(null);
        this.switchSecond.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit exists.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return 53 == variableId || 49 == variableId || 67 == variableId;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags.
            this.dirtyFlags = 0;
        }
    }
}
