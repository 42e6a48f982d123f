/*
 * Abstract binding base for a screen with a toolbar, a SwipeRefreshLayout around a RecyclerView,
 * an empty-state text and a btnFavorite view. The subclass's constructor passes the views in, and
 * the header and home view models are plain fields for it to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.explore.MainRootViewModel;
import app.ui.actions.HomeViewModel;

public abstract class SwipeRefreshListBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView titleText;
    /**
     * Typed only as ViewDataBinding, so callers need a cast to reach the included layout's own
     * views.
     */
    public final androidx.databinding.ViewDataBinding loadingView;
    public final ConstraintLayout rootLayout;
    public MainRootViewModel headerModel;
    public final RecyclerView rvHome;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public HomeViewModel viewModel;
    public final TextView emptyText;
    public final View btnFavorite;
    public final TextView tvAvailableTicket;

    public SwipeRefreshListBinding(DataBindingComponent component, View view, AppCompatTextView titleText, androidx.databinding.ViewDataBinding loadingView, ConstraintLayout rootLayout, RecyclerView rvHome, SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView emptyText, View btnFavorite, TextView tvAvailableTicket) {
        // Two observable local-field slots are reserved. No abstract setters are declared here, so
        // binding the models is left to the subclass.
        super(component, view, 2);
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.rootLayout = rootLayout;
        this.rvHome = rvHome;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.btnFavorite = btnFavorite;
        this.tvAvailableTicket = tvAvailableTicket;
    }
}
