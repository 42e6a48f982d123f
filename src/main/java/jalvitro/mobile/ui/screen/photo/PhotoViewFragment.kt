/*
 * Shows a full-screen image pager. The images and the selected index come from the fragment
 * arguments. Each image becomes a PhotoImageCard in the view model's photo items. The indicator is
 * sized from the images and points at the selected one. A posted scroll task moves to that index,
 * and a page-change listener gets the same image list.
 */
package jalvitro.mobile.ui.screen.photo

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.mypage.ViewActionHandler
import adapters.bindPagerItems
import adapters.bindRecyclerItems
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.ui.component.photoview.PhotoImageCard
import app.ui.photo.BasePhotoViewFragment
import app.ui.photo.PhotoPageChangeListener
import app.ui.photo.ViewModelHolder
import app.pool2.PoolRegistry
import app.binding.adapters.ScrollTask
import views.ViewHolders.viewHolderContainer

@AndroidEntryPoint
class PhotoViewFragment : BasePhotoViewFragment() {

    private val viewModelHolder: ViewModelHolder by viewModels()
    override fun getMViewModelDelegate(): ViewModelHolder = viewModelHolder
    override val navigator get() = mViewModelDelegate

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewModelDelegate.titleBar.apply {
            isShow = true
            isClose = true
            // The see-through bar over the black viewer: light icons.
            updateTitleTransparent(true, true)

            setOnBackEvent(
                ViewActionHandler(
                    this@PhotoViewFragment,
                    21
                )
            )
        }

        // The base toolbar stays hidden, so the title bar configured above is the only bar shown.
        mToolbar.setVisible(false)

        // With no arguments or no "extra_images" entry, the result is an empty list and no cards
        // are added.
        val images = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 0x21) {
                arguments.getParcelableArrayList("extra_images", ImageTemplate::class.java)
            } else {
                arguments.getParcelableArrayList<ImageTemplate>("extra_images")
            }?.toList()
        } ?: listOf()

        // Falls back to 0 with no arguments, and Bundle.getInt also gives 0 when the key is
        // absent.
        val selectIndex = arguments?.getInt("extra_select_index") ?: 0

        bindPagerItems(
            mBinding.viewPager2,
            mViewModelDelegate.photoItems,
            viewHolderContainer,
            false,
            null,
            null
        )

        PoolRegistry.pool.debug(
            images.toString()
        )

        // One card per image, then the indicator for the selected page
        val viewModel = mViewModelDelegate
        val cards = images.map { PhotoImageCard(it) }
        // addAll appends to whatever the list already holds, and notifyChanged then tells the
        // pager binding about the change.
        viewModel.photoItems.items.addAll(cards)
        viewModel.photoItems.notifyChanged()
        // For 4 images with index 2, the indicator gets a count of 4 and marks position 2.
        viewModel.setIndicator(images.size, selectIndex)

        if (images.isNotEmpty()) {

            // ViewPager2 rejects a limit below 1 other than its default marker, so an empty list
            // skips this. With 5 images, every page stays created.
            mBinding.viewPager2.offscreenPageLimit = images.size

        }

        // Posting queues the scroll for after this method returns, once the pager holds its new
        // items.
        mBinding.viewPager2.post(
            ScrollTask(selectIndex, 3, this)
        )

        mBinding.viewPager2.registerOnPageChangeCallback(
            PhotoPageChangeListener(this, images)
        )

        bindRecyclerItems(
            mBinding.rvIndicator,
            mViewModelDelegate.indicatorItems
        )

    }

}
