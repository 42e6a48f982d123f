package app.developer

import androidx.core.os.bundleOf
import app.developer2.DeveloperFragment
import app.listsheet.ListBottomSheetFragment
import app.network2.ListItemEvent
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

/**
 * The token sheet over the developer screen ("토큰 변경"): a child of this screen, whose view model
 * the sheet shares (DeveloperFragment.sharedViewModel, owned by requireParentFragment()).
 */
fun DeveloperModeFragment.showTokenSheet() {
    val tag = DeveloperFragment::class.java.simpleName
    if (childFragmentManager.findFragmentByTag(tag) == null) {
        DeveloperFragment().show(childFragmentManager, tag)
    }
}

/**
 * The server list ("Endpoint 변경"), as the screen's older version shows it (DeveloperEventCollector
 * id 5): one row per EndpointEnv, titled by its string, its id the index; the picked row reaches
 * ListItemEvent.onItemClick with this screen as target, which switches the API base.
 */
fun DeveloperModeFragment.showEndpointSheet() {
    val list = Constants.EndpointEnv.makeAllEndpoint().mapIndexed { index, env ->
        ListBottomSheetItem(index.toLong(), env.stringRes)
    }
    if (parentFragmentManager.findFragmentByTag("DeveloperModeFragment") == null) {
        val sheet = ListBottomSheetFragment()
        sheet.arguments = bundleOf("bottom_sheet_list" to ArrayList(list))
        sheet.listener = ListItemEvent(this, 5)
        sheet.show(parentFragmentManager, "DeveloperModeFragment")
    }
}
