/*
 * Fetches autocomplete suggestions for the typed keyword and replaces the suggestion list with new
 * cards.
 */
package app.search2

import app.pool2.PoolRegistry
import jalvitro.mobile.domain.model.network.search.RecommendKeywords
import jalvitro.mobile.ui.component.search.SearchAutoCompleteKeywordCard
import java.util.regex.Pattern

suspend fun FetchRecommendKeywords(keyword: String?, viewModel: SearchViewModel) {

    val pattern = Pattern.compile("[ㄱ-ㅣ]") //자음 모음 정규식
    // Strips single Korean consonant and vowel characters, so half-typed syllables are not sent. A
    // null keyword becomes an empty query after orEmpty.
    val filterKeyword = keyword?.replace(pattern.toRegex(), "")
    PoolRegistry.pool.d("$keyword to filterKeyword=$filterKeyword")
    val response = viewModel.recommendKeywordsUseCase.fetchRecommendKeywords(
        RecommendKeywords.RQ(keyword = filterKeyword?.trim().orEmpty())
    )
    // On failure the current suggestion list stays as it is.
    if (response.isFailure.not()) {
        response.onSuccess {
            // The cards keep the unfiltered keyword as queryKeyword, while the request used the
            // filtered and trimmed one.
            viewModel.recommendKeywordList.submitList(it.keywords.map { item ->
                SearchAutoCompleteKeywordCard(
                    queryKeyword = keyword.orEmpty(),
                    resultString = item.value,
                    onKeywordClick = viewModel::onKeywordClick
                )
            }, null)
        }
    }
}
