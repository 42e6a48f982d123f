/*
 * Wires two cards so that a click on each writes a fixed state into the pageState of the
 * SharedStateViewModel held in cardItem. The first card writes OptionIdleState and the second
 * writes OptionSelectedState. Each card has its own ClickListener, whose id selects the branch in
 * handleClick. No view shows cardItem, so executeBindings only attaches the listeners, and only
 * when invalidateAll's bit 2 is pending; a new cardItem takes effect on the next click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.viewmodel3.OptionIdleState;
import app.viewmodel3.OptionSelectedState;
import app.viewmodel3.SharedStateViewModel;
import com.google.android.material.card.MaterialCardView;

import callback.ClickHandler;
import callback.ClickListener;

public final class CardOptionBinding extends DualCardBinding implements ClickHandler {
    public final ClickListener firstClickListener;
    /**
     * Bit 1 means cardItem was set and bit 2 a full refresh, which is the only bit executeBindings
     * acts on.
     */
    public long dirtyFlags;
    /**
     * Supplies slots 3 to 6 of the seven slots that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ClickListener secondClickListener;

    static {
        viewIdMap.put(2131362341, 3);
        viewIdMap.put(2131363923, 4);
        viewIdMap.put(2131363704, 5);
        viewIdMap.put(2131362832, 6);
    }

    @Override // callback.ClickHandler
    public final void handleClick(int i, View view) {
        SharedStateViewModel sharedStateViewModel;
        // Id 1 (the first card) sets the idle state and id 2 (the second card) sets the selected
        // state. Any other id, or a null cardItem, does nothing, and the view argument is ignored.
        if (i != 1) {
            if (i == 2 && (sharedStateViewModel = this.cardItem) != null) {
                sharedStateViewModel.pageState.setValue(OptionSelectedState.INSTANCE);
                return;
            }
            return;
        }
        SharedStateViewModel sharedStateViewModel2 = this.cardItem;
        if (sharedStateViewModel2 != null) {
            sharedStateViewModel2.pageState.setValue(OptionIdleState.INSTANCE);
        }
    }

    @Override // androidx.databinding.p_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own bits count.
        return false;
    }

    @Override // androidx.databinding.p_2
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which is the bit that makes executeBindings attach both listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.p_2
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.p_2
    public final boolean setVariable(int i, Object obj) {
        // Id 81 goes through setCardItem, so both ways of setting the item take the same path;
        // other ids return false.
        if (81 != i) {
            return false;
        }
        setCardItem((SharedStateViewModel) obj);
        return true;
    }

    @Override // app.ui.binding.DualCardBinding
    public final void setCardItem(SharedStateViewModel sharedStateViewModel) {
        this.cardItem = sharedStateViewModel;
        synchronized (this) {
            // executeBindings() ignores bit 1: onClick reads cardItem when clicked, so no view needs refreshing.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override // androidx.databinding.p_2
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirty & 2) != 0) {
            // setOnClickListener replaces any listener already on the card, so repeated full
            // refreshes do not stack listeners.
            this.firstCard.setOnClickListener(this.firstClickListener);
            this.secondCard.setOnClickListener(this.secondClickListener);
        }
    }

    public CardOptionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private CardOptionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes firstCard and slot 2 becomes secondCard.
        super(dataBindingComponent, view, (MaterialCardView) bindings[1], (MaterialCardView) bindings[2]);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
        AppCompatImageView imageView = (AppCompatImageView) bindings[6];
        MaterialCardView firstCardView = (MaterialCardView) bindings[1];
        MaterialCardView secondCardView = (MaterialCardView) bindings[2];
        AppCompatTextView descriptionText = (AppCompatTextView) bindings[5];
        AppCompatTextView titleText = (AppCompatTextView) bindings[4];
        // All bits stay set until invalidateAll below narrows them to 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 must match the branches in onClick. Both listeners exist before invalidateAll()
        // requests the pass that attaches them.
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
