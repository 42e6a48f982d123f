/*
 * Looks up the hospital named by the pattern's path id. When the lookup succeeds, it sets the
 * title bar from the pattern and the first hospital returned, which may be null.
 */
package app.receipt.upload

import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.web.LoadUriPattern

suspend fun hospitalTitleContinuation(viewModel: WebViewModel, pattern: LoadUriPattern) {
    // -1 when the pattern carries no path id
    val hospitalId = pattern.matchPattern?.pathId ?: -1L
    val oKResult = viewModel.hospitalsDetailListUseCase.fetchHospitalDetails(
        listOf(hospitalId.toString()),
    )
    // On failure the title is left unchanged.
    if (oKResult.isSuccess) {
        val entity = oKResult.getOrThrow() as jalvitro.mobile.domain.model.PayloadHospitalMap
        val hospital: HospitalTemplate? = entity.hospitals?.firstOrNull<HospitalTemplate>()
        viewModel.titleBarModel.setTitle(pattern, hospital)
    }
}
