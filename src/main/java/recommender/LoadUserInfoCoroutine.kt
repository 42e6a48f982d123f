package recommender

import app.dialog.DeeplinkEvent
import app.storage.InviteCodeEditor
import preferences.editPreferences

class LoadUserInfoCoroutine(private val viewModel: RecommenderViewModel) {

    suspend fun run() {
        val prefs = viewModel.clearInviteCodeUseCase.preferenceStorage
        // Stores an empty invite code.
        editPreferences(prefs.dataStore, InviteCodeEditor("", null))
        // Runs after the invite code edit returns, then posts the deeplink event with itself as
        // payload.
        viewModel.emitLoginRequired()
        val event = DeeplinkEvent.instance
        event.post(event)
    }
}
