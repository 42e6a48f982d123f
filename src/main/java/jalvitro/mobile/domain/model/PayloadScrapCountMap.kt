/*
 * Holds scrap counts as count templates in a reassignable var list.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.CountTemplate

data class PayloadScrapCountMap(
    var scrapCounts: List<CountTemplate>
)
