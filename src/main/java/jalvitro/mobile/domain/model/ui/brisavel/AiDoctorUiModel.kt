/*
 * Holds the doctor details shown on screen and builds them from a FaceAnalysesDoctorTemplate.
 */
package jalvitro.mobile.domain.model.ui.brisavel

import jalvitro.mobile.domain.model.template.FaceAnalysesDoctorTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate

data class AiDoctorUiModel(
    val id: Long = 0,
    val name: String = "",
    val descriptions: List<String> = emptyList(),
    val image: ImageTemplate? = null,
) {
    companion object {
        /**
         * Copies id, name and descriptions unchanged; the template's icon becomes image.
         */
        fun convertUiModel(response: FaceAnalysesDoctorTemplate): AiDoctorUiModel {
            return AiDoctorUiModel(
                id = response.id,
                name = response.name,
                descriptions = response.descriptions,
                image = response.icon
            )
        }
    }
}
