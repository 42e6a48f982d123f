/*
 * Holds three reassignable lists of text templates, all counted in equality and hashing.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.TextTemplate

data class PayloadRecommendKeywordMap (
    var keywords: List<TextTemplate>,
    var solutionTags: List<TextTemplate>,
    var treatments: List<TextTemplate>
)
