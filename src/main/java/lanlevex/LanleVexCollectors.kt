package lanlevex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.BundleFactory
import app.optionselector.OptionsBottomSheet
import jalvitro.mobile.ui.screen.review.receipt.LanleVexFragment

/**
 * The receipt review screen's photo upload (LanleVexViewModel.listSheetEvent, ConfirmSignalEmitter),
 * collected while the screen is started: opens the gallery for [LanleVexFragment.maxImageCount] photo;
 * the picked photo goes to the view model (onGalleryResult), which uploads it. The list sheet that
 * the name tells of exists nowhere in the tree (no evidence beyond the fragment's pickers), so the
 * gallery, whose count the fragment keeps, opens straight away.
 */
class CollectListSheetWhenStarted(private val fragment: LanleVexFragment) {
    suspend operator fun invoke() = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.navigator.listSheetEvent.collect { fragment.mediaResultHandler(fragment.maxImageCount) }
    }
}

/**
 * The event's product choice (LanleVexViewModel.infoSheetEvent, EventSelectedEmitter: the event id and
 * its products), collected while the screen is started: opens the options sheet with those products
 * chosen, as the receipt form's product row does (ReceiptWriteEventHandler).
 */
class CollectInfoSheetWhenStarted(private val fragment: LanleVexFragment) {
    suspend operator fun invoke() = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.navigator.infoSheetEvent.collect { (eventId, products) ->
            val manager = fragment.childFragmentManager
            val tag = OptionsBottomSheet::class.java.simpleName
            if (manager.findFragmentByTag(tag) == null) {
                OptionsBottomSheet().apply {
                    arguments = BundleFactory.create(
                        "bottom_sheet_event_id" to eventId,
                        "bottom_sheet_selected_options" to products.map { it.id },
                    )
                }.show(manager, tag)
            }
        }
    }
}
