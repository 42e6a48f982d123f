/*
 * On click, requires a MainViewModel to be set, then asks AppNavigator to open the reservation
 * navigation graph.
 */
package app.ui.binding;

import android.view.View;

import app.deeplink.AppNavigator;
import app.main.MainViewModel;
import jalvitro.mobile.R;

public final class RetryClickListener implements View.OnClickListener {
    public MainViewModel viewModel;

    @Override
    public final void onClick(View view) {
        MainViewModel mainViewModel = viewModel;
        // getClass() throws NullPointerException when viewModel is null, so the click fails before
        // navigating.
        mainViewModel.getClass();
        AppNavigator.INSTANCE.openScreenById(R.id.navigation_reservation_nav_graph);
    }
}
