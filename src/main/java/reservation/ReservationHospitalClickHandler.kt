/*
 * Handles clicks from the hospital reservation list. With kind 0 it reads a list event and either
 * dials the hospital or opens its map bottom sheet. Any other kind closes the dialog host resolved
 * for the fragment. Event types are matched by ordinal, so reordering the enum changes which
 * branch runs.
 */
package reservation

import android.view.View
import reservation.HospitalMapSheetListener as DeviceInfo
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment
import hospitalmap.HospitalMapBottomsheetFragment
import dialoghost.DialogHostResolver
import app.support.StringUtils
import app.core.BundleFactory
import app.core.dialPhone
import app.ui.AppViewModel

class ReservationHospitalClickHandler(private val fragment: ReservationListByHospitalFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val fragment = this.fragment
                // A null event, or a value without a hospital and call number, ends the click
                // without any feedback.
                val param = obj as ReservationListByHospitalEvent? ?: return
                val value = param.value
                when (param.type.ordinal) {
                    0 -> {
                        val content = value as HospitalContent? ?: return
                        val hospital = content.hospital ?: return
                        val res = hospital.callMix ?: return
                        // Only a failed dial gives feedback: a one-button dialog with the
                        // call-failed text.
                        dialPhone(fragment.requireActivity(), res).exceptionOrNull()?.let {
                            fragment.navigator.showOneButtonDialog(message = fragment.getString(R.string.hospital_call_failed))
                        }
                    }
                    1 -> {
                        val template = value as HospitalTemplate
                        val parentFragmentManager = fragment.parentFragmentManager
                        // The sheet title is the address joined with its detail.
                        val title = StringUtils.concatTwo(template.address, template.addressDetail)
                        val listener = DeviceInfo(20)
                        val simpleName = HospitalMapBottomsheetFragment::class.java.simpleName
                        // Only one hospital map sheet is shown at a time
                        if (parentFragmentManager.findFragmentByTag(simpleName) == null) {
                            val bottomSheet = HospitalMapBottomsheetFragment()
                            bottomSheet.arguments = BundleFactory.create("bottom_sheet_title" to title, "bottom_sheet_hospital_template" to template)
                            bottomSheet.listener = listener
                            bottomSheet.show(parentFragmentManager, simpleName)
                        }
                    }
                    else -> {
                        // Any ordinal other than 0 or 1 throws.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                // The cast throws if the argument is not a View, and that includes null.
                obj as View
                DialogHostResolver.resolve(fragment).close()
            }
        }
    }
}
