/*
 * Binds a HomeInterestTroublePageCardModel to a paged card with a header, a page number, a
 * page-count label, a navigation label and a RecyclerView fed from the model's LiveData list. The
 * dirty bits mean: 1 for an emission from the observed LiveData, 2 for a new item and 4 for
 * invalidateAll. Bits 8, 16, 32 and 64 are added only inside executeBindings, to choose the
 * navigation text. setVariable and onFieldChange only mark bits. executeBindings snapshots and
 * clears them, re-registers the LiveData in slot 0, and then touches only the views whose bits are
 * set.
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
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.domain.model.enums.CardPadding;

import app.binding.adapters.RecyclerViewUtils;
import app.binding.adapters.ViewExtensionsKt;
import app.home.interest.HomeInterestTroublePageCardModel;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.core.TextViewExtensionsKt;

public final class RecyclerSummaryBinding extends BaseLayoutBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Receives countText, the 1-based page number, not an empty-state message.
     */
    public final AppCompatTextView emptyText;
    public long mDirtyFlags = -1;

    public RecyclerSummaryBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills twelve slots. Slots 0 to 5 are the views used here, and slots 6 to 11
        // are the ids listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, RecyclerSummaryBinding.sViewsWithIds));
    }

    private RecyclerSummaryBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] values) {
        super(dataBindingComponent, view, (ConstraintLayout) values[1], (RecyclerView) values[5], (AppCompatTextView) values[4], (AppCompatTextView) values[3]);
        ((ConstraintLayout) headerView).setTag((Object) null);
        ((NestedScrollView) values[0]).setTag((Object) null);
        (this.emptyText = (AppCompatTextView) values[2]).setTag((Object) null);
        ((RecyclerView) footerView).setTag((Object) null);
        ((AppCompatTextView) contentView).setTag((Object) null);
        ((AppCompatTextView) extraView).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Only local field 0, the item's chip-list LiveData, is observed. Returning true after
        // setting bit 1 makes the base class schedule a rebind that refreshes the list.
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
            // Casts to the trouble-page model, so passing another type for id 53 throws
            // ClassCastException here.
            this.item = (HomeInterestTroublePageCardModel) variable;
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
        HomeInterestTroublePageCardModel firstItem = (HomeInterestTroublePageCardModel) this.item;
        DiffListManager list = null;
        int page = 0;
        boolean isVisible = false;
        String countText = null;
        String pageInfoText = null;
        int pageCount = 0;
        boolean isFirstPage = false;
        String navDirection = null;
        // Mask 7 means the LiveData may have emitted or been replaced, so it is re-read on any of
        // bits 1, 2 or 4.
        if ((dirtyFlags & 7L) != 0x0L) {
            LiveData items = null;

            if (firstItem != null) {
                items = firstItem.getChipList();
            }

            // Registering a different LiveData, or null, in slot 0 detaches the listener from the
            // previous one, so an old item's list stops triggering rebinds.
            this.updateLiveDataRegistration(0, items);

            if (items != null) {
                list = (DiffListManager) items.getValue();
            }

            // Mask 6 leaves out bit 1, so an emission alone does not recompute the page texts or
            // header visibility.
            if ((dirtyFlags & 6L) != 0x0L) {
                if (firstItem != null) {
                    isVisible = firstItem.isHeader();
                    pageCount = firstItem.getMaxSelectableCount();
                    page = firstItem.getIndex();
                }

                // Example: index 0 gives countText "1" and bit 16. Index 1 gives "2", bit 8 and
                // then bit 64 below. Index 3 gives "4", bit 8 and then bit 32. With a null item,
                // index and count are 0.
                isFirstPage = (page == 0);
                int currentPageDisplay = page + 1;

                pageInfoText = String.format(((AppCompatTextView) contentView).getResources().getString(2132017996), pageCount);

                if ((dirtyFlags & 6L) != 0x0L) {
                    // Bit 16 marks the first page and bit 8 any later page. Only bit 8 leads into
                    // the branch below.
                    dirtyFlags |= (page == 0 ? 16L : 8L);
                }
                countText = String.valueOf(currentPageDisplay);
            }
        }
        // For later pages, index 1 takes one resource string and any higher index takes another.
        if ((dirtyFlags & 8L) != 0x0L) {
            boolean isSecondPage = (page == 1);
            dirtyFlags |= isSecondPage ? 64L : 32L;
            navDirection = isSecondPage
                    ? ((AppCompatTextView) extraView).getResources().getString(2132019202)
                    : ((AppCompatTextView) extraView).getResources().getString(2132019203);
        }
        // On the first page a third string replaces the choice. When only bit 1 is set,
        // navDirection is null, but it is not applied because the text updates below also need
        // mask 6.
        if ((dirtyFlags & 6L) != 0x0L) {
            if (isFirstPage) {
                navDirection = ((AppCompatTextView) extraView).getResources().getString(2132019201);
            }
        } else {
            navDirection = null;
        }
        if ((dirtyFlags & 6L) != 0x0L) {
            ViewExtensionsKt.setVisibleOrGone((ConstraintLayout) headerView, isVisible);
            TextViewExtensionsKt.setText(this.emptyText, countText);
            TextViewExtensionsKt.setText((AppCompatTextView) contentView, pageInfoText);
            TextViewExtensionsKt.setText((AppCompatTextView) extraView, navDirection);
        }
        // Removing the animator and setting spacing and padding need bit 4, so they run only after
        // invalidateAll, such as from the constructor, and not on every item change.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            RecyclerViewUtils.removeItemAnimator((RecyclerView) footerView);
            RecyclerViewUtils.setItemSpacingAndPadding((RecyclerView) footerView, CardPadding.Padding16, 1, 0, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // list is null when the item, its LiveData or its current value is null, and that null
            // is passed on to setItems.
            RecyclerViewUtils.setItems((RecyclerView) footerView, list);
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
            // Sets only bit 4. Masks 7, 6 and 4 each include it, so every section runs on the next
            // pass.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    static {
        RecyclerSummaryBinding.sViewsWithIds.put(2131363923, 6);
        RecyclerSummaryBinding.sViewsWithIds.put(2131363899, 7);
        RecyclerSummaryBinding.sViewsWithIds.put(2131363725, 8);
        RecyclerSummaryBinding.sViewsWithIds.put(2131363787, 9);
        RecyclerSummaryBinding.sViewsWithIds.put(2131362341, 10);
        RecyclerSummaryBinding.sViewsWithIds.put(2131362954, 11);
    }
}
