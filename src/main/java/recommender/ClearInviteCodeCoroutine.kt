/*
 * Emits the given text as the invite code, or an empty string for null.
 */
package recommender

class ClearInviteCodeCoroutine(
    private val viewModel: RecommenderViewModel,
    private val text: CharSequence?
) {
    suspend fun run() {
        val state = viewModel.inviteCodeState
        state.emit(text?.toString() ?: "")
    }
}
