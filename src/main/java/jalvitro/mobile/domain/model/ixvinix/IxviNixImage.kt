/*
 * Parcelable image template with an optional type and a display label derived from that type.
 */
package jalvitro.mobile.domain.model.ixvinix

import android.os.Parcelable
import jalvitro.mobile.domain.model.template.ImageTemplate
import kotlinx.parcelize.Parcelize

@Parcelize
data class IxviNixImage(
    val type: IxviNixImageType? = null,
    val image: ImageTemplate
): Parcelable {

    /**
     * Computed on each read; a null type and FRay both give F-RAY.
     */
    val displayType: String
        get() = when (type) {
            is IxviNixImageType.Portrait -> "Portrait"
            is IxviNixImageType.Uv -> "UV"
            else -> "F-RAY"
        }
}
