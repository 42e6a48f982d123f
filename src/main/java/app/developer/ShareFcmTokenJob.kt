/*
 * Fetches the Firebase Cloud Messaging registration token, suspending until the task finishes, and
 * shows the token in a two-button dialog whose share button runs ClickActionLambda(7) with the
 * view model and the token. If the task fails, await rethrows its exception and no dialog appears.
 */
package app.developer

import com.google.firebase.messaging.FirebaseMessaging as PushTokenProvider
import app.ui.extension.showTwoButtonDialog
import app.viewmodel2.ClickActionLambda
import kotlinx.coroutines.tasks.await

class ShareFcmTokenJob(private val viewModel: DeveloperMenuViewModel) {
    suspend operator fun invoke() {
        val token = PushTokenProvider.getInstance().token.await()
        viewModel.showTwoButtonDialog(
            message = token,
            positiveMessage = "공유",
            negativeMessage = "닫기",
            onPositive = ClickActionLambda(7, viewModel, token),
        )
    }
}
