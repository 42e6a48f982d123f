package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import filter.FilterTagViewModel;

/**
 * Base of FilterSheetBinding (bottom_dialog_event_hospital_filter): the apply card, the filter
 * group list and the divider above the card, bound to a filter.FilterTagViewModel.
 */
public abstract class FilterSheetBindingBase extends ViewDataBinding {

    public FilterTagViewModel viewModel;

    public final MaterialCardView actionCard;

    public final RecyclerView tagList;

    public final View divider;

    /** Arguments come in card, list, divider order. No observable local fields are reserved. */
    public FilterSheetBindingBase(DataBindingComponent component, View root, MaterialCardView actionCard, RecyclerView tagList, View divider) {
        super(component, root, 0);
        this.actionCard = actionCard;
        this.tagList = tagList;
        this.divider = divider;
    }

    public abstract void setViewModel(FilterTagViewModel viewModel);
}
