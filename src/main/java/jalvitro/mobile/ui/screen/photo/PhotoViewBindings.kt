package jalvitro.mobile.ui.screen.photo

import app.list.ItemListController
import app.ui.binding.PagerBinding
import app.ui.binding.TransparentTitleListBinding
import jalvitro.mobile.model.component.TitleBarModel

/*
 * Names the photo viewer (PhotoViewFragment) reads on its base, its binding and its models.
 */

/** The inflated binding of fragment_photoview (TransparentTitleListBinding per the mapper). */
internal val PhotoViewFragment.mBinding: TransparentTitleListBinding
    get() = getBinding2() as TransparentTitleListBinding

/** The shared toolbar model of the toolbar base. */
internal val PhotoViewFragment.mToolbar get() = toolbar

/** The photo pager. */
internal val PagerBinding.viewPager2 get() = mPager

/** The page dots under the pager. */
internal val PagerBinding.rvIndicator get() = mRecyclerView

/** Whether the title bar shows. */
internal var TitleBarModel.isShow: Boolean
    get() = show.value == true
    set(value) = setShow(value)

/** Whether the title bar shows a close button. */
internal var TitleBarModel.isClose: Boolean
    get() = close.value == true
    set(value) = setClose(value)

/** Tells the attached adapter that the items were replaced or added to. */
internal fun ItemListController.notifyChanged() {
    adapter?.notifyDataSetChanged()
}

/** Takes a back handler written as a one-argument click action (it gets the clicked view). */
internal fun TitleBarModel.setOnBackEvent(action: (Any?) -> Any?) {
    onBackEvent = { view -> action(view) }
}
