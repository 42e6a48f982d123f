/*
 * Holds header text built from a four-slot titles list, which is split into three display lines.
 */
package jalvitro.mobile.domain.model.ui.brisavel

import jalvitro.mobile.domain.model.template.ImageTemplate

data class HeaderUiModel(
    val faceImage: ImageTemplate? = null,
    val titles: List<String> = listOf("", "", "", ""),
    val commentDesc: String = "",
    val token: String = ""
) {
    val doctorTitle1: String
        get() {
            // getOrElse fills missing slots with empty strings, so titles ["A", "B"] give "A B"
            // here and empty doctorTitle2 and doctorTitle3.
            val value = titles.getOrElse(0) { "" }
            val value2 = titles.getOrElse(1) { "" }

            return "$value $value2"
        }

    val doctorTitle2: String
        get() {
            val value = titles.getOrElse(2) { "" }

            return value
        }

    val doctorTitle3: String
        get() {
            val value = titles.getOrElse(3) { "" }

            return value
        }
}
