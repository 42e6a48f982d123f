/*
 * Abstract holder for a card layout: the card, its divider and the item list are fixed by the
 * constructor. cardModel is left for subclasses to assign through setCardModel. Passing 0 to super
 * reserves no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import filtertag.FilterTagBottomSheetViewModel;

public abstract class CardListBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView itemList;
    public FilterTagBottomSheetViewModel cardModel;

    public CardListBaseBinding(DataBindingComponent component, View view,
            MaterialCardView cardView, RecyclerView itemList,
                                  View dividerView) {
        super(component, view, 0);
        this.cardView = cardView;
        this.itemList = itemList;
        this.dividerView = dividerView;
    }

    /**
     * Subclasses implement this to store the model and schedule a rebind, since this base only
     * declares the field.
     */
    public abstract void setCardModel(@Nullable FilterTagBottomSheetViewModel cardModel);
}
