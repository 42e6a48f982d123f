/*
 * Bundles one-shot callbacks selected by kind: counting finished items, saving an analysis,
 * opening an app settings screen, and posting an image-picker permission dialog. The types of
 * target, argument and extra depend on kind, and a mismatch fails with ClassCastException only
 * when invoked.
 */
package app.analysis

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog.EventBus as CommonNavigationHolder
import app.dialog.TwoButtonAction
import app.flow2.ActionLambda
import app.imagepicker.ImagePickerAction
import app.imagepicker.ImagePickerLauncher
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.ui.MainActivity
import kotlin.jvm.internal.Ref

class ResultCallbacks(
    private val target: Any?,
    private val argument: Any?,
    private val extra: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Runs the completion action once every item of the list has been counted
                val index = (target as Ref.IntRef).element + 1
                target.element = index
                if (index == (argument as List<*>).size) {
                    (extra as () -> Unit).invoke()
                }
            }
            1 -> {
                (target as BrisaVelViewModel).saveAnalysis(
                    data = argument as AnalysisScreenUiModel,
                    saveData = extra as FaceAnalyses.SaveRQ
                )
            }
            2 -> {
                // The target string becomes the intent action; only the two settings actions below
                // launch it, while the optional extra callback runs afterwards for any action.
                val intent = Intent(target as String)
                val activity = argument as MainActivity
                if (target == "android.settings.APPLICATION_DETAILS_SETTINGS") {
                    // The package URI points the details screen at this app.
                    intent.data = Uri.fromParts("package", activity.packageName, null)
                    activity.notificationPermissionLauncher.launch(intent)
                } else if (target == "android.settings.APP_NOTIFICATION_SETTINGS") {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    activity.locationSettingsLauncher.launch(intent)
                }
                (extra as (() -> Unit)?)?.invoke()
            }
            else -> {
                (target as ImagePickerLauncher).javaClass
                val context = argument as Context
                // trimIndent drops the blank first and last lines and the shared leading spaces,
                // leaving the two strings on separate lines.
                val message = ("\n            " + context.getString(R.string.checkPermissionPickerMessageS1) + "\n            " + context.getString(R.string.checkPermissionPickerMessageS2) + "\n        ").trimIndent()
                // Confirm starts the image picker action with the given launcher; cancel runs
                // ActionLambda kind 12 on the picker launcher.
                CommonNavigationHolder.post(
                    TwoButtonAction(
                        message = message,
                        confirm = context.getString(R.string.dialog_update_positive),
                        onConfirmClick = ImagePickerAction(extra as ResultLauncher<*>, context, 0),
                        cancel = context.getString(R.string.dialog_update_negative),
                        onCancelClick = { ActionLambda(target, 12)() }
                    )
                )
            }
        }
    }
}
