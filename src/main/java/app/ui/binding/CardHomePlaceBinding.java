/*
 * Binds a HomePlaceCard to a single RecyclerView that is the layout's root. setVariable with id 53
 * stores the card in the inherited cachedTag field and sets bit 1. executeBindings passes the
 * card's padding model, list content and shared view pool to the RecyclerView. The fixed item
 * spacing is applied only on the full-rebind bit 2 that invalidateAll() sets.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.binding.adapters.ViewExtensionsKt;
import app.home.cards.HomePlaceCard;
import app.list.DiffListManager;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.enums.CardPaddingModel;

public final class CardHomePlaceBinding extends BaseDataBinding {
    /**
     * Bit 1 means the model was set through variable id 53, and bit 2 is the full rebind from invalidateAll().
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public CardHomePlaceBinding(DataBindingComponent component, View view) {
        // With 1 slot, mapBindings returns only the root, and the base receives it as the
        // RecyclerView target.
        super(component, view, (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.dirtyFlags = -1;
        ((RecyclerView) this.target).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        // The model is kept in cachedTag and cast back in executeBindings().
        this.cachedTag = (HomePlaceCard) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomePlaceCard placeCardModel = (HomePlaceCard) this.cachedTag;
        long changed = 3L & dirty;
        CardPaddingModel cardPaddingModel;
        RecyclerView.RecycledViewPool recycledViewPool;
        DiffListManager submittable;
        // A null card still rebinds, and the helpers receive null padding, content and pool.
        if (changed != 0L && placeCardModel != null) {
            cardPaddingModel = placeCardModel.getCardPaddingModel();
            recycledViewPool = placeCardModel.getRecycledViewPool();
            submittable = placeCardModel.getSubmittable();
        } else {
            cardPaddingModel = null;
            submittable = null;
            recycledViewPool = null;
        }
        if (changed != 0L) {
            ViewExtensionsKt.applyCardPadding((RecyclerView) this.target, cardPaddingModel);
            RecyclerViewUtils.bindViewState((RecyclerView) this.target, submittable);
            RecyclerViewUtils.setLinearRecycledViewPool((RecyclerView) this.target, recycledViewPool);
        }
        if ((dirty & 2L) != 0L) {
            // Only bit 2 reaches this branch, so setting a new card does not apply the fixed
            // Padding14 spacing again.
            RecyclerViewUtils.setItemSpacingAndPadding((RecyclerView) this.target, CardPadding.Padding14, 1, 0, null, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
