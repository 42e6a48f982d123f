/*
 * Binds a BankViewModel's list store to the dialog's RecyclerView. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2; executeBindings() takes and clears the bits under the lock, strips
 * the item animator on a full rebind and passes the store to RecyclerViewUtils.setItems whenever
 * either bit is set. onFieldChange always reports no change, so the list is re-bound only when the
 * view model is set or a full rebind is requested.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.flow2.BankViewModel;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;

public final class BottomDialogSelectBankBinding extends ViewDataBinding {

    public BankViewModel viewModel;
    public final RecyclerView recyclerView;
    public long dirtyFlags;

    public BottomDialogSelectBankBinding(DataBindingComponent component, View root) {
        // Two binding slots and no id map: slot 0 is the root ConstraintLayout and slot 1 the
        // RecyclerView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private BottomDialogSelectBankBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        // All bits are set here, then invalidateAll() a few lines below narrows the value to 2.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // Variable id 53 is the view model; any other id is refused with false.
            case 53:
                setViewModel((BankViewModel) value);
                return true;
            default:
                return false;
        }
    }

    public final void setViewModel(BankViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BankViewModel viewModel = this.viewModel;
        long viewModelDirty = dirtyFlags & 0x3L;
        final DiffListManager store;
        // With no view model, or when neither bit is set, store is null; if a bit is set that null
        // store is still passed to setItems.
        if (viewModelDirty != 0x0L && viewModel != null) {
            store = viewModel.getStore();
        } else {
            store = null;
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // The item animator is removed only on a full rebind, once per invalidateAll().
            RecyclerViewUtils.removeItemAnimator(this.recyclerView);
        }
        if (viewModelDirty != 0x0L) {
            RecyclerViewUtils.setItems(this.recyclerView, store);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside 0x3, so the first pass after construction or invalidateAll() also binds the
            // items.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
