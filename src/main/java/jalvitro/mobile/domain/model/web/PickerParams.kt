/*
 * Holds a picker type string and a maximum count, passed together.
 */
package jalvitro.mobile.domain.model.web

data class PickerParams (
    val type: String,
    val maxCount: Int,
)
