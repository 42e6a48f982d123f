/*
 * Holds the optional treatment, hospital, event and rating values attached to a written review,
 * and lets them be written to and rebuilt from an Android Parcel. writeToParcel emits the fields
 * one by one in constructor-declaration order. CREATOR.createFromParcel reads them back in that
 * same order and hands them positionally to the primary constructor. The stream carries no field
 * tags, so adding, removing or reordering a property means changing all three together, or every
 * later value is misread. The secondary constructor fills only the hospital fields and leaves the
 * rest null.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming the class and its members.
 */
@Keep
data class WriteReviewProperty(
    //기본값
    val treatmentName: String? = null,
    val treatmentEventScoreAvg: Float? = null,
    val solutionTags: List<String>? = null,
    val solutionIds: List<Long>? = null,
    val ticketIds: List<Long>? = null,
    val troubleIds: List<Long>? = null,
    val troubleTags: List<String>? = null,
    //병원
    val hospitalName: String? = null,
    val hospitalId: Long? = null,
    val hospitalLandmark: String? = null,
    val place: String? = null,
    val hospitalSubject: List<String>? = null,
    val hospitalOpenYn: String? = null,
    val hospitalPremium: String? = null,
    //시술
    val treatmentEventName: String? = null,
    val treatmentEventPrice: Int? = null,
    val treatmentEventId: Long? = null,
    val treatmentId: Long? = null,
    //사용자
    val treatmentScoreRating: Int? = null,
    val treatmentReviewType: String? = null,
) : Parcelable, AttributionProperty {
    /**
     * The receipt form's hospital properties (FragmentReceiptWriteBinding). The property has no field for
     * [hospitalManaged] ("Y"/"N"); no evidence beyond that binding for where it would go.
     */
    constructor(
        hospitalName: String?,
        hospitalId: Long?,
        hospitalLandmark: String?,
        hospitalPlace: String?,
        @Suppress("UNUSED_PARAMETER") hospitalManaged: String?,
        hospitalPremium: String?,
    ) : this(
        hospitalName = hospitalName,
        hospitalId = hospitalId,
        hospitalLandmark = hospitalLandmark,
        place = hospitalPlace,
        hospitalPremium = hospitalPremium,
    )

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Strings and string lists need no presence flag because writeString and
            // writeStringList record null themselves, and the matching reads return null.
            writeString(treatmentName)
            // nullable values are written as a 0/1 presence flag followed by the value
            if (treatmentEventScoreAvg == null) {
                // For example, a null average writes only 0, while 4.5f writes 1 then 4.5f, so the
                // reader consumes one or two values depending on the flag.
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(treatmentEventScoreAvg)
            }
            writeStringList(solutionTags)
            // nullable long lists are written as a presence flag, the size, then each element
            if (solutionIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size tells the reader how many longs follow: [3, 7] is written as 1, 2, 3,
                // 7, while an empty list becomes 1, 0 and reads back as empty rather than null.
                writeInt(solutionIds.size)
                for (id in solutionIds) {
                    writeLong(id)
                }
            }
            if (ticketIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ticketIds.size)
                for (id in ticketIds) {
                    writeLong(id)
                }
            }
            if (troubleIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(troubleIds.size)
                for (id in troubleIds) {
                    writeLong(id)
                }
            }
            writeStringList(troubleTags)
            writeString(hospitalName)
            if (hospitalId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(hospitalId)
            }
            writeString(hospitalLandmark)
            writeString(place)
            writeStringList(hospitalSubject)
            writeString(hospitalOpenYn)
            writeString(hospitalPremium)
            writeString(treatmentEventName)
            if (treatmentEventPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(treatmentEventPrice)
            }
            if (treatmentEventId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(treatmentEventId)
            }
            if (treatmentId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(treatmentId)
            }
            if (treatmentScoreRating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(treatmentScoreRating)
            }
            writeString(treatmentReviewType)
        }
    }

    /**
     * The framework finds this companion through the static CREATOR field it produces when
     * rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<WriteReviewProperty> {
        /**
         * Arguments are positional and must match both the primary constructor's parameter order
         * and the write order above; each run block reads the flag before the value, mirroring the
         * writer.
         */
        override fun createFromParcel(parcel: Parcel) = WriteReviewProperty(
            parcel.readString(),
            parcel.run { if(readInt() == 0) null else readFloat() },
            parcel.createStringArrayList(),
            parcel.run {
                if (readInt() == 0) null else {
                    val size = readInt()
                    // The list is presized to the read count and repeat reads exactly that many
                    // longs, leaving the parcel positioned at the next field.
                    ArrayList<Long>(size).apply { repeat(size) { add(readLong()) } }
                }
            },
            parcel.run {
                if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<Long>(size).apply { repeat(size) { add(readLong()) } }
                }
            },
            parcel.run {
                if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<Long>(size).apply { repeat(size) { add(readLong()) } }
                }
            },
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.run { if(readInt() == 0) null else readLong() },
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.run { if(readInt() == 0) null else readInt() },
            parcel.run { if(readInt() == 0) null else readLong() },
            parcel.run { if(readInt() == 0) null else readLong() },
            parcel.run { if(readInt() == 0) null else readInt() },
            parcel.readString(),
        )
        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<WriteReviewProperty>(size)
    }
}
