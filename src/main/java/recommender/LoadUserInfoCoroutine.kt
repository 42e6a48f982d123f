package recommender

import app.dialog.DeeplinkEvent

class LoadUserInfoCoroutine(private val viewModel: RecommenderViewModel) {

    suspend fun run() {
        val prefs = viewModel.clearInviteCodeUseCase.preferenceStorage
        // Stores an empty invite code.
        prefs.saveInviteCode("")
        // Runs after the invite code edit returns, then posts the deeplink event with itself as
        // payload.
        viewModel.emitLoginRequired()
        val event = DeeplinkEvent.instance
        event.post(event)
        // The sign-up's recommender step is done: the member goes on to the main root (home).
        viewModel.goHomeRoot()
    }
}
