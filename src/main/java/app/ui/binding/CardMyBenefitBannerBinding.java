/*
 * Shows a benefit-banner card as a horizontal item list. The list comes from the card's
 * submittable DiffListManager and is handed to the RecyclerView through
 * RecyclerViewUtils.bindList. Setting the card ORs in bit 1. invalidateAll sets bit 2, which both
 * rebinds the list and applies the fixed item spacing and padding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.list.DiffListManager;
import app.my.card.MyBenefitBannerCard;
import app.binding.adapters.RecyclerViewUtils;
import jalvitro.mobile.R;
import jalvitro.mobile.domain.model.enums.CardPadding;

public final class CardMyBenefitBannerBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final RecyclerView list;

    static {
        sViewsWithIds = new SparseIntArray();
        // This id sits in slot 2, which the constructor reads as the title text view.
        sViewsWithIds.put(R.id.my_card_benefit_title, 2);
    }

    public CardMyBenefitBannerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private CardMyBenefitBannerBinding(DataBindingComponent component, View root, Object[] objects) {

        super(0, root, component);

        AppCompatTextView titleView = (AppCompatTextView) objects[2];
        this.dirtyFlags = -1L;
        ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        RecyclerView recyclerView = (RecyclerView) objects[1];
        this.list = recyclerView;
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        // Id 53 is the card variable. Any other id is refused with false.
        if (53 == fieldId) {
            this.card = (MyBenefitBannerCard) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(53);
            this.requestRebind();
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MyBenefitBannerCard card = (MyBenefitBannerCard) this.card;
        DiffListManager items = null;

        // Mask 3 combines bit 1 (card replaced) and bit 2 (full invalidation). For example,
        // setVariable(53, card) leaves the flags at 1, and 1 & 3 is not zero, so the list is
        // rebound.
        long cardFlags = dirtyFlags & 3L;
        if (cardFlags != 0L) {
            if (card != null) {
                items = card.getSubmittable();
            }
            // bindList runs even when the card is null, in which case it receives a null list.
            RecyclerViewUtils.bindList(this.list, items);
        }

        // Spacing and padding are applied only after invalidateAll, because setting the card never
        // sets bit 2.
        if ((dirtyFlags & 2L) != 0L) {
            RecyclerViewUtils.setItemSpacingAndPadding(this.list, CardPadding.Padding4, 0, 0, null, null);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
