/*
 * Binds a HomeInterestPageCardModel to a paged card whose items appear as chips rather than list
 * rows. The chip group receives the LiveData list, the model's InterestViewModel and the header
 * flag, and three text views show the page number, the page-count label and the navigation label.
 * The dirty bits work as follows: 1 for a LiveData emission, 2 for a new item, 4 for
 * invalidateAll, and 8 to 64 derived while binding. Setting the variable or receiving an emission
 * only flags bits and requests a rebind, and the views change in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.binding.adapters.ViewExtensionsKt;
import app.home.interest.HomeInterestPageCardModel;
import app.status.InterestViewModel;
import app.core.TextViewExtensionsKt;

public final class TicketSummaryBinding extends BaseLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;
    /**
     * Receives the 1-based page number.
     */
    public final AppCompatTextView badgeText;

    public TicketSummaryBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, TicketSummaryBinding.sViewsWithIds));
    }

    private TicketSummaryBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] values) {
        // Slot 5 is the chip group and slot 1 the header layout, and slots 4 and 3 are text views
        // for the superclass. Slot 2 is badgeText and slot 0 the scroll root.
        super(dataBindingComponent, view, (ChipGroup) values[5], (ConstraintLayout) values[1], (AppCompatTextView) values[4], (AppCompatTextView) values[3]);
        ((ChipGroup) headerView).setTag((Object) null);
        ((ConstraintLayout) contentView).setTag((Object) null);
        ((NestedScrollView) values[0]).setTag((Object) null);
        (this.badgeText = (AppCompatTextView) values[2]).setTag((Object) null);
        ((AppCompatTextView) footerView).setTag((Object) null);
        ((AppCompatTextView) extraView).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Only the chip-list LiveData in slot 0 is watched. Its changes set bit 1, and returning
        // true asks the base class for a rebind.
        if (localFieldId != 0) {
            return false;
        }
        final LiveData items = (LiveData) o;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (53 == variableId) {
            // Casts to HomeInterestPageCardModel, so a value of another type for id 53 throws
            // ClassCastException.
            this.item = (HomeInterestPageCardModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeInterestPageCardModel firstItem = (HomeInterestPageCardModel) this.item;
        int currentPage = 0;
        InterestViewModel viewModel = null;
        int pageCount = 0;
        boolean isVisible = false;
        String labelText = null;
        String badgeText = null;
        List list = null;
        boolean isFirstPage = false;
        String buttonText = null;
        // The view model and header flag are read under mask 7 as well, because bindChips needs
        // them after a plain LiveData emission too.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData items = null;
            if (firstItem != null) {
                viewModel = firstItem.getViewModel();
                items = firstItem.getChipList();
                isVisible = firstItem.isHeader();
            }
            // Rebinding slot 0 drops the listener on a previous item's LiveData. A null item
            // leaves nothing observed.
            this.updateLiveDataRegistration(0, items);
            if (items != null) {
                list = (List) items.getValue();
            }
            // Page values are recomputed only for a new item or invalidateAll, not for an
            // emission.
            if ((dirtyFlags & 6L) != 0x0L) {
                if (firstItem != null) {
                    currentPage = firstItem.getIndex();
                    pageCount = firstItem.getMaxSelectableCount();
                }

                // Example: index 2 with count 5 gives badge "3", a label formatted with 5, bit 8
                // and then bit 32. Index 0 gives "1" and bit 16.
                isFirstPage = (currentPage == 0);
                int currentPageDisplay = currentPage + 1;

                labelText = String.format(((AppCompatTextView) footerView).getResources().getString(2132017996), pageCount);

                if ((dirtyFlags & 6L) != 0x0L) {
                    dirtyFlags |= isFirstPage ? 0x10L : 0x8L;
                }
                badgeText = String.valueOf(currentPageDisplay);
            }
        }
        // Picks between two strings for pages after the first: index 1 uses one and higher indices
        // use the other.
        if ((dirtyFlags & 8L) != 0x0L) {
            boolean isSecondPage = (currentPage == 1);
            dirtyFlags |= isSecondPage ? 64L : 32L;
            buttonText = isSecondPage
                    ? ((AppCompatTextView) extraView).getResources().getString(2132019202)
                    : ((AppCompatTextView) extraView).getResources().getString(2132019203);
        }
        if ((dirtyFlags & 6L) != 0x0L) {
            // The first page uses its own string. Without bit 2 or 4, buttonText is null but
            // unused, since the text updates below also require mask 6.
            if (isFirstPage) {
                buttonText = ((AppCompatTextView) extraView).getResources().getString(2132019201);
            }
        } else {
            buttonText = null;
        }
        // Runs on any of bits 1, 2 or 4. list is null when the item, its LiveData or its value is
        // null.
        if ((dirtyFlags & 7L) != 0x0L) {
            app.binding.adapters.CardBindingAdapters.bindChips((ChipGroup) headerView, list, viewModel, isVisible);
        }
        if ((dirtyFlags & 6L) != 0x0L) {
            // The same isVisible drives both the header layout's visibility and the flag given to
            // bindChips.
            ViewExtensionsKt.setVisibleOrGone((ConstraintLayout) contentView, isVisible);
            TextViewExtensionsKt.setText(this.badgeText, badgeText);
            TextViewExtensionsKt.setText((AppCompatTextView) footerView, labelText);
            TextViewExtensionsKt.setText((AppCompatTextView) extraView, buttonText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone, so the list, chips and texts are all rebound on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    static {
        TicketSummaryBinding.sViewsWithIds.put(2131363923, 6);
        TicketSummaryBinding.sViewsWithIds.put(2131363899, 7);
        TicketSummaryBinding.sViewsWithIds.put(2131363725, 8);
        TicketSummaryBinding.sViewsWithIds.put(2131363787, 9);
        TicketSummaryBinding.sViewsWithIds.put(2131362341, 10);
        TicketSummaryBinding.sViewsWithIds.put(2131362954, 11);
    }
}
