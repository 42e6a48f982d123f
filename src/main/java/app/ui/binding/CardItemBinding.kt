package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.analyses.RecommendTreatmentTagCard
import app.binding.adapters.bindItems
import app.review.listener.OptionCategoryCard
import ixvinix.epoxy.CurrentFrayContainerCard
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem
import jalvitro.mobile.ui.component.common.CommonTabCell
import jalvitro.mobile.ui.component.common.FilterCodeCell
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.component.reservation.ReservationHeaderCard
import jalvitro.mobile.ui.component.review.ReviewBannerCard
import jalvitro.mobile.ui.component.search.SearchHeaderCard

/**
 * One binding class shared by eighteen layouts; kind (0 through 17, as DataBinderMapperImpl passes
 * it) selects the layout: 0 bottom_sheet_info_review_point_receipt, 1 card_analyses_recommend_treatment_tags,
 * 2 card_current_fray_container, 3 card_option_category, 4 card_reservation_header, 5 card_review_banner,
 * 6 card_search_header, 7 cell_chip_tab, 8 cell_common_tab, 9 cell_filter_code, 10 cell_filter_property_tag,
 * 11 cell_filter_tag, 12 cell_home_location, 13 cell_review_treatment_status, 14 cell_system_cash_tag,
 * 15 fragment_explore_theme, 16 item_bottom_sheet_toggle, 17 theme_detail_card.
 * Every layout maps its root (index 0) and the views tagged binding_1.. in it; the cell set through its
 * binding variable (38 or 53, the id the cell's bindingVariableId gives) is bound to them.
 */
class CardItemBinding(
    component: DataBindingComponent?,
    view: View,
    val kind: Int
) : CellItemBinding(component, view, 38, 53) {

    /** The mapped views of this kind's layout, by binding index (0 is the root). */
    val views: Array<Any?> = ViewDataBinding.mapBindings(component, view, VIEW_COUNTS[kind], null, null)
    val rootLayout: View = views[0] as View
    /** binding_1: the title text (the list, for the container and screen kinds; the image for the banner). */
    val primaryView: View = views[1] as View
    /** binding_2 where the layout has one: the secondary text or the toggle. */
    val secondaryView: View? = if (views.size > 2) views[2] as View? else null

    init {
        for (v in views) (v as? View)?.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun bindItem(item: Any?) {
        when (val cell = item) {
            is RecommendTreatmentTagCard -> bindItems(primaryView, cell.tags)
            is CurrentFrayContainerCard -> bindItems(primaryView, cell.submittable)
            is OptionCategoryCard -> {
                (primaryView as TextView).text = cell.name
                primaryView.isSelected = cell.isSelected
                rootLayout.setOnClickListener { cell.onClick(cell) }
            }
            // Kind 4 (card_reservation_header, the reservations page's filter): its status tags.
            is ReservationHeaderCard -> {
                bindItems(primaryView, cell.filterHeaderState)
                rootLayout.setOnClickListener { cell.onClick() }
            }
            is ReviewBannerCard -> {
                (primaryView as ImageView).setImageResource(cell.resourceId)
                rootLayout.setOnClickListener { cell.onClick(cell) }
            }
            is SearchHeaderCard -> {
                (primaryView as TextView).text = cell.headerTitle
                (secondaryView as? TextView)?.let { info ->
                    info.text = cell.headerInfo
                    // Shown where it has words (the recent keywords' "전체 삭제"): the rankings' headers give "" and a
                    // click with no job (InitializerFactory kind 18), so they show no info.
                    info.visibility = if (!cell.headerInfo.isNullOrEmpty()) View.VISIBLE else View.GONE
                    info.setOnClickListener { cell.onHeaderInfoClick() }
                }
            }
            is CommonTabCell -> {
                (primaryView as TextView).text = cell.title
                primaryView.isSelected = cell.select
                rootLayout.setOnClickListener { cell.onClick(cell.id, cell) }
            }
            is FilterCodeCell -> {
                (primaryView as TextView).text = cell.code.value
                primaryView.isSelected = cell.checked
                rootLayout.setOnClickListener { cell.onClick?.invoke(cell) }
            }
            is FilterTagCell -> {
                // The tag's name: its string resource, else its formatted text.
                (primaryView as TextView).text = cell.resource.stringResourceId?.let(primaryView.context::getString) ?: cell.resource.formattedString
                primaryView.isSelected = cell.checked
                rootLayout.setOnClickListener { cell.onClick?.invoke(cell) }
            }
            // Kind 14 (cell_system_cash_tag): a cash history tag, its name; a tap picks its type.
            is app.selsadex.SelsaDexTagCell -> {
                (primaryView as TextView).text = cell.value
                primaryView.isSelected = cell.select
                rootLayout.setOnClickListener { cell.onClick(cell.type) }
            }
            // Kind 15 (fragment_explore_theme): the explore pager's theme page, its list of theme cards.
            is jalvitro.mobile.ui.component.explore.ThemeFragmentCard -> bindItems(primaryView, cell.submittable)
            // Kind 7 (cell_chip_tab): the theme detail's treatment chips.
            is jalvitro.mobile.ui.component.common.CommonChipCell -> {
                (primaryView as TextView).text = cell.value
                primaryView.isSelected = cell.select
                rootLayout.setOnClickListener { cell.onClick(cell.index) }
            }
            // Kind 17 (theme_detail_card): a theme treatment's section, its title (tapped: the treatment's events
            // searched), its events and its TV rows.
            is app.ui.cell.ThemeDetailCard -> {
                (primaryView as TextView).text = cell.title ?: cell.titleValue
                primaryView.setOnClickListener { cell.onClickMore() }
                bindItems(secondaryView!!, cell.eventItems())
                bindItems(views[3] as View, cell.tvItems())
            }
            is FilterTagBottomSheetItem -> {
                (primaryView as TextView).setText(cell.titleRes)
                secondaryView?.setOnClickListener { cell.onClick?.invoke(cell) }
            }
            // Other kinds: no evidence beyond the mapper of what their item shows (their cells' own
            // types carry no text or callback this layout can bind); the item is kept for its screen.
            else -> Unit
        }
    }

    companion object {
        /** Mapped view count per kind: the root plus binding_1 (and binding_2 where a second view sits beside it). */
        @JvmField
        val VIEW_COUNTS = intArrayOf(2, 2, 2, 2, 2, 2, 3, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 4)
    }
}
