/*
 * Holds a view model and an action id, and invoking it runs that id's branch. SettingsActionLambda
 * passes ids 0 and 2 as confirm callbacks, and any unknown id only clears selectedImages.
 */
package app.developer

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.dialog.EventBus as NavigationEvent
import app.navigation.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Dialog button callbacks of the developer menu; actionId selects which callback runs.
class DialogCallbackLambda(val viewModel: DeveloperMenuViewModel, val actionId: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> with(viewModel) {
                // Clears the preferences wrapper first, then its settings and cache stores.
                // apply() writes those two stores asynchronously.
                preferences.clear()
                preferences.settingsPreferences.edit().clear().apply()
                preferences.cachePreferences.edit().clear().apply()
                showSnackbarMessage("초기화 완료")
            }
            1 -> viewModel.viewModelScope.launch(Dispatchers.IO) { IoTaskCoroutine(viewModel) }
            2 -> with(viewModel) {
                // copy keeps every other config field and sets the three refresh intervals to 5
                // seconds.
                appState.config = appState.config.copy(
                    refreshHomeIntervalInSeconds = 5,
                    refreshExplorerIntervalInSeconds = 5,
                    refreshSearchIntervalInSeconds = 5
                )
                showSnackbarMessage("자동 갱신 On!")
            }
            3 -> {
                val images = viewModel.selectedImages
                val select = bundleOf("extra_select_index" to 0, "extra_images" to images?.let { ArrayList(it) })
                DialogHelper.show(2131361940, select, NavigationEvent)
                // The bundle holds a copied ArrayList, so clearing the selection afterwards leaves
                // the dialog's images intact.
                viewModel.selectedImages.clear()
            }
            else -> viewModel.selectedImages.clear()
        }
    }
}
