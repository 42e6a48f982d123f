package app.search2

import app.api.ScrapRepository
import app.usecase.ScrapToggler
import jalvitro.mobile.domain.model.network.common.BaseModel
import retrofit2.Response

/** POST adds the review scrap ([scrap] true), DELETE removes it; both share the review's path. */
suspend fun ScrapToggler.postReviewScrap(id: Long, scrap: Boolean): Response<BaseModel> {
    val api = (repository as ScrapRepository).api
    return if (scrap) api.reviewPostScrap(id) else api.reviewDeleteScrap(id)
}
