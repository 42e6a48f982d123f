package app.explore.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment;

/**
 * Entry point of the fragment component for {@link ExploreThemeDetailFragment}: the fragment base checks that
 * its generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ExploreThemeDetailFragment_GeneratedInjector {
    void injectExploreThemeDetailFragment(ExploreThemeDetailFragment fragment);
}
