/*
 * Abstract data-binding holder for a card that shows a list: it keeps the card, its recycler view
 * and an empty-state view, plus a CardListViewModel that subclasses apply through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.cardlist.CardListViewModel;

public abstract class CardListBinding extends ViewDataBinding {

    public CardListViewModel viewModel;

    public final MaterialCardView cardView;

    public final View emptyView;

    public final RecyclerView recyclerView;

    public CardListBinding(DataBindingComponent component, View root, MaterialCardView cardView, RecyclerView recyclerView, View emptyView) {
        // Zero local observable fields are reserved, so this class registers no observables of its
        // own.
        super(component, root, 0);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(CardListViewModel viewModel);
}
