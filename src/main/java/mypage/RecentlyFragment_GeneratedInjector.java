package mypage;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.my.RecentlyFragment;

/**
 * Entry point of the fragment component for {@link RecentlyFragment}: its Hilt base casts the
 * generated component to this interface when the fragment is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface RecentlyFragment_GeneratedInjector {
    void injectRecentlyFragment(RecentlyFragment fragment);
}
