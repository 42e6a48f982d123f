/*
 * Checks whether the user may write a receipt review by running the profile validation use case,
 * and on failure picks one of three responses by error kind. A failure that is not an AuthError2
 * shows a plain alert. An AuthError2 whose message is exactly "MEMBER_HOMECOUNTRY_NOT_EXIST" posts
 * a home-country setting event to the shared navigation bus. Any other AuthError2 shows a
 * two-button guide dialog. Each follow-up is a ReceiptActionCallback on the same view model, told
 * apart by its type number, 0 to 3.
 */
package lanlevex

import analysis.error.AuthError2
import app.dialog.CommonNavigationHolder
import app.dialog.HomeCountrySetting

internal class CheckWriteableStatus(
    private val viewModel: ReceiptWriteViewModel,
) {
    /**
     * 후기 작성 가능한지 상태를 체크함
     */
    suspend operator fun invoke() {
        val resourceManager = viewModel.resourceManager
        // A successful Result gives null here, so the function returns without showing anything.
        val error = viewModel.isWriteableStatusUseCase.validateProfile().exceptionOrNull()
        if (error != null) {
            val error2Info: AuthError2? = error as? AuthError2
            when {
                error2Info == null -> {
                    viewModel.showAlertDialog(
                        message = resourceManager.getString(2132017561),
                        positiveAction = ReceiptActionCallback(viewModel, 0),
                    )
                }
                // The match is on the exact message text, so any other wording falls through to
                // the guide dialog.
                error2Info.message == "MEMBER_HOMECOUNTRY_NOT_EXIST" -> {
                    CommonNavigationHolder.events.post(
                        HomeCountrySetting(
                            eventType = "RECEIPT_REVIEW",
                            nextAction = ReceiptActionCallback(viewModel, 1),
                        ),
                    )
                }
                else -> {
                    viewModel.showGuideDialog(
                        message = resourceManager.getString(2132018478),
                        content = resourceManager.getString(2132018475),
                        guideContent = resourceManager.getString(2132018477),
                        leftText = resourceManager.getString(2132017630),
                        rightText = resourceManager.getString(2132017534),
                        rightAction = ReceiptActionCallback(viewModel, 2),
                        leftAction = ReceiptActionCallback(viewModel, 3),
                    )
                }
            }
        }
    }
}
