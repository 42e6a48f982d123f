/*
 * Binds a HomeHospitalCouponEventCard, held in the inherited data field, to a card root, a
 * RecyclerView and two text views. setVariable() stores the card, and executeBindings() then reads
 * its title, description, list source, padding model and recycled view pool and applies them all
 * together. Item spacing is set only on a full rebind. Because no observable fields are
 * registered, later changes inside a card reach the views only when the card is set again.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.RecyclerViewUtils;
import app.binding.adapters.RecyclerViewUtils;
import app.home.cards.HomeHospitalCouponEventCard;
import app.binding.adapters.RecyclerViewUtils;
import app.core.TextViewExtensionsKt;

import jalvitro.mobile.domain.model.enums.CardPaddingModel;

/**
 * Binds a HomeHospitalCouponEventCard. Bits: 0x1 data, 0x2 full rebind from invalidateAll(). Mask 3 covers
 * either.
 */
public final class TicketCardBinding extends GenericItemBinding {
    /**
     * Starts at -1, and invalidateAll() at the end of the constructor replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    /**
     * Maps four slots: 0 is the ConstraintLayout root, 1 and 2 are text views and 3 is the
     * RecyclerView. The base class holds the last three as its view fields.
     */
    public TicketCardBinding(DataBindingComponent component, View bindings) {
        this(component, bindings, ViewDataBinding.mapBindings(component, bindings, 4, null, null));
    }

    // The views are mapped once and shared with the base binding.
    private TicketCardBinding(DataBindingComponent component, View bindings, Object[] object) {
        super(component, bindings, (RecyclerView) object[3], (TextView) object[2], (TextView) object[1]);
        this.mboundView0 = (ConstraintLayout) object[0];
        this.mboundView0.setTag(null);
        ((RecyclerView) this.secondaryView).setTag(null);
        ((TextView) this.primaryView).setTag(null);
        ((TextView) this.tertiaryView).setTag(null);
        setRootTag(bindings);
        invalidateAll();
    }

    /**
     * Returns false for every field change, because nothing here is observed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 53 is accepted. The value is cast to HomeHospitalCouponEventCard, so any other type
     * throws ClassCastException, and it marks bit 0x1.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        this.data = (HomeHospitalCouponEventCard) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeHospitalCouponEventCard homeHospitalCouponEventCard = (HomeHospitalCouponEventCard) this.data;
        // Example: after setVariable() alone dirtyFlags is 1. Then 1 & 3 is nonzero, so every card
        // value is rebound, but 1 & 2 is zero, so the item spacing is left as it is.
        long changed = 3L & dirtyFlags;
        String description = null;
        CardPaddingModel cardPaddingModel = null;
        Object listItemsSource;
        RecyclerView.RecycledViewPool linearRecycledViewPool;
        boolean hasDescription;
        String title;
        if (changed != 0) {
            if (homeHospitalCouponEventCard != null) {
                title = homeHospitalCouponEventCard.getTitle();
                listItemsSource = homeHospitalCouponEventCard.getSubmittable();
                description = homeHospitalCouponEventCard.getDescription();
                cardPaddingModel = homeHospitalCouponEventCard.getCardPaddingModel();
                linearRecycledViewPool = homeHospitalCouponEventCard.getRecycledViewPool();
            } else {
                title = null;
                listItemsSource = null;
                linearRecycledViewPool = null;
                cardPaddingModel = null;
            }
            // With a null card, description stays null, so hasDescription is false and primaryView
            // is hidden. TextUtils.isEmpty treats null and zero-length text alike.
            hasDescription = !TextUtils.isEmpty(description);
        } else {
            hasDescription = false;
            description = null;
            listItemsSource = null;
            linearRecycledViewPool = null;
            title = null;
        }
        if (changed != 0) {
            // The padding model and the pool are applied before the list items on every card or
            // full rebind. Null values from a null card are passed through as they stand.
            ViewExtensionsKt.applyCardPadding(this.mboundView0, cardPaddingModel);
            RecyclerViewUtils.setLinearRecycledViewPool((RecyclerView) this.secondaryView, linearRecycledViewPool);
            RecyclerViewUtils.setListItems((RecyclerView) this.secondaryView, listItemsSource);
            // The description goes to primaryView and the title to tertiaryView, and primaryView
            // is shown only when the description is non-empty.
            TextViewExtensionsKt.setText((TextView) this.primaryView, description);
            ViewExtensionsKt.setVisibleOrGone((TextView) this.primaryView, hasDescription);
            TextViewExtensionsKt.setText((TextView) this.tertiaryView, title);
        }
        // Spacing depends on nothing in the card, so it is applied only when invalidateAll() has
        // set 0x2, not each time a new card is bound.
        if ((dirtyFlags & 2) != 0) {
            RecyclerView recyclerView = (RecyclerView) this.secondaryView;
            RecyclerViewUtils.setItemSpacing(recyclerView, 2131165432, recyclerView, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the pending bits with 0x2. Mask 3 and the spacing check both include 0x2, so the
     * next pass rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
