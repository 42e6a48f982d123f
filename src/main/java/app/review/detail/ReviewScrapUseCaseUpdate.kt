package app.review.detail

import app.scope.AppScope
import jalvitro.mobile.domain.model.network.common.BaseModel
import retrofit2.Response

/** Scraps ([scrap] true) or unscraps the review [id], under the name ReviewScrapUpdater calls. */
suspend fun AppScope.updateScrap(id: Long, scrap: Boolean): Response<BaseModel> = scrapReview(id, scrap)
