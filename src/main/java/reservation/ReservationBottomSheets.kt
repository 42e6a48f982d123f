/*
 * Builds a text bottom sheet that offers a call action for a reservation and shows it on the
 * fragment's parent fragment manager. No new sheet is added while one with the same tag is
 * attached.
 */
package reservation

import androidx.fragment.app.Fragment
import app.fragment.BottomSheetFragment
import app.core.BundleFactory
import app.mypage.FunctionCallbackAdapter
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.ui.bottomsheet.text.TextBottomSheetItem

object ReservationBottomSheets {
    fun showCallBottomSheet(
        fragment: Fragment,
        title: String,
        reservationContent: ReservationContent,
        onClickCallAction: () -> Unit
    ) {
        val bottomSheetItem = TextBottomSheetItem(
            title,
            fragment.getString(R.string.call_hospital_content),
            27,
            true,
        )
        fragment.parentFragmentManager.run {
            // Every sheet shown here gets the object's simple class name as its tag, so this
            // lookup blocks any new one while another is attached.
            val tag = ReservationBottomSheets::class.java.simpleName
            // Only one instance of the sheet at a time
            if (findFragmentByTag(tag) == null) {
                val bottomSheet = BottomSheetFragment().apply {
                    arguments = BundleFactory.create("bottom_sheet_item" to bottomSheetItem)
                    // The call action is attached to the sheet as a FunctionCallbackAdapter
                    // object, while the text item goes into the arguments bundle.
                    savedComponent = FunctionCallbackAdapter(1, onClickCallAction)
                }
                bottomSheet.show(this, tag)
            }
        }
    }
}
