/*
 * Parcelable identity request holding a PgType choice and an impUid, so it can pass between
 * Android components.
 */
package jalvitro.mobile.domain.model.network.identify

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IdentifyRequestModel(
    val type: PgType,
    val impUid: String = ""
) : Parcelable {
    enum class PgType {
        INISIS, DANAL
    }
}
