/*
 * Binds a single RecyclerView to the cells list of a DevBottomSheetModel. setViewModel stores the
 * model, sets dirty bit 0x1 and requests a rebind. executeBindings then hands the model's cells to
 * RecyclerViewUtils.setItems. On the first pass (bit 0x2 from invalidateAll) it also removes the
 * item animator.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.devtools.DevBottomSheetModel;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;

public final class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public DevBottomSheetModel viewModel;

    public long flags = -1L;

    public RecyclerListBinding(DataBindingComponent component, View root) {
        // Two slots, found by tag: the root layout at 0 and the recycler view at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private RecyclerListBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0);
        recyclerView = (RecyclerView) objects[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        constraintLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Variable id 81 is the only one handled; any other id returns false.
        if (81 == variableId) {
            handled = true;
            setViewModel((DevBottomSheetModel) value);
        }
        return handled;
    }

    public final void setViewModel(DevBottomSheetModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            flags |= 0x1L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        DevBottomSheetModel vm;
        DiffListManager cells = null;
        synchronized (this) {
            flags = this.flags;
            this.flags = 0;
        }
        vm = this.viewModel;

        // Mask 0x3 means new model or invalidation. For example, setViewModel(null) sets 0x1,
        // cells stays null, and setItems receives null.
        if (((flags & 0x3L) != 0) && vm != null) {
            cells = vm.cells;
        }
        // The animator is removed once, on the pass after invalidateAll, not on every model
        // change.
        if ((flags & 0x2L) != 0) {
            RecyclerViewUtils.removeItemAnimator(recyclerView);
        }
        if ((flags & 0x3L) != 0) {
            RecyclerViewUtils.setItems(recyclerView, cells);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            flags = 0x2L;
        }
        requestRebind();
    }
}
