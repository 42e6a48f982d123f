/*
 * Stores the given server URL by running SaveUrlLambda(url) as an edit on the DataStore held by
 * the repository of the view model's save-URL use case.
 */
package app.developer

import app.repository.SaveUrlLambda
import app.storage.edit

class SaveServerUrlJob(private val viewModel: DeveloperMenuViewModel, private val url: String) {
    suspend operator fun invoke() {
        val useCase = viewModel.saveServerUrlUseCase
        val repository = useCase.repository
        edit(repository.dataStore, SaveUrlLambda(url))
    }
}
