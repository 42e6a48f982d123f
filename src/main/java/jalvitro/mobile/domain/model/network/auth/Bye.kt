/*
 * Holds the Bye request, which is a list of reason codes each with optional text, and the
 * response, which wraps a PayloadResult.
 */
package jalvitro.mobile.domain.model.network.auth

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object Bye {
    data class RQ(
        val reasons: List<Reasons>
    ) {
        data class Reasons(
            val code: String,
            val verbose: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes code and then verbose, and createFromParcel reads them back in that order, so
             * the two methods must change together.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(code)
                dest.writeString(verbose)
            }

            companion object CREATOR : Parcelable.Creator<Reasons> {
                override fun createFromParcel(parcel: Parcel): Reasons {
                    // The !! relies on code having been written from a non-null field, while
                    // verbose may come back as null.
                    return Reasons(parcel.readString()!!, parcel.readString())
                }

                override fun newArray(size: Int): Array<Reasons?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class RS(
        val payload: PayloadResult
    ) : BaseModel()
}
