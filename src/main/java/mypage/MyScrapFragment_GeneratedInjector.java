package mypage;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.my.MyScrapFragment;

/**
 * Entry point of the fragment component for {@link MyScrapFragment}: its Hilt base casts the
 * generated component to this interface when the fragment is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MyScrapFragment_GeneratedInjector {
    void injectMyScrapFragment(MyScrapFragment fragment);
}
