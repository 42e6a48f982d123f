/*
 * Base binding for a layout with an AppbarTitleBarBinding include above a RecyclerView. Its
 * IxviNixDetailViewModel variable stays null until a subclass assigns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailViewModel;

public abstract class AbstractRecyclerPagerBinding extends ViewDataBinding {
    public final AppbarTitleBarBinding titleBar;

    public final RecyclerView recyclerView;

    public IxviNixDetailViewModel viewModel;

    public AbstractRecyclerPagerBinding(DataBindingComponent _bindingComponent, View _root, AppbarTitleBarBinding titleBar, RecyclerView recyclerView) {
        // One local field is declared, leaving index 0 for a subclass to register an observable
        // on.
        super(_bindingComponent, _root, 1);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }
}
