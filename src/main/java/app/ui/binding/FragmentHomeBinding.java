package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.explore.MainRootViewModel;
import app.ui.actions.HomeViewModel;

/**
 * Base of FragmentHomeBindingImpl (the home tab with the appbar_home include): the preference
 * button, the appbar include, the list in its refresh layout, the toolbar and the used-ticket alert;
 * variables viewModel (53) and appbarModel (67). Two observable local fields. No evidence beyond
 * FragmentHomeBindingImpl.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final AppCompatTextView preferencePointButton;

    public final BannerHomeBinding appbar;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    public final TextView usedTicketAlertView;

    protected HomeViewModel viewModel;

    protected MainRootViewModel appbarModel;

    protected FragmentHomeBinding(DataBindingComponent component, View root, AppCompatTextView preferencePointButton, BannerHomeBinding appbar, ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, TextView usedTicketAlertView) {
        super(component, root, 2);
        this.preferencePointButton = preferencePointButton;
        this.appbar = appbar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.usedTicketAlertView = usedTicketAlertView;
    }
}
