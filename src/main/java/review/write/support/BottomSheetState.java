package review.write.support;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment;

/**
 * Entry point of the fragment component for {@link WriteReviewFragment}: the fragment base checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BottomSheetState {
    void injectWriteReviewFragment(WriteReviewFragment fragment);
}
