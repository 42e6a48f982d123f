/*
 * Pairs required review contents with an optional tip, both as text templates.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.TextTemplate

data class PayloadReviewContentMap(
    val contents: TextTemplate,
    val tip: TextTemplate?
)
