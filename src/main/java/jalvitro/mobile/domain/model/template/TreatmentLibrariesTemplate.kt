/*
 * Describes one treatment, linked by treatmentId, through tags and texts. treatmentDuration
 * defaults to null, and the precaution and suggestion-target lists default to empty, so callers
 * may leave any of them out.
 */
package jalvitro.mobile.domain.model.template

data class TreatmentLibrariesTemplate(
    val id: Long,
    val treatmentId: Long,
    val treatmentDuration: Long? = null,
    val anesthesia: TagTemplate,
    val downtime: TagTemplate,
    val requireTime: TagTemplate,
    val treatmentEffectAppearsTime: TagTemplate,
    val treatmentPrecautions: List<TagTemplate> = listOf(),
    val treatmentSuggestionCycle: TagTemplate,
    val treatmentSuggestionTargets: List<TextTemplate> = listOf(),
    val treatmentSuggestionTimes: TagTemplate,
)
