/*
 * Abstract binding for a ticket list screen that holds an app bar binding, a RecyclerView and a
 * TicketListViewModel, and asks the base for two local observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ticket.ui.TicketListViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final AppbarTitleBarBinding refreshLayout;
    public final RecyclerView recyclerView;
    public TicketListViewModel viewModel;

    public RefreshListBinding(DataBindingComponent component, View view, AppbarTitleBarBinding appBarTitleBarBinding, RecyclerView recyclerView2) {
        super(component, view, 2);
        this.refreshLayout = appBarTitleBarBinding;
        this.recyclerView = recyclerView2;
    }
}
