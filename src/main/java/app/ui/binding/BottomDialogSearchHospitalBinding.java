/*
 * Abstract data-binding holder for a bottom search dialog layout, keeping the search input, clear
 * icon and result list views plus a view model that concrete subclasses store through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchHospitalViewModel;

public abstract class BottomDialogSearchHospitalBinding extends ViewDataBinding {

    public SearchHospitalViewModel viewModel;

    // variable viewModel
    public abstract void setViewModel(SearchHospitalViewModel viewModel);

    public final AppCompatEditText searchInput;

    public final AppCompatImageView clearIcon;

    public final RecyclerView itemList;

    public BottomDialogSearchHospitalBinding(DataBindingComponent component, View view
        , AppCompatEditText searchInput
        , AppCompatImageView clearIcon
        , RecyclerView itemList
    ) {
        // The third argument is the number of observable local fields the base class tracks for
        // this layout, here two.
        super(component, view, 2);
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.itemList = itemList;
    }

}
