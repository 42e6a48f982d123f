package app.ui.photo;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.photo.PhotoViewFragment;

/**
 * Entry point of the fragment component for {@link PhotoViewFragment}: the fragment base checks
 * that its generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface PhotoFragmentComponent {
    void injectPhotoViewFragment(PhotoViewFragment fragment);
}
