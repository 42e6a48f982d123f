/*
 * Binds one RecyclerView to a list adapter taken from an InfoBottomSheetViewModel. The variant
 * fixed at construction chooses which of the view model's lazily built adapters is used. Setting
 * the view model through setVariable marks dirty bit 1 and requests a rebind. executeBindings then
 * snapshots and clears the flags, and if bit 1 or 2 is set it hands the chosen adapter, or null
 * when no view model is set, to RecyclerViewUtils.bindItems. No observable fields are tracked, so
 * only setVariable and invalidateAll cause a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.InfoBottomSheetViewModel;
import app.binding.adapters.RecyclerViewUtils;
import app.diff.DiffListAdapter;

public final class ListItemBinding extends ViewDataBinding
{
    /**
     * Set only through setVariable with id 81. It may be null, and then executeBindings binds a
     * null adapter.
     */
    public InfoBottomSheetViewModel viewModel;
    // selects which list of the view model is shown
    public final int variant;
    /**
     * Bit 1 means the view model was set, and bit 2 means an initial full rebind from invalidateAll(). executeBindings()
     * acts on either (mask 3).
     */
    public long mDirtyFlags;
    /**
     * This is the list view at binding index 1, and it is the only view executeBindings writes to.
     */
    public final RecyclerView mboundView1;
    
    /**
     * mapBindings collects two views, the root at index 0 and the list at index 1, with no
     * included layouts and no views looked up by id.
     */
    public ListItemBinding(final DataBindingComponent dataBindingComponent, final View view, final int variant) {
        // every variant inflates the same view structure
        this(dataBindingComponent, view, variant, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    /**
     * Passes 0 to the superclass as the count of observed local fields, which matches
     * onFieldChange never reporting a change. setRootTag lets data binding find this binding from
     * the root view.
     */
    private ListItemBinding(final DataBindingComponent dataBindingComponent, final View view, final int variant, final Object[] bindings) {
        super(dataBindingComponent, view, 0);
        this.variant = variant;
        // Starts with every bit set. invalidateAll() below replaces this with 2, so the first
        // executeBindings binds the adapter even before a view model is set.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        (this.mboundView1 = (RecyclerView)bindings[1]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Every variant returns false, because no observable is registered and so no field change ever
     * marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        switch (this.variant) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }
    
    /**
     * Id 81 is the only variable accepted in any variant, and any other id returns false with no
     * state change. The dirty bit is ORed in under the same monitor executeBindings clears it
     * with. Example: setVariable(81, vm) on variant 1 leaves mDirtyFlags at 1, and the next
     * executeBindings reads vm.fifthLazy.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        switch (this.variant) {
            case 0: {
                boolean b;
                if (81 == variableId) {
                    this.viewModel = (InfoBottomSheetViewModel)o;
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                    }
                    this.notifyPropertyChanged(81);
                    this.requestRebind();
                    b = true;
                }
                else {
                    b = false;
                }
                return b;
            }
            case 1: {
                boolean b;
                if (81 == variableId) {
                    this.viewModel = (InfoBottomSheetViewModel)o;
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                    }
                    this.notifyPropertyChanged(81);
                    this.requestRebind();
                    b = true;
                }
                else {
                    b = false;
                }
                return b;
            }
            default: {
                boolean b;
                if (81 == variableId) {
                    this.viewModel = (InfoBottomSheetViewModel)o;
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1;
                    }
                    this.notifyPropertyChanged(81);
                    this.requestRebind();
                    b = true;
                }
                else {
                    b = false;
                }
                return b;
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        // Variant 0 binds fourthLazy, 1 binds fifthLazy and any other value binds thirdLazy. The
        // branches are otherwise identical.
        switch (this.variant) {
            case 0: {
                long mDirtyFlags;
                // Snapshotting and clearing under the lock means a bit that setVariable sets after
                // this point survives for the next pass instead of being lost.
                synchronized (this) {
                    mDirtyFlags = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                final InfoBottomSheetViewModel viewModel = this.viewModel;
                final long changed = mDirtyFlags & 0x3L;
                // A Kotlin Lazy builds its value on the first getValue() and returns the same
                // instance afterwards.
                final DiffListAdapter listItemsSource = changed != 0L && viewModel != null ? (DiffListAdapter)viewModel.fourthLazy.getValue() : null;
                if (changed != 0L) {
                    RecyclerViewUtils.bindItems(this.mboundView1, listItemsSource);
                }
                return;
            }
            case 1: {
                long mDirtyFlags;
                synchronized (this) {
                    mDirtyFlags = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                final InfoBottomSheetViewModel viewModel = this.viewModel;
                final long changed = mDirtyFlags & 0x3L;
                final DiffListAdapter listItemsSource = changed != 0L && viewModel != null ? (DiffListAdapter)viewModel.fifthLazy.getValue() : null;
                if (changed != 0L) {
                    RecyclerViewUtils.bindItems(this.mboundView1, listItemsSource);
                }
                return;
            }
            default: {
                long mDirtyFlags;
                synchronized (this) {
                    mDirtyFlags = this.mDirtyFlags;
                    this.mDirtyFlags = 0L;
                }
                final InfoBottomSheetViewModel viewModel = this.viewModel;
                final long changed = mDirtyFlags & 0x3L;
                final DiffListAdapter listItemsSource = changed != 0L && viewModel != null ? (DiffListAdapter)viewModel.thirdLazy.getValue() : null;
                if (changed != 0L) {
                    RecyclerViewUtils.bindItems(this.mboundView1, listItemsSource);
                }
                return;
            }
        }
    }
    
    /**
     * True while any dirty bit is set, including the 2 left by invalidateAll until the first
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        switch (this.variant) {
            case 0: {
                boolean pending;
                synchronized (this) {
                    if (this.mDirtyFlags != 0L) {
                        pending = true;
                    }
                    else {
                        pending = false;
                    }
                }
                return pending;
            }
            case 1: {
                boolean pending;
                synchronized (this) {
                    if (this.mDirtyFlags != 0L) {
                        pending = true;
                    }
                    else {
                        pending = false;
                    }
                }
                return pending;
            }
            default: {
                boolean pending;
                synchronized (this) {
                    if (this.mDirtyFlags != 0L) {
                        pending = true;
                    }
                    else {
                        pending = false;
                    }
                }
                return pending;
            }
        }
    }
    
    /**
     * Assigns 2 rather than ORing, so a pending bit 1 is replaced. executeBindings still rebinds
     * because its mask 3 covers bit 2.
     */
    @Override
    public final void invalidateAll() {
        switch (this.variant) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                this.requestRebind();
                return;
            case 1:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                this.requestRebind();
                return;
            default:
                synchronized (this) {
                    this.mDirtyFlags = 2L;
                }
                this.requestRebind();
                return;
        }
    }
}
