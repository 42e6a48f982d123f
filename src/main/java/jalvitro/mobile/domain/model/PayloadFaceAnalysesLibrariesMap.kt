/*
 * Bundles treatment libraries, their stats and treatment text templates as three non-null lists in
 * one value.
 */
package jalvitro.mobile.domain.model

data class PayloadFaceAnalysesLibrariesMap(
    val treatmentLibraries: List<jalvitro.mobile.domain.model.template.TreatmentLibrariesTemplate>,
    val treatmentStats: List<jalvitro.mobile.domain.model.template.TreatmentStatsTemplate>,
    val treatments: List<jalvitro.mobile.domain.model.template.TextTemplate>,
)
