/*
 * Checks whether the user may write a review and, when the check fails, opens a dialog chosen by
 * the error. A failure that is not an AuthError gets a one-button network error dialog. An
 * AuthError with code MEMBER_HOMECOUNTRY_NOT_EXIST opens the home-country setting dialog through
 * CommonNavigationHolder, and any other AuthError gets a two-button dialog. Each button action is
 * a PositiveListener built from the view model and its own number.
 */
package review.write.support

import analysis.error.AuthError
import app.dialog.CommonNavigationHolder
import app.dialog.HomeCountrySetting
import jalvitro.mobile.R

class ErrorHandlingCoroutine(
    private val viewModel: WriteReviewViewModel,
) {
    suspend fun run() {
        val writeableResult = viewModel.isWriteableStatusUseCase()
        val throwable = writeableResult.exceptionOrNull()
        // When the status check succeeds, exceptionOrNull gives null and run returns without
        // showing anything.
        if (throwable != null) {
            val authError = (throwable as? AuthError)
            val resourceOwner = viewModel.resourceManager
            if (authError == null) {
                viewModel.showOneButtonDialog(
                    message = resourceOwner.getString2(R.string.str_network_error_2),
                    onPositive = PositiveListener(
                        viewModel,
                        1,
                    ),
                )
            } else {
                val code = authError.code
                if (code == "MEMBER_HOMECOUNTRY_NOT_EXIST") {
                    CommonNavigationHolder.dialogs.show(
                        HomeCountrySetting(
                            "TICKET_REVIEW",
                            PositiveListener(viewModel, 2),
                            5
                        )
                    )
                } else {
                    // Confirm and cancel each get their own PositiveListener, so the negative
                    // button also goes back to the view model, under a different number.
                    viewModel.showTwoButtonDialog(
                        message = resourceOwner.getString2(R.string.str_review_write_enable_error_message),
                        title = resourceOwner.getString2(R.string.str_review_write_enable_title),
                        positiveText = resourceOwner.getString2(
                            R.string.str_review_write_enable_positive
                        ),
                        negativeText = resourceOwner.getString2(R.string.str_cancel),
                        description = resourceOwner.getString2(2132017534),
                        onPositive = PositiveListener(
                            viewModel,
                            3
                        ),
                        onNegative = PositiveListener(viewModel, 4),
                    )
                }
            }
        }
    }
}
