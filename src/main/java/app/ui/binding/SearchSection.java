package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterBottomSheetViewModel;

/**
 * Base of the chip list bottom sheet binding (FilterTagItemBinding, bottom_dialog_chip_list): the
 * tag list, the subtitle text and one view looked up by id, plus the bound
 * FilterBottomSheetViewModel (variable 81). One local field: the model's title flow.
 */
public abstract class SearchSection extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitleText;
    public final View extraView;
    public FilterBottomSheetViewModel model;

    public SearchSection(DataBindingComponent component, View root, RecyclerView recyclerView, AppCompatTextView subtitleText, View extraView) {
        super(component, root, 1);
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.extraView = extraView;
    }

    public abstract void setModel(FilterBottomSheetViewModel model);
}
