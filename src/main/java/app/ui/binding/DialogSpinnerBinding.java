/*
 * Binds a dialog layout of two text views, a constraint container, a spinner and two buttons, and
 * hands the spinner and buttons to the abstract spinner base. The constructor maps the inflated
 * tree into a seven-slot array through idToIndex, clears the root tag and marks everything dirty.
 * The country-select variable is accepted, but no view is driven from it, so executeBindings only
 * clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.country.ui.CountrySelectViewModel;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class DialogSpinnerBinding extends AbstractSpinnerBinding {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so it counts as pending until the constructor's invalidateAll
     * replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex.put(2131363923, 1);
        idToIndex.put(2131363725, 2);
        idToIndex.put(2131362348, 3);
        idToIndex.put(2131363290, 4);
        idToIndex.put(2131362078, 5);
        idToIndex.put(2131362084, 6);
    }

    public DialogSpinnerBinding(final DataBindingComponent component, final View view) {
        // Seven slots: slot 0 is the root, and the six ids in idToIndex fill slots 1 to 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, idToIndex));
    }

    private DialogSpinnerBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Slots 5 and 6 are the two buttons and slot 4 is the spinner, given in the order the base
        // constructor takes them.
        super(component, view, (Button) bindings[5], (Button) bindings[6], (PowerSpinnerView) bindings[4]);
        ConstraintLayout container = (ConstraintLayout) bindings[3];
        TextView secondText = (TextView) bindings[2];
        TextView firstText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        // 81 is the only variable id handled. The cast throws ClassCastException for a value of
        // another type, and any other id returns false.
        if (81 == variableId) {
            CountrySelectViewModel viewModel = (CountrySelectViewModel) variable;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            // Bit 2 is the only flag used. Any nonzero value keeps hasPendingBindings true until
            // executeBindings zeroes it.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
