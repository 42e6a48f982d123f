package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import ticket.ui.TicketListViewModel;

/**
 * Abstract base for a list layout. refreshLayout holds an included AppBarTitleBarBinding, not a
 * view.
 */
public abstract class RefreshListBinding extends p_2 {
    public final AppBarTitleBarBinding refreshLayout;
    public final RecyclerView recyclerView;
    public TicketListViewModel viewModel;

    public RefreshListBinding(DataBindingComponent component, View view, AppBarTitleBarBinding appBarTitleBarBinding, RecyclerView recyclerView2) {
        super(2, view, component);
        this.refreshLayout = appBarTitleBarBinding;
        this.recyclerView = recyclerView2;
    }
}
