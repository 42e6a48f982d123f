/*
 * Links one ThemeTemplate with a title and a nullable list of TvTemplate entries.
 */
package jalvitro.mobile.domain.model.template

data class ThemeTreatmentsTemplate(
    val id: Long,
    val treatment: ThemeTemplate,
    val title: String,
    val tvs: List<TvTemplate>?
)
