package app.explore;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.root.ExploreRootFragment;

/**
 * Entry point of the fragment component for {@link ExploreRootFragment}: the fragment base checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ExploreRootFragment_GeneratedInjector {
    void injectExploreRootFragment(ExploreRootFragment fragment);
}
