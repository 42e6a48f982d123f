/*
 * Binding for a layout whose root is a single RecyclerView. It accepts a list bottom-sheet view
 * model (id 81) and a list item (id 38) without binding either to the view, so executeBindings
 * only clears the flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem;
import app.listsheet.ListBottomSheetViewModel;

public final class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView list;
    public long dirtyFlags;

    public RecyclerBinding(final DataBindingComponent component, final View view) {
        // One slot and no id map, so the root view itself is cast to RecyclerView.
        this(component, view, (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
    }

    private RecyclerBinding(final DataBindingComponent component, final View view, final RecyclerView list) {
        super(component, view, 0);
        this.list = list;
        // -1 counts as pending until invalidateAll replaces it.
        dirtyFlags = -1L;
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Ids 81 and 38 return true after the cast, which throws ClassCastException for a value of
        // the wrong type. Any other id returns false.
        if (81 == variableId) {
            ListBottomSheetViewModel viewModel = (ListBottomSheetViewModel) variable;
        } else {
            if (38 != variableId) {
                return false;
            }
            ListBottomSheetItem item = (ListBottomSheetItem) variable;
        }
        return true;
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
            // Flag 4 only marks pending work. executeBindings clears it without touching the list.
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
