/*
 * Fetches the next page of consultations with the stored continuation token and appends the built
 * items to the list flow. On success the new token replaces the old one. On failure only an
 * AuthError with a non-empty message is logged to Crashlytics.
 */
package app.consultation.viewmodel

import android.text.TextUtils
import app.ui.extensions.appendItems
import analysis.error.AuthError
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Loads the next page of consultations and logs failures that carry details.
 */
suspend fun reportError(viewModel: ConsultationListViewModel) {
    val token = viewModel.pendingTitle
    // A null or empty token means there is no further page, so nothing is requested.
    if (token.isNullOrEmpty()) return

    val pendingToken = viewModel.pendingTitle
    val result = viewModel.consultationsMoreUseCase.loadConsultationsMore(token)
    result.onSuccess {
        try {
            viewModel.pendingTitle = it.nextToken
        } catch (e: Exception) {
            // ignored
        }
    }

    // Later pages pass showEmpty = false, while the first-page load passes true.
    val itemsResult = result.map { viewModel.buildConsultationItems(it.items, showEmpty = false) }

    itemsResult.onSuccess { items -> viewModel.consultationsFlow.appendItems(items) }
        .onFailure { error ->
            val details = (error as? AuthError)?.message
            // A failure that is not an AuthError gives null details, so it is dropped without
            // logging.
            if (!TextUtils.isEmpty(details)) {
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $details")
                } catch (e: IllegalStateException) {
                    // Logging is skipped when the logger is unavailable.
                }
            }
        }
}
