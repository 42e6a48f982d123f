/*
 * Abstract binding for a layout with a list, a subtitle text and a divider view, all supplied by a
 * subclass, plus a FilterBottomSheetViewModel field that subclasses set through setModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.FilterBottomSheetViewModel;

public abstract class RecyclerViewBinding2 extends ViewDataBinding {
    public FilterBottomSheetViewModel mModel;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitleText;
    public final View dividerView;

    public RecyclerViewBinding2(DataBindingComponent bindingComponent, View root
        , RecyclerView recyclerView
        , AppCompatTextView subtitleText
        , View dividerView
    ) {
        // The 1 tells ViewDataBinding to reserve one slot for an observable local field.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }
    public abstract void setModel(FilterBottomSheetViewModel model);
}
