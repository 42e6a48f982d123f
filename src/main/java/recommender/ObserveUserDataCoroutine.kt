/*
 * Collects the preference data store's data flow until the view model's scope ends, passing each
 * emission through a TransformCollector into a DispatchCollector bound to the view model.
 */
package recommender

import app.provider.DispatchCollector
import app.optionselector.TransformCollector
import app.storage.PreferenceStorage

class ObserveUserDataCoroutine(private val viewModel: RecommenderViewModel) {

    suspend fun run() {
        val flow = (viewModel.getInviteCodeUseCase.preferenceStorage as PreferenceStorage).dataStore.data
        val collector = DispatchCollector(viewModel, 17)
        flow.collect(TransformCollector(collector, 2))
    }
}
