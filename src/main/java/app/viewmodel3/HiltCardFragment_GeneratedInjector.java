package app.viewmodel3;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Entry point of the fragment component for {@link HiltCardFragment}: the fragment checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface HiltCardFragment_GeneratedInjector {
    void injectHiltCardFragment(HiltCardFragment fragment);
}
