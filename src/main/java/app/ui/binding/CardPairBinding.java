/*
 * Exposes two cards inside a ConstraintLayout. It has no variables, and the super call reserves no
 * observable fields, so nothing here triggers a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPairBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant and is not inlined into code that reads it.
     */
    public static final int ZERO;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final ConstraintLayout container;

    static {
        ZERO = 0;
    }

    public CardPairBinding(final DataBindingComponent component, final View view, final MaterialCardView firstCard, final MaterialCardView secondCard, final ConstraintLayout container) {
        super(component, view, 0);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.container = container;
    }
}
