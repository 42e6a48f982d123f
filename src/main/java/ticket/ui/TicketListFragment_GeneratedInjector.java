package ticket.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.ticket.TicketListFragment;

/**
 * Entry point of the fragment component for {@link TicketListFragment}: the fragment base checks
 * that its generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface TicketListFragment_GeneratedInjector {
    void injectTicketListFragment(TicketListFragment fragment);
}
