/*
 * Holds the views of a searchable list (a search input, a clear button and a RecyclerView of
 * results) together with a CountryBottomSheetViewModel that a concrete subclass sets through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import countryselect.CountryBottomSheetViewModel;

public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {

	public final AppCompatEditText searchInput;
	public final AppCompatImageView clearButton;
	public final RecyclerView resultList;
	public CountryBottomSheetViewModel mViewModel;

	public SearchListBinding(DataBindingComponent component, View root, AppCompatEditText searchInput, AppCompatImageView clearButton,
								RecyclerView resultList) {
		// One observable local-field slot is reserved for the concrete subclass.
		super(component, root, 1);
		this.searchInput = searchInput;
		this.clearButton = clearButton;
		this.resultList = resultList;
	}

	public abstract void setViewModel(CountryBottomSheetViewModel viewModel);
}
