/*
 * Concrete binding over a constraint layout with one text view, built on RawBinding; it keeps no
 * bound data and only tracks whether a rebind is pending. The two-slot array from mapBindings
 * holds the root layout at slot 0 and the text view at slot 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConstraintTextBinding extends RawBinding {

    /**
     * Gives the text view's id its slot, 1, in the array that mapBindings fills.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();

    static {
        sparseIds.put(2131363772, 1);
    }

    public long mDirtyFlags = -1L;

    public ConstraintTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sparseIds));
    }

    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        final AppCompatTextView textView = (AppCompatTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable 38 returns true, so callers can tell it apart from ids this layout does not
     * declare; every other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            Object model = variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings()
    {
        // No view depends on bound data, so a binding pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the single initial-bind bit, and requestRebind then schedules executeBindings
            // to clear it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
