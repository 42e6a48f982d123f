/*
 * Turns values emitted by developer-menu flows into UI actions on a DeveloperModeFragment. The id
 * fixed at construction picks one branch of emit, and every value the collector receives goes
 * through that same branch. Most branches ignore the value and only open a sheet or dialog or
 * invoke a file-picking or camera member of the fragment. Ids 0 and 8 read the value as a String,
 * and any id outside 0–10 reads it as a number to scroll to. Sheet and dialog branches first look
 * up their tag in a fragment manager, so a repeated emission while one is already added shows no
 * second copy.
 */
package app.developer

import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.SelectionLambda
import app.common.SimpleActionLambda
import app.devsheet.DevToolSheetFragment
import app.devtool.DevToolDialogFragment
import app.dialog.DialogBuilder
import app.infosheet.InfoBottomSheet
import app.crop.DialogClickListener
import app.listsheet.ListBottomSheetFragment
import app.main.MainEvent
import util.NavigationHelper
import androidx.constraintlayout.core.motion.utils.TypedValues.TransitionType
import app.review.TicketReviewBottomSheet
import app.widget.PositionSmoothScroller
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import kotlinx.coroutines.flow.FlowCollector

// Reacts to one kind of developer menu event; [id] selects which one.
class DeveloperEventCollector(val fragment: DeveloperModeFragment, val id: Int) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (id) {
            0 -> {
                // Shares the emitted String through the system chooser as an ACTION_SEND
                // text/plain intent with no chooser title; requireContext throws if the fragment
                // is not attached.
                val url = value as String
                val context = fragment.requireContext()
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.putExtra("android.intent.extra.TEXT", url)
                intent.type = "text/plain"
                context.startActivity(Intent.createChooser(intent, null))
            }

            1 -> {
                val childFragmentManager = fragment.childFragmentManager
                // Both callbacks are built before the tag check, so they are created even when a
                // sheet already exists and nothing new is shown.
                val onConfirm = SimpleActionLambda(25)
                val onCancel = SimpleActionLambda(26)
                val simpleName = TicketReviewBottomSheet::class.java.simpleName
                // The sheet's class simple name doubles as its tag, which lets the lookup find a
                // sheet added by an earlier emission.
                if (childFragmentManager.findFragmentByTag(simpleName) == null) {
                    val sheet = TicketReviewBottomSheet()
                    sheet.arguments = bundleOf("bottom_sheet_from_screen" to "TICKET_REVIEW")
                    sheet.onConfirm = onConfirm
                    sheet.onCancel = onCancel
                    sheet.show(childFragmentManager, simpleName)
                }
            }

            // Ids 2 and 10 both pass 5 but call different fragment members: editPickingFiles here
            // and startPickingFiles for id 10.
            2 -> {
                fragment.editPickingFiles.invoke(5)
            }

            3 -> {
                // The main view model receives the NAVIGATE event before NavigationHelper
                // navigates to the destination id with no arguments and the default transition.
                fragment.mainViewModel.updateState(MainEvent.NAVIGATE)
                NavigationHelper.navigate(2131361885, null, TransitionType.DEFAULT)
            }

            // Builds a dialog whose body is a vertical layout holding two EditText fields
            // prefilled with the two default URLs; the single-letter params fields are set as they
            // stand.
            4 -> {
                val context = fragment.requireContext()
                val builder = DialogBuilder(context)
                val params = builder.params
                params.d = "웹뷰 주소 변경"
                params.f = "url을 정확히 입력해주세요. 두개의 URL을 모두 입력해 주셔야 합니다."
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.VERTICAL
                val view: TextView = EditText(context)
                view.setText("https://www.webapp.example")
                layout.addView(view)
                val view1: TextView = EditText(context)
                view1.setText("https://www2.webapp.example")
                layout.addView(view1)
                params.q = layout
                // The listener is given the fragment and 4, not the layout, and it is attached to
                // the dialog together with the 확인 label.
                val listener = DialogClickListener(fragment, 4)
                params.g = "확인"
                params.h = listener
                builder.create().show()
            }

            5 -> {
                val parentFragmentManager = fragment.parentFragmentManager
                // Each endpoint environment becomes an item whose id is its index, so the third
                // environment from makeAllEndpoint() becomes item 2 with that environment's string
                // resource.
                val list = Constants.EndpointEnv.makeAllEndpoint().mapIndexed { index, env ->
                    ListBottomSheetItem(index, env.stringRes)
                }
                val callback = SelectionLambda(fragment, 10)
                // Unlike the other branches, this one uses the parent fragment manager and the
                // fixed tag "DeveloperModeFragment", so the duplicate check only sees fragments
                // added there under that tag.
                if (parentFragmentManager.findFragmentByTag("DeveloperModeFragment") == null) {
                    val sheet = ListBottomSheetFragment()
                    sheet.arguments = bundleOf("bottom_sheet_list" to list)
                    sheet.onItemSelected = callback
                    sheet.show(parentFragmentManager, "DeveloperModeFragment")
                }
            }

            6 -> {
                // Ids 6 and 7 each show a dev tool fragment in the child fragment manager, tagged
                // with its class simple name, and only if no fragment with that tag is already
                // there.
                val childFragmentManager = fragment.childFragmentManager
                val simpleName = DevToolDialogFragment::class.java.simpleName
                if (childFragmentManager.findFragmentByTag(simpleName) == null) {
                    DevToolDialogFragment().show(childFragmentManager, simpleName)
                }
            }

            7 -> {
                val childFragmentManager = fragment.childFragmentManager
                val simpleName = DevToolSheetFragment::class.java.simpleName
                if (childFragmentManager.findFragmentByTag(simpleName) == null) {
                    DevToolSheetFragment().show(childFragmentManager, simpleName)
                }
            }

            8 -> {
                // Shows the emitted String in an InfoBottomSheet built from the given layout
                // resource.
                val message = value as String
                val childFragmentManager = fragment.childFragmentManager
                val item = InfoBottomSheetItem(message, layoutRes = 2131559470)
                // The tag is the fragment's Kotlin class name; the sheet's Java simple name is
                // used only when that name is null.
                val tag = DeveloperModeFragment::class.simpleName ?: InfoBottomSheet::class.java.simpleName
                if (childFragmentManager.findFragmentByTag(tag) == null) {
                    val sheet = InfoBottomSheet()
                    sheet.arguments = bundleOf("bottom_sheet_item" to item)
                    sheet.show(childFragmentManager, tag)
                }
            }

            9 -> {
                // Ignores the value and runs the fragment's cameraCaptureBuilder.
                fragment.cameraCaptureBuilder.invoke()
            }

            10 -> {
                fragment.startPickingFiles.invoke(5)
            }

            else -> {
                // Any other id reads the value as a Number, so 3, 3L and 3.0 all give position 3.
                // The recycler view's layout manager must be a LinearLayoutManager, or the cast
                // throws.
                val position = (value as Number).toInt()
                val layoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
                val scroller: RecyclerView.SmoothScroller = PositionSmoothScroller(fragment.context, 2)
                // The target must be set before startSmoothScroll hands the scroller to the layout
                // manager.
                scroller.targetPosition = position
                layoutManager.startSmoothScroll(scroller)
            }
        }
    }
}
