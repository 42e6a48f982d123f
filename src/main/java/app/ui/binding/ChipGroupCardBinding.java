/*
 * Abstract binding for a card containing a ChipGroup; it holds the chip group, the card and one
 * extra view, plus a RegionFilterViewModel that subclasses assign through setFilter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import regionfilter.RegionFilterViewModel;

public abstract class ChipGroupCardBinding extends ViewDataBinding {

    public RegionFilterViewModel filter;

    public ChipGroupCardBinding(DataBindingComponent c, View root,
                                ChipGroup chipLay, MaterialCardView cardView, View view) {
        // Two observed-field slots are reserved for subclasses to register observables into.
        super(c, root, 2);
        this.chipLay = chipLay;
        this.cardView = cardView;
        this.view = view;
    }

    public final ChipGroup chipLay;
    public final MaterialCardView cardView;
    public final View view;

    public abstract void setFilter(RegionFilterViewModel item);
}
