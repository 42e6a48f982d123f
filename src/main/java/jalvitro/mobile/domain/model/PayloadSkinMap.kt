/*
 * Pairs two tag lists; both are var, so they can be reassigned.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.TagTemplate

data class PayloadSkinMap(
    var skinTags : List<TagTemplate>,
    var skinTroubleTags: List<TagTemplate>
)
