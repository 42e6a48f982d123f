package app.developer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope


class SwitchAccessTokenJob(
    private val viewModel: DeveloperMenuViewModel,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-block form launched by the developer token sheet; continuation is unused. */
    constructor(viewModel: DeveloperMenuViewModel, token: String, continuation: Continuation<*>?) : this(viewModel, token)

    /** The token sheet's cell form: the cell's description is the token to switch to. */
    constructor(viewModel: DeveloperMenuViewModel, cell: DevBottomSheetCell, continuation: Continuation<*>?) :
        this(viewModel, cell.description)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Kept so the old token can be restored if the summary request fails.
        val previousToken = viewModel.preferences.getStringPref("access_token")
        // Saved before getSummary so a failed check rolls back to previousToken.
        viewModel.preferences.saveTokens(token, "")
        val result = viewModel.getSummaryUseCase.fetchMemberSummary()
        result.onSuccess {
            viewModel.showSnackbarMessage(
                "${it.member.name}(${it.member.profileId}) 님의 토큰으로 변경되었습니다."
            )
        }
        result.onFailure {
            // The second token is saved as empty on both paths.
            viewModel.preferences.saveTokens(previousToken, "")
            viewModel.showSnackbarMessage("해당 토큰은 존재하지 않은 유저입니다.")
        }
    }
}
