package jalvitro.mobile.ui.screen.my

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import adapters.bindPagerItems
import app.list.ItemListController
import app.mypage.MyScrapViewModel
import app.ui.binding.FragmentMyScrapBinding
import views.ViewHolders

/**
 * The scrap tabs' pages: MyScrapViewModel keeps them as its [MyScrapViewModel.sections] containers
 * (the ones FragmentMyScrapBindingImpl binds to the pager), not as fragments.
 */
val MyScrapViewModel.fragments: ItemListController get() = sections

/** Shows the tab containers of [sections] as [pager]'s pages, with the shared data binding holders (as bindPagerItems). */
fun Fragment.setupPagerAdapter(pager: ViewPager2, sections: ItemListController) =
    bindPagerItems(pager, sections, ViewHolders.viewHolderContainer, false, null, viewLifecycleOwner)

/** A text of a screen that its layout may lack: it is shown or hidden when the view is there. */
class OptionalText(private val view: View?) {
    var isVisible: Boolean
        get() = view?.isVisible == true
        set(value) {
            view?.isVisible = value
        }
}

/**
 * The empty and guide texts MyScrapFragment shows when there are no scrap tabs. fragment_my_scrap's
 * mapper binding (FragmentMyScrapBindingImpl: app bar, tabs, pager) has no such views: no evidence beyond
 * MyScrapFragment of them.
 */
val FragmentMyScrapBinding.emptyText: OptionalText get() = OptionalText(null)
val FragmentMyScrapBinding.guideText: OptionalText get() = OptionalText(null)
