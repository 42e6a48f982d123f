/*
 * Binds a TroubleTagEventsCard onto a layout whose root is the RecyclerView itself. setVariable
 * keeps the card in the base's cachedTag and sets bit 0x1, while invalidateAll sets 0x2. On either
 * bit executeBindings applies the card's padding model, view pool and list manager, passing nulls
 * when there is no card. Only on a full invalidate does it also remove the item animator and set
 * uniform spacing.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.binding.adapters.ViewExtensionsKt;
import app.home.cards.TroubleTagEventsCard;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import jalvitro.mobile.domain.model.enums.CardPaddingModel;

public final class RecyclerViewBinding extends BaseDataBinding {

    public long dirtyFlags = -1;

    public RecyclerViewBinding(DataBindingComponent component, View view) {
        super(component, view,
                (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        ((RecyclerView) target).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            // Variable 53 is the card, stored in cachedTag and cast back to TroubleTagEventsCard
            // in executeBindings.
            this.cachedTag = (TroubleTagEventsCard) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a card set during this pass schedules
        // a fresh pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TroubleTagEventsCard data = (TroubleTagEventsCard) this.cachedTag;
        CardPaddingModel dataCardPaddingModel = null;
        DiffListManager dataAdapter = null;
        RecyclerView.RecycledViewPool dataRecyclerViewPool = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no card, all three values stay null and are still passed to the helpers below.
            if (data != null) {
                dataCardPaddingModel = data.getCardPaddingModel();
                dataRecyclerViewPool = data.getRecycledViewPool();
                dataAdapter = data.getSubmittable();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.applyCardPadding((RecyclerView) this.target, dataCardPaddingModel);
            RecyclerViewUtils.setLinearRecycledViewPool((RecyclerView) this.target, dataRecyclerViewPool);
            RecyclerViewUtils.bindList((RecyclerView) this.target, dataAdapter);
        }
        // Only invalidateAll sets 0x2, so switching cards through setVariable (bit 0x1) does not
        // reapply the animator and spacing setup.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewUtils.removeItemAnimator((RecyclerView) this.target);
            RecyclerView recyclerView = (RecyclerView) this.target;
            // Both spacing values come from dimension resources read through the target's own
            // Resources and are passed in this order.
            RecyclerViewUtils.setUniformSpacing(recyclerView,
                    recyclerView.getResources().getDimension(2131165432),
                    ((RecyclerView) this.target).getResources().getDimension(2131165431));
        }
    }

}
