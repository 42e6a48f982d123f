/*
 * Adapts a DeveloperModeFragment to a one-argument callback, with the index fixed at construction
 * choosing the branch. Index 0 uploads one File on the view model's IO dispatcher; index 1
 * collects a List<File>, and any other index handles one File, both in the fragment's lifecycle
 * scope.
 */
package app.developer

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import kotlinx.coroutines.launch
import java.io.File

class DeveloperModeFragmentCallback(private val fragment: DeveloperModeFragment, private val index: Int) :
    Function1<Any?, kotlin.Unit> {
    override fun invoke(p1: Any?): kotlin.Unit {
        when (index) {
            0 -> {
                val file = p1 as File
                val viewModel = fragment.viewModel
                // viewModelScope keeps this upload running after the fragment's lifecycle ends.
                viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                    singleImageUploadTask(viewModel, file)
                }
            }
            1 -> {
                val list = p1 as List<File>
                fragment.lifecycleScope.launch {
                    collectEndpointListJob(fragment, list)
                }
            }
            else -> {
                val file = p1 as File
                fragment.lifecycleScope.launch {
                    handleSelectedFile(file, fragment)
                }
            }
        }

        return kotlin.Unit
    }
}
