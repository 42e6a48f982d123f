package app.ui.photo

import app.list.DiffListManager
import app.list.ItemListController
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.photoview.DotIndicatorCard

/**
 * The photo viewer's state (fragment_photoview, TransparentTitleListBinding): the title bar, the
 * photo pages and the page dots under them.
 */
class ViewModelHolder(val pref: UserSession) : AppViewModel() {

    /** The transparent title bar; the binding hides it while its show value is false. */
    @JvmField
    val headerModel: TitleBarModel = TitleBarModel()

    /** The photo pages (one PhotoImageCard per image) shown in the pager. */
    @JvmField
    val items: ItemListController = ItemListController()

    /** The page dots; the binding shows the dot list only when it holds more than one dot. */
    @JvmField
    val adapter: DiffListManager = DiffListManager(HashDiffItemCallback<Any>())

    /** The page dots as the fragment binds them to its indicator list. */
    val indicatorItems: ItemListController = ItemListController()

    val titleBar: TitleBarModel get() = headerModel

    val photoItems: ItemListController get() = items

    /**
     * One dot per page, only the dot at [index] selected; e.g. (3, 1) gives unselected, selected,
     * unselected.
     */
    fun setIndicator(count: Int, index: Int) {
        val dots = (0 until count).map { DotIndicatorCard(selected = it == index, isBlackBg = true) }
        adapter.submitList(dots)
        indicatorItems.items.clear()
        indicatorItems.items.addAll(dots)
        indicatorItems.adapter?.notifyDataSetChanged()
    }

    /** A page was selected in the pager: the dots follow it. */
    fun onPageChanged(count: Int, index: Int) = setIndicator(count, index)
}
