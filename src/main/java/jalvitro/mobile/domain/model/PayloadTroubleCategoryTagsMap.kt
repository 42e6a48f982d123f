/*
 * Holds a reassignable list of pairs, each linking a body-part tag to a trouble tag.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.TagTemplate

data class PayloadTroubleCategoryTagsMap(
    var troubleCategoryTags: List<TroublePayloadMap>
) {
    data class TroublePayloadMap(
        val troubleBodyPartTag: TagTemplate,
        val troubleTag: TagTemplate
    )
}
