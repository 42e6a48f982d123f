/*
 * Builds and emits the review filter bottom sheet. It first reads the stored filter, then turns
 * the sex, age and skin type options each into a chip list, where a chip is selected when the
 * stored filter contains its value. Each list is submitted to its own DiffListManager inside a
 * FilterTagBottomSheetItem. The three sections are then sent as one single event tagged with the
 * tab index p1, and a segment filter click is recorded for attribution.
 */
package app.ui.actions

import androidx.lifecycle.MutableLiveData as V_2
import app.ui.actions.ReviewAction as ReviewEventType
import app.ui.actions.ReviewSingleEvent as SingleEvent
import app.list.DiffListManager
import app.logging.Logger2
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.enums.MemberSkinType
import jalvitro.mobile.domain.model.enums.SearchAgeRange
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.R

class ReviewFilterSheetAction(private val receiver: ReviewViewModel) : Function2<Int, V_2<*>, Unit> {
    override operator fun invoke(p1: Int, p2: V_2<*>) {
        with(receiver) {
            val param = loadStoredFilter()
            param.sex.toString()
            Logger2.log()
            // itemType marks the chip's section (0 sex, 1 age, 2 skin), and itemId is the chip's
            // position within that section's list.
            val sex = MemberSexType.toFilterList().mapIndexed { idx, it ->
                FilterTagCell(
                    itemType = 0L,
                    itemId = idx.toLong(),
                    name = FormatResources(it.stringResId),
                    isSelected = param.sex?.contains(it) == true
                )
            }
            param.age.toString()
            Logger2.log()
            val age = SearchAgeRange.toFilterStringList().mapIndexed { idx, it ->
                FilterTagCell(
                    itemType = 1L,
                    itemId = idx.toLong(),
                    name = FormatResources(it.stringResId),
                    isSelected = param.age?.contains(it) == true
                )
            }.let {
                // When FIFTIES_OVER is stored, the last chip is also marked selected
                when {
                    param.age?.contains(SearchAgeRange.FIFTIES_OVER) == true -> {
                        // Only the cell at index size - 1 is copied. For example, with five age
                        // chips only index 4 gets checked = true, while indices 0 to 3 keep the
                        // cells built above.
                        it.mapIndexed { idx, cell ->
                            if (idx == it.size - 1) {
                                cell.copy(checked = true)
                            } else {
                                cell
                            }
                        }
                    }
                    else -> it
                }
            }
            param.skinType.toString()
            Logger2.log()
            // Skin chips follow the same rule as sex chips. toList leaves a copy of the mapped
            // list.
            val skin = MemberSkinType.toFilterStringList().mapIndexed { idx, it ->
                FilterTagCell(
                    itemType = 2L,
                    itemId = idx.toLong(),
                    name = FormatResources(it.stringResId),
                    isSelected = param.skinType?.contains(it) == true
                )
            }.toList()

            // Section ids 0, 1 and 2 match the itemType given to that section's chips. Each
            // section also carries its enum class alongside the DiffListManager that holds its
            // chips.
            val sheetData = listOf(
                FilterTagBottomSheetItem(0, R.string.sex_type, DiffListManager(HashDiffItemCallback()).apply {
                    submitList(sex, null)
                }, MemberSexType::class),
                FilterTagBottomSheetItem(1, R.string.age_range, DiffListManager(HashDiffItemCallback()).apply {
                    submitList(age, null)
                }, SearchAgeRange::class),
                FilterTagBottomSheetItem(2, R.string.skin_type, DiffListManager(HashDiffItemCallback()).apply {
                    submitList(skin, null)
                }, MemberSkinType::class)
            )
            // The sheet event is set and then cleared at once, so the stored value is left as null
            // after this request.
            singleEvent.value = SingleEvent(
                ReviewEventType.FILTER_BOTTOM_SHEET,
                p1,
                sheetData
            )
            singleEvent.value = null

            // Recorded on every invocation, after the sheet event has been emitted.
            trackAttributionSession(AttributionKeys.REVIEW_SegmentFilterClick)
        }
    }
}
