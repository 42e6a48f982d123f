package jalvitro.mobile.domain.model.ixvinix

import android.os.Parcelable
import jalvitro.mobile.domain.model.template.FrayTemplates
import kotlinx.parcelize.Parcelize

sealed class IxviNixImageType(val value: String): Parcelable {
    @Parcelize
    data object FRay: IxviNixImageType("FRAY")
    @Parcelize
    data object Uv: IxviNixImageType("UV")
    @Parcelize
    data object Portrait: IxviNixImageType("PORTRAIT")
    companion object {
        /**
         * A null type, or any FRayImageType not listed here, returns null, so
         * IxviNixImage.displayType falls back to F-RAY.
         */
        fun find(type: FrayTemplates.FRayImageType?): IxviNixImageType? =
            when (type) {
                FrayTemplates.FRayImageType.FRAY -> FRay
                FrayTemplates.FRayImageType.UV -> Uv
                FrayTemplates.FRayImageType.PORTRAIT -> Portrait
                else -> null
            }
    }
}
