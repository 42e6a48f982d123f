/*
 * Turns values from the share dialog's flows into actions for the user, with one action per
 * collector chosen by kind. Each branch casts the payload to the type its kind expects, so a
 * payload of another type throws a ClassCastException. The copy and system-share actions close the
 * dialog afterwards, while the notice and KakaoTalk actions leave it open.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dialog.EventBus as ErrorLogger
import app.dialog.Resource as MessageRequest
import app.ui.actions.CallbackDispatcher
import app.ui.binding.ItemBinding
import com.kakao.sdk.share.ShareClient
import kotlinx.coroutines.flow.FlowCollector

// kind selects the share action: 0 copy link, 1 system share, 2 copied notice, 3 KakaoTalk share
class ShareActionCollector(private val fragment: ShareDialogFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(payload: Any?) {
        val f = fragment

        when (kind) {
            0 -> {
                val sharedPayload = payload as String

                // The link becomes the primary clip and replaces whatever the clipboard held.
                val clipboard = f.requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val clip =
                    ClipData.newPlainText("BrisaVelShareLink", sharedPayload)

                clipboard.setPrimaryClip(clip)
                f.dismiss()
            }

            1 -> {
                val link = payload as String
                val context = f.requireContext()
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, link)
                    type = "text/plain"
                }
                // createChooser shows the app picker each time rather than opening a remembered
                // default.
                context.startActivity(Intent.createChooser(shareIntent, null))
                f.dismiss()
            }

            2 -> {
                payload as Unit
                // The notice is anchored to the root view of the dialog's binding.
                ErrorLogger.post(
                    MessageRequest(
                        2132017561,
                        container = (f.binding as ItemBinding).root.rootView,
                    )
                )
            }

            else -> {

                // Any kind outside 0 to 2 lands here, and the payload is then read as a link.
                payload as String

                // When KakaoTalk sharing is unavailable, a one-button dialog is shown instead.
                if (ShareClient.instance.isKakaoTalkSharingAvailable(f.requireContext())) {
                    // the share code is the last path segment of the link
                    var code = ""
                    try {
                        // A link whose path ends in /ABC gives the code ABC, while a null segment
                        // or an exception leaves the code unset.
                        val lastPathSegment = Uri.parse(payload).lastPathSegment
                        if (lastPathSegment != null) {
                            code = lastPathSegment
                        }
                    } catch (e: Exception) {
                    }

                    val map = hashMapOf("code" to code)

                    // Passed as the callback that receives the result of the KakaoTalk share
                    // request.
                    val listener = CallbackDispatcher(f, 1)

                    ShareClient.instance.shareCustom(f.requireContext(), 114173L, map, callback = listener)
                } else {
                    f.viewModel.showOneButtonDialog(
                        message = f.requireContext().getString(2132017229),
                    )
                }

            }
        }
    }
}
