package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.filter2.BottomSheetViewModel;

/**
 * Base binding of the filter tag bottom sheet: a chip group rebuilt from the view model's cell list,
 * and one more view of the layout. Subclasses implement setViewModel.
 */
public abstract class FilterTagBindingBase extends ViewDataBinding {
    public BottomSheetViewModel viewModel;
    public final ChipGroup chipGroup;
    public final View bottomView;

    public FilterTagBindingBase(DataBindingComponent bindingComponent, View root
        , ChipGroup chipGroup
        , View bottomView
    ) {
        super(bindingComponent, root, 1);
        this.chipGroup = chipGroup;
        this.bottomView = bottomView;
    }

    public abstract void setViewModel(BottomSheetViewModel viewModel);
}
