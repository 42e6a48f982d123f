/*
 * Handles two kinds of callback from the report screen, chosen by the constructor's type. Type 0
 * treats the value as a ReportSingleEvent and publishes a report result to the fragment's result
 * listener. Any other type treats the value as a clicked View and navigates back.
 */
package app.report

import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf as withArguments
import jalvitro.mobile.ui.screen.report.ReportContentFragment
import app.logging.Logger2 as Logger
import app.logging.debug
import androidx.navigation.fragment.findNavController

class ReportContentAction(
    val fragment: ReportContentFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        fragment.apply {
            when (type) {
                0 -> {
                    val event = value as ReportSingleEvent?
                    val bundle = arguments
                    // With no arguments bundle, or no id stored in it, the result carries -1L as
                    // the content id.
                    val contendId = bundle?.getLong("extra_content_id") ?: -1L
                    Logger.tree.debug()
                    // A null event publishes nothing to "key_report" listeners.
                    if (event != null) {
                        setFragmentResult(
                            "key_report",
                            withArguments(
                                "result_status" to true,
                                "result_content_id" to contendId
                            )
                        )
                    }
                }
                else -> {
                    // This is only a cast: a value that is not a View throws ClassCastException
                    // before the back navigation.
                    value as View
                    findNavController().popBackStack()
                }
            }
        }
    }
}
