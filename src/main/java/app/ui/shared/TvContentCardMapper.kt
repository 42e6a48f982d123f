/*
 * Maps each TvContent to a TvContentCard in input order; an empty list yields an empty list.
 */
package app.ui.shared

import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.ui.component.tv.TvContentCard

fun toContentCards(
    tvItems: List<TvContent>,
    isHidden: Boolean,
    onTvClick: (TvContent) -> Unit,
    onTvScrapClick: (TvContent) -> Unit
): List<TvContentCard> {
    // isHidden is passed on as hasAccessToken. The scrap handler is bound to its own item, while
    // onTvClick is handed over unchanged. When item.tv is null, ImageTemplate.from receives null
    // for both id and thumbnail.
    return tvItems.map { item ->
        TvContentCard(
            template = item,
            videoImage = ImageTemplate.from(item.tv?.videoId, item.tv?.videoThumbnailImage),
            hasAccessToken = isHidden,
            onClickScrap = { onTvScrapClick(item) },
            onClick = onTvClick
        )
    }.toList()
}
