package color

import app.diff.DiffListAdapter
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.section.ListViewModel
import jalvitro.mobile.ui.screen.developer.designsystem.foundation.color.DeveloperDsColorViewModel

/**
 * View model of the developer design-system colour screen (DeveloperDsColorFragment, bound as the
 * viewModel variable of fragment_developer_ds_color through ListSectionBinding). Its lists show the
 * colour groups of DeveloperDsColorViewModel (the design system's colour tokens, each on its
 * background), one group per list in the layout's order: background pairs, text, border, icon,
 * check and shape colours. The layout's other three lists stay empty.
 */
class ColorViewModel : ListViewModel() {
    private val colors = DeveloperDsColorViewModel()

    init {
        locationTextList = listFor(colors.backgroundColorAdapter)
        statsBindingList = listFor(colors.textColorAdapter)
        bioTextList = listFor(colors.borderColorAdapter)
        avatarImageList = listFor(colors.iconColorAdapter)
        followButtonList = listFor(colors.checkColorAdapter)
        nameTextList = listFor(colors.shapeColorAdapter)
    }

    /** A list for the binding that holds the cells of [group]. */
    private fun listFor(group: DiffListAdapter<*>): DiffListManager =
        DiffListManager(ItemDiffCallback()).apply { submitList(group.currentList().filterNotNull()) }
}
