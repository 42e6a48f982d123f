/*
 * Binds a writable review card to a scrolling screen that shows either a list of submittable
 * reviews or an empty-content card, plus header text and cells that receive the card's
 * LanleVexCell. It owns three child bindings, receiptCellBinding, emptyCardBinding and the
 * LabelBinding held in extraView, and forwards lifecycle owner, invalidation, pending checks and
 * execution to each. The card's loading-type LiveData, observed in slot 1, decides visibility:
 * EMPTY shows the empty card and the extra view, and any other value, including null, shows the
 * list and the receipt cell. Clicking the header calls the card's info callback through
 * handleClick.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.binding.adapters.ViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.list.DiffListManager;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.enums.ListLoadingType;
import jalvitro.mobile.ui.component.common.EmptyContentCard;
import androidx.databinding.ViewDataBinding;
import app.binding.adapters.RecyclerViewUtils;
import app.review.listener.LanleVexCell;
import app.review.listener.WritableReviewCard;

public final class ReceiptListBinding extends BaseLayoutBinding implements ClickHandler {
    /**
     * Include table for eight slots. The static block declares one include inside slot 1 and two
     * inside slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    // Bit 1: extra cell changed, bit 2: loading type changed, bit 4: item set, bit 8: full rebind.
    public long dirtyFlags = -1L;
    public final LabelBinding receiptCellBinding;
    public final EmptyContentBinding emptyCardBinding;
    public final ClickListener clickListener;

    static {
        final String[] layouts = { "cell_writable_receipt_review" };
        // Slot 1, an inner layout, holds a cell_writable_receipt_review include at slot 5.
        ReceiptListBinding.includedLayouts.setIncludes(1, layouts, new int[]{5}, new int[]{2131558883});
        final String[] contentLayouts = { "card_empty_content", "cell_writable_receipt_review" };
        // Slot 4, the content layout, holds card_empty_content at slot 6 and a second
        // cell_writable_receipt_review at slot 7. Slot 7 becomes extraView.
        ReceiptListBinding.includedLayouts.setIncludes(4, contentLayouts, new int[]{6, 7}, new int[]{2131558701, 2131558883});
    }

    public ReceiptListBinding(final DataBindingComponent component, final View view) {
        // Eight slots: scroll root, inner layout, header text, RecyclerView, content layout and
        // the three includes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, null));
    }

    private ReceiptListBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Base fields by position: headerView is slot 2, contentView slot 4, extraView slot 7 and
        // footerView slot 3, the RecyclerView.
        super(component, view, (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[4], (LabelBinding) bindings[7], (RecyclerView) bindings[3]);
        ((AppCompatTextView) headerView).setTag(null);
        ((ConstraintLayout) contentView).setTag(null);
        ViewDataBinding extraBinding = (LabelBinding) this.extraView;
        // Each include present is registered with this binding as its container. The same applies
        // to the two below.
        if (extraBinding != null) {
            setContainedBinding(extraBinding);
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        receiptCellBinding = (LabelBinding) bindings[5];
        if (receiptCellBinding != null) {
            setContainedBinding(receiptCellBinding);
        }
        emptyCardBinding = (EmptyContentBinding) bindings[6];
        if (emptyCardBinding != null) {
            setContainedBinding(emptyCardBinding);
        }
        ((RecyclerView) footerView).setTag(null);
        setRootTag(view);
        // A single listener with id 1. handleClick does not check the id, so there is one click
        // action.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 0 maps to the extra LabelBinding and sets bit 1. Slot 1 is the loading-type
        // LiveData and sets bit 2. Any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData observed = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        // Bit 1 falls outside every mask in executeBindings, so it leads only to a rebind in which
        // the child bindings run.
        LabelBinding binding = (LabelBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child binding gets the same owner, so its LiveData observations share this screen's
        // lifecycle.
        this.receiptCellBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyCardBinding.setLifecycleOwner(lifecycleOwner);
        ((LabelBinding) this.extraView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        if (53 == variableId) {
            item = (WritableReviewCard) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void handleClick(final int id, final View view) {
        // The card is read when the click happens, and the id is not checked.
        final WritableReviewCard item = (WritableReviewCard) this.item;
        if (item != null) {
            // The info callback takes one argument and receives null here.
            item.getOnClickInfo().invoke(null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WritableReviewCard item = (WritableReviewCard) this.item;
        // 0xe = 8|4|2: full rebind, new card or loading-type change.
        final long changed = 0xeL & dirtyFlags;
        boolean showEmpty = false;
        LanleVexCell lanleVexCell;
        DiffListManager list;
        EmptyContentCard emptyCard;
        boolean showList;
        if (changed != 0L) {
            // Cell, list and empty card are read again only on bits 8 or 4. A loading-type change
            // alone (bit 2) leaves them null, and the 0xc block that would use them is skipped
            // too.
            if ((dirtyFlags & 0xcL) != 0L && item != null) {
                lanleVexCell = item.getLanleVexCell();
                list = item.getSubmittable();
                emptyCard = item.getEmptyCard();
            } else {
                lanleVexCell = null;
                list = null;
                emptyCard = null;
            }
            LiveData loadingType;
            if (item != null) {
                loadingType = item.getLoadingType();
            } else {
                loadingType = null;
            }
            // Re-registering slot 1 on each pass keeps the observer on the current card's
            // LiveData, or drops it when there is no card.
            this.updateLiveDataRegistration(1, loadingType);
            ListLoadingType value;
            if (loadingType != null) {
                value = (ListLoadingType) loadingType.getValue();
            } else {
                value = null;
            }
            final ListLoadingType empty = ListLoadingType.EMPTY;
            // For example, value EMPTY gives showEmpty true and showList false, and any other
            // value or null gives the reverse.
            showEmpty = value == empty;
            showList = value != empty;
        } else {
            showList = false;
            lanleVexCell = null;
            list = null;
            emptyCard = null;
        }
        // Bit 8 only: the header click and list spacing are set up once per full invalidation, not
        // on each card change.
        if ((8L & dirtyFlags) != 0L) {
            ViewExtensionsKt.bindClickWithLoginCheck((AppCompatTextView) this.headerView, this.clickListener, null, null);
            RecyclerViewUtils.setItemSpacingAndPadding((RecyclerView) this.footerView, CardPadding.ZERO, 1, 0, null, null);
        }
        // 0xc = 8|4: new content goes to the children and the list only when the card itself
        // changes or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0L) {
            ((LabelBinding) this.extraView).setItem(lanleVexCell);
            this.receiptCellBinding.setItem(lanleVexCell);
            this.emptyCardBinding.setContent(emptyCard);
            RecyclerViewUtils.bindItems((RecyclerView) this.footerView, list);
        }
        if (changed != 0L) {
            // The extra view follows showEmpty while receiptCellBinding follows showList, although
            // both were given the same lanleVexCell.
            ViewExtensionsKt.setVisibleOrGone(((LabelBinding) this.extraView).getRoot(), showEmpty);
            ViewExtensionsKt.setVisibleOrGone(this.receiptCellBinding.getRoot(), showList);
            ViewExtensionsKt.setVisibleOrGone(this.emptyCardBinding.getRoot(), showEmpty);
            ViewExtensionsKt.setVisibleOrGone((RecyclerView) this.footerView, showList);
        }
        // Children run on every pass, after the setItem and setContent calls above, so they bind
        // the new values in the same frame.
        executeBindingsOn(this.receiptCellBinding);
        executeBindingsOn(this.emptyCardBinding);
        executeBindingsOn(((LabelBinding) this.extraView));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Any child with pending work makes this binding pending.
        if (this.receiptCellBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyCardBinding.hasPendingBindings()) {
            return true;
        }
        if (((LabelBinding) this.extraView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // The children are invalidated too, so the executeBindingsOn calls redo their full
        // bindings.
        this.receiptCellBinding.invalidateAll();
        this.emptyCardBinding.invalidateAll();
        ((LabelBinding) this.extraView).invalidateAll();
        this.requestRebind();
    }
}
