package app.search2

import android.content.Context
import app.common.LocalizedStringResolver
import app.common2.CommonUtils
import app.common2.getAvailableHeight
import app.image.InitializerFactory
import app.usecase.KeywordRankingsFetcher
import jalvitro.mobile.domain.model.network.search.KeywordRankings
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.search.SearchHeaderCard

/** [KeywordRankingsFetcher] with its success value typed as the rankings payload. */
class KeywordRankingsLoader(private val fetcher: KeywordRankingsFetcher) {
    suspend fun execute(): Result<KeywordRankings.RS.Payload> =
        fetcher.execute().map { it as KeywordRankings.RS.Payload }
}

internal fun LocalizedStringResolver.getString2(id: Int): String = getString(id)

/** Click of the "today's ranking" header's info button (InitializerFactory kind 18). */
class TodayRankingHeaderInitializer : () -> Unit {
    private val action = InitializerFactory(18)

    override fun invoke() {
        action.invoke()
    }
}

/** The ranking header card under the names loadKeywordRankings uses. */
fun SearchHeaderCard(
    title: String,
    description: String?,
    isEmphasized: Boolean,
    initializer: () -> Unit,
): SearchHeaderCard = SearchHeaderCard(
    headerTitle = title,
    headerInfo = description,
    isAccentColor = isEmphasized,
    onHeaderInfoClick = initializer,
)

/** The empty-result card with a message and a fixed height (loadKeywordRankings). */
fun EmptyContentCard(emptyMessage: String, availableHeight: Int): EmptyContentCard =
    EmptyContentCard(title = emptyMessage, height = availableHeight)

/** The height left for content at [rate] of the screen. */
fun CommonUtils.Companion.getAvailableHeight(context: Context, rate: Float): Int =
    context.getAvailableHeight(rate)
