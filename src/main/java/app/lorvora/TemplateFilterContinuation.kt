/*
 * Builds a skin-log query from the chosen sort item and filter tags and returns the use case's
 * result unchanged.
 */
package app.lorvora

import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.template.FrayTemplates
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterTagCell

internal class TemplateFilterContinuation(private val owner: BrisaVelViewModel) {

  suspend operator fun invoke(
      pageable: PageableTemplate?,
      selectedSort: ListBottomSheetItem,
      selectedFilters: List<FilterTagCell>,
  ): Result<*> {
    val sort: SortType = selectedSort.type
    // Tags without a type are dropped and only FRayImageType values are kept, so a selection with
    // no image types sends an empty list.
    val types = selectedFilters.mapNotNull { it.type }
    val filterTypes = types.filterIsInstance<FrayTemplates.FRayImageType>()
    // The page position is read from owner.pageable.
    return owner.skinLogsUseCase.getSkinLogs(filterTypes, sort, owner.pageable)
  }
}
