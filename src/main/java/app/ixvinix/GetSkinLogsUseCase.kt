package app.ixvinix

import app.api.IxviNixRepository as SkinLogRepository
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.fray.FrayImage
import jalvitro.mobile.domain.model.template.FrayTemplates
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import retrofit2.Response

/**
 * The member's skin logs (Fray images grouped by shooting date). Without a linked Fray account
 * there are none. With [category] (the page reached so far) the next page is loaded; otherwise the
 * first page, limited to [searchTag] image types when given, in [sort] order. The result holds the
 * logs and the page to continue from.
 */
class GetSkinLogsUseCase(
    private val ixviNixRepository: SkinLogRepository,
    private val isFrayAuthorizedUseCase: IsFrayAuthorizedUseCase
) {
    suspend fun getSkinLogs(
        searchTag: List<FrayTemplates.FRayImageType>?,
        sort: SortType,
        category: PageableTemplate?
    ): Result<Pair<List<IxviNix>, PageableTemplate?>> = runCatching {
        if (isFrayAuthorizedUseCase().getOrThrow().not()) {
            return@runCatching Pair(emptyList(), PageableTemplate(0, ""))
        }
        val response: Response<FrayImage.RS> = if (category != null) {
            ixviNixRepository.api.getIxviNixImagesNext(category.next)
        } else {
            ixviNixRepository.api.getIxviNixImages(
                searchTag?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.name },
                sort.name
            )
        }
        val payload = response.body()?.payload ?: throw IllegalStateException(response.message())
        Pair(DataModelMapper.convert(payload), payload.pageable)
    }
}
