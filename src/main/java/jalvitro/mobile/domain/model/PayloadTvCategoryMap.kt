/*
 * Wraps only a list of text templates named as categories.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.TextTemplate

data class PayloadTvCategoryMap(
    val categories: List<TextTemplate>
)
