package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import listing.ListPageViewModel;

/**
 * Base pairing an included title bar with a RecyclerView. viewModel stays null until a subclass
 * stores it.
 */
public abstract class AbstractRecyclerPagerBinding extends p_2 {
    public final TitleBarBinding titleBar;

    public final RecyclerView recyclerView;

    public ListPageViewModel viewModel;

    public AbstractRecyclerPagerBinding(DataBindingComponent _bindingComponent, View _root, TitleBarBinding titleBar, RecyclerView recyclerView) {
        super(1, _root, _bindingComponent);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }
}
