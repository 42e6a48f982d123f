package app.ui.actions;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.home.HomeFragment;

/**
 * Entry point of the fragment component for {@link HomeFragment}: the fragment base checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragment_GeneratedInjector {
    void injectHomeFragment(HomeFragment fragment);
}
