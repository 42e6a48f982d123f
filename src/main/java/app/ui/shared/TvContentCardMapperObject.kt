package app.ui.shared

import jalvitro.mobile.ui.component.tv.TvContentCard
import jalvitro.mobile.domain.model.ui.tv.TvContent

/** Object form of the TV card mapper (TvContentCardMapper.kt) for callers that name it. */
object TvContentCardMapper {
    fun toContentCards(
        tvItems: List<TvContent>,
        isHidden: Boolean,
        onTvClick: (TvContent) -> Unit,
        onTvScrapClick: (TvContent) -> Unit,
    ): List<TvContentCard> = app.ui.shared.toContentCards(tvItems, isHidden, onTvClick, onTvScrapClick)
}
