/*
 * Fetches recommended keywords for rq, returning null instead of a failed Result.
 */
package app.usecase

import jalvitro.mobile.domain.model.network.search.RecommendKeywords

suspend fun IntegratedSearchUseCase.recommendKeywordsOrDefault(rq: RecommendKeywords.RQ) =
    this.searchRecommendKeywordsUseCase.fetchRecommendKeywords(rq).getOrNull()
