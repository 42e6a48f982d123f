/*
 * Tells DiffUtil when two bindable list items stand for the same entry and when that entry's shown
 * content is unchanged. Identity rests only on modelId. Content is decided by a chain of
 * type-matched checks, and each check compares just the fields or child data its branch picks out.
 * Container cards are compared through their submittable's current child list: the list is cast to
 * the expected child type, mapped to each child's data, and compared as an ordered list. Any pair
 * that no branch matches falls back to plain equals.
 */
package app.home.cards

import binding.BindableItem
import androidx.recyclerview.widget.DiffUtil
import app.my.card.MyReplyCard
import app.review.listener.EventRowItem
import app.review.listener.OptionCategoryCard
import app.review.listener.OptionContentsCard
import app.selsadex.SelsaDexCell
import app.ui.cell.EventMediumVerticalCell
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import app.ui.cell.EventXLargeHorizontalCell
import app.ui.cell.EventXXLargeHorizontalCell
import jalvitro.mobile.ui.component.common.CommonTextTagCell
import jalvitro.mobile.ui.component.common.DefaultHorizontalCard
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.component.explore.LocationCard
import jalvitro.mobile.ui.component.explore.LocationEventHospitalCell
import jalvitro.mobile.ui.component.explore.ThemeCard
import jalvitro.mobile.ui.component.home.HomeMenuBannerCard
import jalvitro.mobile.ui.component.home.QuickMenuCarouselContainer
import jalvitro.mobile.ui.component.home.ReviewHorizontalCard
import app.home.cards.HomeBannerTvCard as HomeBannerTvCardModel
import app.home.cards.CommonTitleCard as CommonTitleCardModel
import app.home.cards.HomeLocationTabCard as LocationTabCardModel
import app.home.cards.HomeLocationTabCell as LocationTabCellModel
import app.home.cards.HomePlaceCard as PlaceCardModel
import app.home.cards.HomeHospitalFocusCard as HospitalFocusCardModel
import app.home.cards.HomeYeoshinTvCarouselCard as HomeTvCarouselCardModel
import app.home.cards.HomeYeoshinTvCard as HomeTvCardModel

class ItemDiffCallback : DiffUtil.ItemCallback<BindableItem>() {

    override fun areItemsTheSame(oldItem: BindableItem, newItem: BindableItem): Boolean {
        // Two items whose modelId is null count as the same item, because null equals null. Items
        // of different types that share an id also match here, which leaves the decision to
        // areContentsTheSame.
        return oldItem.modelId == newItem.modelId
    }

    override fun areContentsTheSame(oldItem: BindableItem, newItem: BindableItem): Boolean {
        // A branch is taken only when both items are of its tested type. A pair of mismatched
        // types runs through every branch and reaches the final equals fallback.
        return when{
            oldItem is HomeShowCaseBannerCard && newItem is HomeShowCaseBannerCard -> {
                // Only bannerList decides this case, so changes to any other field of the card go
                // unnoticed.
                oldItem.bannerList == newItem.bannerList
            }
            oldItem is QuickMenuCarouselContainer && newItem is QuickMenuCarouselContainer -> {
                oldItem.bannerTemplates == newItem.bannerTemplates
            }
            oldItem is HomeMenuBannerCard && newItem is HomeMenuBannerCard -> {
                oldItem.bannerTemplate == newItem.bannerTemplate
            }
            oldItem is HomeBannerTvCardModel && newItem is HomeBannerTvCardModel -> {
                oldItem.imageTemplate == newItem.imageTemplate &&
                        oldItem.textTemplate == newItem.textTemplate
            }
            // Padding, modelId and both callbacks are ignored here. For example, a card rebuilt
            // with new lambdas but the same templates is reported unchanged and is not rebound.
            oldItem is BottomBannerCard && newItem is BottomBannerCard -> {
                oldItem.bannerTemplate == newItem.bannerTemplate
            }
            oldItem is CommonTitleCardModel && newItem is CommonTitleCardModel -> {
                oldItem.title == newItem.title && oldItem.subTitle == newItem.subTitle && oldItem.isMoreBtn == newItem.isMoreBtn
            }
            // Each tag's item and its current selectedIds value are compared in order. Toggling
            // one selection with the same items therefore counts as changed. The list casts are
            // unchecked, so an element of another type would throw ClassCastException only when it
            // is read inside map.
            oldItem is TroubleTagCard && newItem is TroubleTagCard -> {
                (oldItem.submittable.currentList() as List<CommonTextTagCell>).map { it.item } == (newItem.submittable.currentList() as List<CommonTextTagCell>).map { it.item } &&
                        (oldItem.submittable.currentList() as List<CommonTextTagCell>).map { it.selectedIds?.value } == (newItem.submittable.currentList() as List<CommonTextTagCell>).map { it.selectedIds?.value }
            }
            oldItem is EventXLargeHorizontalCell && newItem is EventXLargeHorizontalCell -> {
                oldItem.item == newItem.item
            }
            // The child items must be equal in the same order. Two empty lists compare equal, and
            // lists [a, b] and [b, a] differ.
            oldItem is HomeRecentCard && newItem is HomeRecentCard -> {
                (oldItem.submittable.currentList() as List<EventXLargeHorizontalCell>).map { it.item } == (newItem.submittable.currentList() as List<EventXLargeHorizontalCell>).map { it.item }
            }
            // This follows the same ordered child-item rule as the recent card, here over
            // HomeCounsellingCell items.
            oldItem is HomeCounsellingCard && newItem is HomeCounsellingCard -> {
                (oldItem.submittable.currentList() as List<HomeCounsellingCell>).map { it.item } == (newItem.submittable.currentList() as List<HomeCounsellingCell>).map { it.item }
            }
            // A single cell compares only its item, matching the field its container card uses.
            oldItem is HomeCounsellingCell && newItem is HomeCounsellingCell -> {
                oldItem.item == newItem.item
            }
            oldItem is ThemeCard && newItem is ThemeCard -> {
                oldItem.template == newItem.template
            }
            oldItem is EventMediumVerticalCellWithBorderCell && newItem is EventMediumVerticalCellWithBorderCell -> {
                oldItem.item == newItem.item
            }
            // Only the children's modelIds are compared, in order, with null counting as 0. Ids
            // 2,3 and 3,2 differ, so a reorder counts as changed.
            oldItem is DefaultHorizontalCard<*> && newItem is DefaultHorizontalCard<*> -> {
                (oldItem.submittable.currentList() as List<BindableItem>).map {
                    (it.modelId ?: 0L)
                } ==
                        (newItem.submittable.currentList() as List<BindableItem>).map {
                            (it.modelId ?: 0L)
                        }
            }
            oldItem is EventMediumVerticalCell && newItem is EventMediumVerticalCell -> {
                oldItem.item == newItem.item
            }
            // Same ordered modelId rule as DefaultHorizontalCard.
            oldItem is ReviewHorizontalCard<*> && newItem is ReviewHorizontalCard<*> -> {
                (oldItem.submittable.currentList() as List<BindableItem>).map {
                    (it.modelId ?: 0L)
                } ==
                        (newItem.submittable.currentList() as List<BindableItem>).map {
                            (it.modelId ?: 0L)
                        }
            }
            oldItem is HomeBestReviewCell && newItem is HomeBestReviewCell -> {
                oldItem.content == newItem.content
            }
            // The tabs' data is compared in order; other tab state is not part of the check.
            oldItem is LocationTabCardModel && newItem is LocationTabCardModel -> {
                (oldItem.submittable.currentList() as List<LocationTabCellModel>).map { it.data } == (newItem.submittable.currentList() as List<LocationTabCellModel>).map { it.data }
            }
            oldItem is LocationTabCellModel && newItem is LocationTabCellModel -> {
                oldItem.data == newItem.data
            }
            oldItem is LocationCard && newItem is LocationCard -> {
                oldItem.item == newItem.item
            }
            oldItem is LocationEventHospitalCell && newItem is LocationEventHospitalCell -> {
                oldItem.template == newItem.template
            }
            // The place card compares the ordered items of its LocationCard children.
            oldItem is PlaceCardModel && newItem is PlaceCardModel -> {
                (oldItem.submittable.currentList() as List<LocationCard>).map { it.item } == (newItem.submittable.currentList() as List<LocationCard>).map { it.item }
            }
            // The ordered items of the XL event children are compared, using the same rule as the
            // recent card.
            oldItem is HorizontalXlEventCarouselCard && newItem is HorizontalXlEventCarouselCard -> {
                (oldItem.submittable.currentList() as List<EventXLargeHorizontalCell>).map { it.item } == (newItem.submittable.currentList() as List<EventXLargeHorizontalCell>).map { it.item }
            }
            oldItem is HospitalFocusCardModel && newItem is HospitalFocusCardModel -> {
                // The banner and the ordered child items must both match. A banner change with
                // identical children still counts as changed.
                oldItem.banner == newItem.banner &&
                        (oldItem.submittable.currentList() as List<EventMediumVerticalCellWithBorderCell>).map { it.item } == (newItem.submittable.currentList() as List<EventMediumVerticalCellWithBorderCell>).map { it.item }
            }
            // The ordered items of the XXL event children are compared.
            oldItem is HomeHospitalCouponEventCard && newItem is HomeHospitalCouponEventCard -> {
                (oldItem.submittable.currentList() as List<EventXXLargeHorizontalCell>).map { it.item } == (newItem.submittable.currentList() as List<EventXXLargeHorizontalCell>).map { it.item }
            }
            oldItem is EventXXLargeHorizontalCell && newItem is EventXXLargeHorizontalCell-> {
                oldItem.item == newItem.item
            }
            // Only each TV child's tvTemplate is compared, in order; the same field decides the
            // single-card case below.
            oldItem is HomeTvCarouselCardModel && newItem is HomeTvCarouselCardModel -> {
                (oldItem.submittable.currentList() as List<HomeTvCardModel>).map { it.tvTemplate } == (newItem.submittable.currentList() as List<HomeTvCardModel>).map { it.tvTemplate }
            }
            oldItem is HomeTvCardModel && newItem is HomeTvCardModel -> {
                oldItem.tvTemplate == newItem.tvTemplate
            }
            oldItem is FooterLinksCell && newItem is FooterLinksCell -> {
                // This branch is always true, so once the ids match a FooterLinksCell is never
                // rebound for content changes.
                true
            }
            oldItem is FilterTagCell && newItem is FilterTagCell -> {
                // Only checked state counts, so a filter tag whose other fields change but whose
                // checked flag stays the same is reported unchanged.
                oldItem.checked == newItem.checked
            }
            oldItem is MyReplyCard && newItem is MyReplyCard -> {
                oldItem.data == newItem.data
            }
            oldItem is EventRowItem && newItem is EventRowItem -> {
                // This branch delegates to EventRowItem's own equals, which gives the same result
                // as the final fallback.
                oldItem == newItem
            }
            oldItem is OptionCategoryCard && newItem is OptionCategoryCard -> {
                // Only selection state is compared for both option card types; any other change to
                // these cards goes unnoticed.
                oldItem.isSelected == newItem.isSelected
            }
            oldItem is OptionContentsCard && newItem is OptionContentsCard -> {
                oldItem.isSelected == newItem.isSelected
            }
            oldItem is SelsaDexCell && newItem is SelsaDexCell -> {
                // The SelsaDex cell compares its data. Types with no branch of their own,
                // including this cell's siblings, use plain equals, so for a type without
                // overridden equals only the same instance compares equal.
                oldItem.data == newItem.data
            }
            else -> {
                //this must be the last line
                oldItem == newItem
            }
        }
    }

}
