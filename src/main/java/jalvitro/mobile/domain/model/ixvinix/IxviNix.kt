/*
 * Parcelable record pairing a take date, hospital and account with the images taken.
 */
package jalvitro.mobile.domain.model.ixvinix

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IxviNix(
    val takeDate: String,
    val hospitalId: Long,
    val hospitalName: String,
    val accountId: Long,
    val images: List<IxviNixImage>
): Parcelable {

    companion object {

        /**
         * Gives a placeholder whose strings are empty, both ids are -1 and the image list is
         * empty.
         */
        fun empty() = IxviNix(
            takeDate = "",
            hospitalId = -1L,
            hospitalName = "",
            accountId = -1L,
            images = listOf()
        )
    }
}
