/*
 * Turns explore root callbacks into pager moves, sort and filter bottom sheets, and location
 * syncs. Each sheet's choice is handed back to the fragment's navigator, which holds the sort,
 * filter and location state the sheets read from. All sheets use the tag "ExploreRootFragment" in
 * the parent fragment manager.
 */
package app.explore

import android.location.Location
import androidx.core.os.bundleOf
import app.core.BottomSheetLauncher
import app.explore.ui.ExploreAction
import app.filter.FilterBottomSheetFragment
import app.ui.binding.FragmentRootExploreBinding as ExploreRootBinding
import app.remoteconfig.getCurrentLocation
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.root.ExploreRootFragment

/**
 * Dispatches on kind: 0 pages the pager, 1 opens a bottom sheet for an ExploreAction, and every
 * other value syncs a location. p1 must match the type its kind expects, or the cast throws
 * ClassCastException; kind 1 also observes the view model's ranking-scroll flag (a Boolean), which
 * opens no sheet.
 */
class ExploreRootCallback(
    private val fragment: ExploreRootFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val host = fragment
        when (kind) {
            0 -> {
                // A null position leaves the pager where it is; otherwise it scrolls there with
                // animation.
                val pos = p1 as Int?
                with(host) {
                    pos?.let {
                        (binding as ExploreRootBinding).pager.setCurrentItem(pos, true)
                    }
                }
            }
            1 -> {
                // A safe cast, so any argument that is not an ExploreAction becomes null and
                // nothing happens.
                val action = p1 as? ExploreAction
                with(host) {
                    action?.let {
                        when (action) {
                            ExploreAction.RANK_SELECT -> {
                                // The sheet shows only once a sort is selected; the row whose
                                // index equals the selected sort's id is checked, so ids are list
                                // positions. Example: id 1 checks the second sort type.
                                navigator.sortSelection.value?.let { sort ->
                                    val items = SortType.makeExplorerRankingSortList()
                                        .mapIndexed { index, type ->
                                            ListBottomSheetItem(
                                                id = index.toLong(),
                                                title = type.stringResId,
                                                isCheck = sort.id == index.toLong(),
                                                type = type
                                            )
                                        }
                                        .toList()
                                    // The chosen row's type is cast back to SortType for
                                    // setRankSort, so every row must carry a SortType.
                                    BottomSheetLauncher.show(
                                        parentFragmentManager,
                                        items,
                                        { item ->
                                            navigator.setRankSort(item.type as SortType)
                                        },
                                        "ExploreRootFragment"
                                    )
                                }
                            }
                            ExploreAction.COUPON_SELECT -> {
                                // Nothing is shown until filterItems has a value; the title comes
                                // from resources each time.
                                navigator.filterItems.value?.let { items ->
                                    val title =
                                        requireContext().getString(R.string.explorer_benefit_category_filter)
                                    // Only one sheet with this tag may be shown at a time
                                    if (parentFragmentManager.findFragmentByTag("ExploreRootFragment") == null) {
                                        val sheet = FilterBottomSheetFragment()
                                        sheet.arguments = bundleOf(
                                            "bottom_sheet_title" to title,
                                            "bottom_sheet_list" to items
                                        )
                                        // The coupons chosen in the sheet are passed to
                                        // setIsHiddenEnd.
                                        sheet.onSelected = { coupons ->
                                            navigator.setIsHiddenEnd(coupons)
                                        }
                                        sheet.show(parentFragmentManager, "ExploreRootFragment")
                                    }
                                }
                            }
                            ExploreAction.NEAR_SELECT -> {
                                // The near sort sheet is built from the current option's id and
                                // returns the chosen row's id to setSortType.
                                navigator.sortOptions.value?.let { sort ->
                                    BottomSheetLauncher.show(
                                        parentFragmentManager,
                                        navigator.makeSortItems(sort.id),
                                        { item ->
                                            navigator.setSortType(item.id)
                                        },
                                        "ExploreRootFragment"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // A null p1 means no location was given; the device's current location is
                // requested and synced when its callback delivers it.
                val latLng = p1 as Location?
                with(host) {
                    latLng?.let {
                        // A given location is synced directly, without asking for the device
                        // location.
                        navigator.syncLocation(latLng)
                    } ?: run {
                        requireContext().getCurrentLocation { currentLocation, _ ->
                            navigator.syncLocation(currentLocation)
                        }
                    }
                }
            }
        }
    }
}
