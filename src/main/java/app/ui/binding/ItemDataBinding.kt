package app.ui.binding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.core.view.doOnAttach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asFlow
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.my.card.BlockCard
import app.my.card.MyInfoSnSToggleCell
import app.review.listener.OptionContentsCard
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.ui.component.common.CommonTextTagCell
import jalvitro.mobile.ui.component.explore.RankingCategoryCell
import jalvitro.mobile.ui.component.home.HomeMenuBannerCard
import jalvitro.mobile.ui.component.report.ReportContentCard
import jalvitro.mobile.ui.component.reservation.ReservationRequestCard
import jalvitro.mobile.ui.component.review.ReviewEvaluationTagCell

/**
 * One binding class shared by twenty item layouts; kind (0 through 19, as DataBinderMapperImpl passes
 * it) selects the layout: 0 card_block, 1 card_home_menu_banner, 2 card_option_contents,
 * 3 card_report_content, 4 card_reservation_request, 5 card_search_recommend_keyword,
 * 6 cell_change_token, 7 cell_common_text_tag, 8 cell_edit_tool_item, 9 cell_explore_ranking_category,
 * 10..12 cell_foundation_color_big/medium/small, 13 cell_home_tv, 14 cell_my_info_sns_toggle,
 * 15 cell_review_evaluation_tag, 16 cell_review_treatment_modify_actions, 17 cell_review_user_image,
 * 18 cell_skin_log_grid_image_item, 19 cell_terms_check.
 * Every layout maps its root (index 0) and the views tagged binding_1.. in it; the cell set through
 * its binding variable (38 or 53, the id the cell's bindingVariableId gives) is bound to them.
 */
class ItemDataBinding(
    component: DataBindingComponent?,
    view: View,
    val kind: Int
) : CellItemBinding(component, view, 53, 38, 15) {

    /** The mapped views of this kind's layout, by binding index (0 is the root). */
    val views: Array<Any?> = ViewDataBinding.mapBindings(component, view, VIEW_COUNTS[kind], null, null)
    val rootLayout: View = views[0] as View
    /** binding_1: the row's text (or image, for the banner and image kinds). */
    val primaryView: View = views[1] as View
    /** binding_2 where the layout has one: the check/switch, image or secondary text. */
    val secondaryView: View? = if (views.size > 2) views[2] as View? else null

    init {
        for (v in views) (v as? View)?.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /** Shows the bound terms row's checked state on its box while the row is shown. */
    private var checkedJob: kotlinx.coroutines.Job? = null

    override fun bindItem(item: Any?) {
        when (val cell = item) {
            is BlockCard -> {
                (primaryView as TextView).text = cell.blackAt
                (views[3] as TextView).text = cell.data.nickName
                secondaryView?.setOnClickListener { cell.onClick(cell) }
            }
            // Kind 1 (card_home_menu_banner, a home quick-menu cell): the banner's picture over its title; a tap goes to the banner's click.
            is HomeMenuBannerCard -> {
                app.binding.adapters.loadImage(primaryView as android.widget.ImageView, cell.bannerTemplate.image.image, null, null, false)
                (secondaryView as TextView).text = cell.bannerTemplate.getQuickMenuTitle()
                rootLayout.setOnClickListener { cell.onBannerClick(cell.bannerTemplate) }
            }
            is OptionContentsCard -> {
                rootLayout.isSelected = cell.isSelected
                rootLayout.setOnClickListener { cell.onClick(cell) }
            }
            is ReportContentCard -> {
                (primaryView as TextView).text = cell.title
                primaryView.isSelected = cell.checked
                (secondaryView as? CompoundButton)?.isChecked = cell.checked
                rootLayout.setOnClickListener { cell.onClick(cell) }
            }
            is ReservationRequestCard -> {
                (primaryView as TextView).text = cell.title
                (secondaryView as? CompoundButton)?.isChecked = cell.checked.value == true
                rootLayout.setOnClickListener { cell.onClickRequestCard(cell) }
            }
            // Kind 7 (cell_common_text_tag, a tag of a row of tags such as the ticket tab's status filter): its
            // word, selected while its id is the chosen one (the cell's selectedIds) as long as the row is shown.
            is CommonTextTagCell -> {
                (primaryView as TextView).text = cell.item.value
                rootLayout.setOnClickListener { cell.onClick(cell.item) }
                @Suppress("UNCHECKED_CAST") val chosen = cell.selectedIds as androidx.lifecycle.LiveData<Any?>?
                // The consultation section's chips watch the selected tag's word instead of its id: theirs is the word.
                val isChosen = { it: Any? -> it == cell.item.id || it == cell.item.value }
                checkedJob?.cancel()
                rootLayout.isSelected = isChosen(chosen?.value)
                rootLayout.doOnAttach { row ->
                    checkedJob = row.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        chosen?.asFlow()?.collect { row.isSelected = isChosen(it) }
                    }
                }
            }
            is RankingCategoryCell -> {
                // Kind 9 (cell_explore_ranking_category): the category's trouble name.
                (primaryView as? TextView)?.text = cell.item.trouble.value
                rootLayout.setOnClickListener { cell.onClick(cell.item) }
            }
            is MyInfoSnSToggleCell -> {
                // The linked account's provider, by name, beside its switch.
                (primaryView as? TextView)?.setText(when (cell.account.providerType) {
                    MemberProviderType.KAKAO -> jalvitro.mobile.R.string.operator_kakao_text
                    MemberProviderType.NAVER -> jalvitro.mobile.R.string.operator_naver_text
                    MemberProviderType.GOOGLE -> jalvitro.mobile.R.string.operator_google_text
                    MemberProviderType.APPLE -> jalvitro.mobile.R.string.operator_apple_text
                    MemberProviderType.FACEBOOK -> jalvitro.mobile.R.string.operator_facebook_text
                    MemberProviderType.LINE -> jalvitro.mobile.R.string.my_info_sns_line
                    else -> jalvitro.mobile.R.string.operator_email_text
                })
                // The switch is on for a linked account (AccountModel.enable, which onToggle and disableToggle read and set).
                (secondaryView as? CompoundButton)?.isChecked = cell.account.enable.value == true
                secondaryView?.setOnClickListener { cell.onToggle(cell) }
            }
            // cell_review_treatment_modify_actions (kind 16, the card set through variable 15 in a MY
            // detail): the own review's modify and delete, which the detail view model offers.
            is jalvitro.mobile.ui.component.review.ReviewContentCard -> if (kind == 16) {
                val detail = cell.click as? app.review.detail.ReviewDetailViewModel
                (primaryView as TextView).setText(jalvitro.mobile.R.string.review_modify_action)
                primaryView.setOnClickListener { detail?.onModifyReviewClick(cell) }
                (secondaryView as? TextView)?.setText(jalvitro.mobile.R.string.review_delete_action)
                secondaryView?.setOnClickListener { detail?.onDeleteClick(cell) }
            }
            // Kind 5 (card_search_recommend_keyword, the search ranking's row): the keyword; a tap searches it.
            is jalvitro.mobile.ui.component.search.SearchRankingKeywordCard -> {
                (primaryView as TextView).text = cell.rankingTemplate.value
                rootLayout.setOnClickListener { cell.onKeywordClick(cell.rankingTemplate) }
            }
            is ReviewEvaluationTagCell -> {
                (primaryView as TextView).text = cell.title
                rootLayout.setOnClickListener { cell.onClickTag(cell) }
                rootLayout.isSelected = cell.isCheck.value == true
            }
            // cell_review_user_image (kind 17, a logged-in member's review photo): the photo, whose tap
            // goes to its review card with the photo's index.
            is jalvitro.mobile.ui.component.review.ReviewUserImageCell -> {
                app.binding.adapters.loadImageWithDefaults(primaryView as android.widget.ImageView, cell.image, null, null, false)
                rootLayout.setOnClickListener { cell.onImageClick(cell.reviewContent.images.indexOf(cell.image)) }
            }
            // Kinds 10 to 12 (the design-system colour screen's cells): each colour by its resource name.
            is Jb.ColorPairCell -> {
                showColor(primaryView as TextView, cell.topColorId)
                showColor(secondaryView as TextView, cell.bottomColorId)
            }
            is Jb.ColorCell -> {
                rootLayout.setBackgroundColor(rootLayout.context.getColor(cell.backgroundId))
                (primaryView as TextView).text = rootLayout.resources.getResourceEntryName(cell.colorId)
                primaryView.setTextColor(rootLayout.context.getColor(cell.colorId))
            }
            is Jb.ColorCheckCell -> {
                val color = rootLayout.context.getColor(cell.colorId)
                rootLayout.setBackgroundColor(rootLayout.context.getColor(cell.backgroundId))
                // The check list draws the colour as a check mark, the others as a filled swatch.
                (primaryView as TextView).text = if (cell.isCheck) "✓" else ""
                if (cell.isCheck) primaryView.setTextColor(color) else primaryView.setBackgroundColor(color)
                (secondaryView as TextView).text = rootLayout.resources.getResourceEntryName(cell.colorId)
            }
            // Kind 8 (cell_edit_tool_item, the photo editor's tool row): the tool's name, as the other
            // version's editor titles its tools; a tap starts the tool.
            is app.editor.cells.ToolItemCell -> {
                (primaryView as TextView).setText(
                    when (cell.type) {
                        app.editor.cells.EditorMode.BRUSH -> jalvitro.mobile.R.string.title_photo_edit_brush
                        app.editor.cells.EditorMode.STICKER -> jalvitro.mobile.R.string.title_photo_edit_sticker
                        app.editor.cells.EditorMode.MOSAIC -> jalvitro.mobile.R.string.title_photo_edit_mosaic
                        else -> jalvitro.mobile.R.string.title_photo_edit_crop
                    },
                )
                rootLayout.setOnClickListener { cell.onClickItem(cell.type) }
            }
            // Kind 19 (cell_terms_check, the common terms' rows): the term's check, which follows the
            // term's checked state (the select-all box sets it too) and toggles it, and its title.
            is app.list2.TermsCell -> {
                val box = primaryView as CompoundButton
                (secondaryView as TextView).setText(cell.uiModel.title)
                secondaryView.setOnClickListener { cell.onClickDetail(cell.uiModel) }
                box.setOnClickListener { cell.onCheckedChanged(cell.uiModel) }
                checkedJob?.cancel()
                box.isChecked = cell.uiModel.checked.value
                rootLayout.doOnAttach { row ->
                    checkedJob = row.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        cell.uiModel.checked.collect { box.isChecked = it }
                    }
                }
            }
            // Other kinds: no evidence beyond the mapper of what their cell shows (the tree has no
            // cell class naming these layouts); the item is kept for the screen that reads it.
            else -> Unit
        }
    }

    /** Fills [view] with the colour [colorId] and writes its name on it in black or white, whichever reads. */
    private fun showColor(view: TextView, colorId: Int) {
        val color = view.context.getColor(colorId)
        view.setBackgroundColor(color)
        view.text = view.resources.getResourceEntryName(colorId)
        view.setTextColor(if (androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
    }

    companion object {
        /**
         * Mapped view count per kind: the root plus binding_1 (and binding_2 where a check, switch,
         * image or second text sits beside it).
         */
        @JvmField
        val VIEW_COUNTS = intArrayOf(4, 3, 2, 3, 3, 2, 2, 2, 2, 2, 3, 2, 3, 2, 3, 2, 3, 2, 2, 3)
    }
}
