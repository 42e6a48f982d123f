package picker

import androidx.activity.result.ActivityResultLauncher

/**
 * A launcher the developer screen builds in onCreate (factory.NavigationExecutorBuilders) and
 * launches when its view model asks for an image: it opens the system content picker for images;
 * the picked Uri (or a cancel) goes to the listeners the builder was given.
 */
class FragmentNavigationExecutor(private val launcher: ActivityResultLauncher<String>) {

    fun launch() {
        launcher.launch("image/*")
    }
}
