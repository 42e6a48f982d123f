/*
 * Handles a tap on a language row in the list sheet. Picking a language other than the current one
 * opens a confirm dialog whose positive action receives the tapped row. Picking the current
 * language again only shows a message.
 */
package app.mypage

import app.bottomsheet.ClickActionLambda
import app.ui.layout.ItemClickListener
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.my.MySettingFragment

class LanguageSelectListener(
    private val env: Constants.LanguageEnv?,
    private val fragment: MySettingFragment,
) : ItemClickListener {

    override fun onItemLongClick(item: Any?) {
        item as ListBottomSheetItem?
    }

    override fun onItemClick(item: Any?) {
        val listItem = item as ListBottomSheetItem
        // Titles are string resource ids, so a null env makes every row count as a change of
        // language.
        if (env == null || listItem.title != env.stringRes) {
            val positiveAction = ClickActionLambda(17, fragment, listItem)
            fragment.viewModel.showDialog(
                message = fragment.getString(2132018179),
                positiveTextRes = fragment.getString(2132017632),
                negativeTextRes = fragment.getString(2132017534),
                onPositiveClick = positiveAction
            )
        } else {
            fragment.viewModel.showMessage(
                messageRes = fragment.getString(2132018175)
            )
        }
    }
}
