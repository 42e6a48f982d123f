/*
 * Reacts to focus changes on report-screen views. Type 0 copies the focus flag into the
 * navigator's report request. Any other type, on gaining focus, schedules a FragmentRunnable on
 * the scroll container after 200 ms.
 */
package app.report

import android.view.View
import common.FragmentRunnable
import app.ui.binding.ReportContentBinding
import jalvitro.mobile.ui.screen.report.ReportContentFragment

class ReportFocusChangeListener(
    val fragment: ReportContentFragment,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, focus: Boolean) {
        fragment.apply {
            when (type) {
                0 -> {
                    val reportRequest = navigator.reportRequest
                    var request = reportRequest.value
                    // A null request stays null, so focus is recorded only once a request exists.
                    request = request?.let {
                        it.copy(it.reportMemberId, it.reason, it.verbose, focus)
                    }
                    reportRequest.value = request
                }
                else -> {
                    if (focus) {
                        val contentBinding = binding as ReportContentBinding
                        contentBinding.scrollContainer.postDelayed(FragmentRunnable(this, 7), 200L)
                    }
                }
            }
        }
    }
}
