/*
 * Groups plain data holders for member accounts, captured images and image groups in one class,
 * with an image-type enum that converts to IxviNixImageType.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixImageType

class FrayTemplates {
    data class FrayMemberTemplate(
        val id: Long,
        val frayMemberKey: String,
        val memberId: Long,
        val hospitalName: String,
        val hospitalId: Long
    )

    enum class FRayImageType {
        FRAY,
        UV,
        PORTRAIT;

        /**
         * The when has no else branch, so adding an enum constant will not compile until a
         * matching IxviNixImageType branch is added here.
         */
        fun FRayImageType.toIxviNixImageType(): IxviNixImageType = when (this) {
            FRAY -> IxviNixImageType.FRay
            UV -> IxviNixImageType.Uv
            PORTRAIT -> IxviNixImageType.Portrait
        }
    }
    data class FRayImageTemplate(
        val id: Long,
        val type: FRayImageType,
        val image: String,
        val takeDate: String,
        val takeAt: String,
        val createdAt: String,
        val updatedAt: String,
        val memberFrayAccountId: Long
    )
    /**
     * Same fields and types as FrayMemberTemplate but a separate class, so values must be copied
     * field by field between them.
     */
    data class FRayMemberAccount(
        val id: Long,
        val frayMemberKey: String,
        val memberId: Long,
        val hospitalName: String,
        val hospitalId: Long
    )
    data class FRayImageGroupTemplate(
        val memberFrayAccountId: Long,
        val hospitalId: Int,
        val takeDate: String,
    )

}
