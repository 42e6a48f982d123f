/*
 * Backs a layout with one text view and no variables. Nothing is ever bound, so executeBindings
 * only clears the dirty flags that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.R;

public final class TextOnlyBinding extends RawBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text view id maps to slot 1.
        sViewsWithIds.put(R.id.text_only_text, 1);
    }

    public TextOnlyBinding(DataBindingComponent component, View root) {
        super(0, root, component);
        // Two slots are mapped, the root layout and the text view. The text view is read here but
        // not stored.
        Object[] objects = ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds);
        TextView textView = (TextView) objects[1];

        this.dirtyFlags = -1L;
        ((LinearLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        // Every variable id is accepted and ignored, whatever the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags lets hasPendingBindings report false after the first pass.
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 marks the initial bind. executeBindings() clears it without touching any view.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }


}
