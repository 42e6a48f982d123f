/*
 * Binds a filter bottom sheet: it wires a click on the action card to the view model and prepares
 * the tag list. setViewModel and setVariable set dirty bits and request a rebind. executeBindings
 * later reads and clears those bits under the lock and touches only the views whose bits are set.
 * A click on the card sends the currently selected tags to the view model's events.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;

import callback.ClickHandler;
import callback.ClickListener;

import com.google.android.material.card.MaterialCardView;

import filter.FilterTagEvent;
import filter.FilterTagViewModel;

import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem;

public final class FilterSheetBinding extends FilterSheetBindingBase implements ClickHandler {
    public static final SparseIntArray viewIndexes;
    public final ClickListener clickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131363923, 3);
        viewIndexes.put(2131364029, 4);
    }

    public FilterSheetBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a five-slot array: the two ids in viewIndexes put their views at slots
        // 3 and 4, and the remaining slots come from the layout's binding tags.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, viewIndexes));
    }

    private FilterSheetBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (MaterialCardView) objArr[2], (RecyclerView) objArr[1], (View) objArr[4]);
        this.dirtyFlags = -1L;
        AppCompatTextView titleLabel = (AppCompatTextView) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Clearing the binding tags on mapped views leaves setRootTag's tag on the root as the
        // link from the view back to this binding.
        this.actionCard.setTag(null);
        this.tagList.setTag(null);
        setRootTag(view);
        clickListener = new ClickListener(this, 1);
        // Replaces the -1 set above with only the full-rebind bit 4, so the first executeBindings
        // attaches the listener and sets up the list.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 81 stores the view model. Id 38 is cast but not kept, and the cast throws on a wrong
        // type. Any other id returns false.
        if (81 == i) {
            setViewModel((FilterTagViewModel) obj);
        } else if (38 != i) {
            return false;
        } else {
            FilterTagBottomSheetItem filterTagBottomSheetItem = (FilterTagBottomSheetItem) obj;
        }
        return true;
    }

    @Override
    public final void setViewModel(FilterTagViewModel filterTagViewModel) {
        this.viewModel = filterTagViewModel;
        synchronized (this) {
            // Bit 1 marks a view model change. handleClick reads the field directly, so a click
            // always sees the latest view model.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void handleClick(int i, View view) {
        FilterTagViewModel filterTagViewModel = this.viewModel;
        // With no view model the click does nothing; otherwise the event carries a snapshot of
        // selectedTags taken at the moment of the click.
        if (filterTagViewModel != null) {
            filterTagViewModel.events.setValue(new FilterTagEvent(filterTagViewModel.selectedTags.snapshot()));
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 4, so the listener and RecyclerViewUtils.setUp run on a full
        // rebind and not on a view model change.
        if ((dirty & 4) != 0) {
            this.actionCard.setOnClickListener(this.clickListener);
            RecyclerViewUtils.setUp(this.tagList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
