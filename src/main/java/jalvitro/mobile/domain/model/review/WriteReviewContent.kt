/*
 * Carries the data a review-writing screen needs between Android components as a Parcel: a
 * required part with the review, event, hospital and product ids, and an optional part with
 * options, rating, text, images, deadlines, status and view type. Each class writes its fields in
 * a fixed order in writeToParcel, and its CREATOR reads them back in exactly that order. A
 * nullable value is preceded by an int flag, 0 for null and 1 for present. The outer class writes
 * the required part, then a flag and the optional part. The optional part also derives display
 * values: the use date for the view type, whether the reward deadline is still ahead, and a D-day
 * message.
 */
package jalvitro.mobile.domain.model.review

import app.util.DateTimes

import android.os.Parcel
import android.os.Parcelable

import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.WriteReviewProperty
import jalvitro.mobile.domain.model.EventQueryParamInterface
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.enums.TreatmentReviewType
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.domain.model.ui.resources.FormatResources

import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

/**
 * The required part is never null. When option is absent, isShowPhotoReviewTooltip is false.
 */
data class WriteReviewContent(
    val require: WriteReviewRequiredContents,
    val option: WriteReviewAdditionalContents? = null
) : Parcelable {
    /**
     * Neither the secondary constructor nor fromReservationContent sets useAt, so objects built
     * those ways keep it null.
     */
    data class WriteReviewRequiredContents(
        val reviewId: Long,
        val eventId: Long,
        val eventName: String,
        val eventImage: ImageTemplate? = null,
        val useAt: OffsetDateTime? = null,
        val hospitalName: String,
        val eventProductIds: List<Long>
    ) : Parcelable {
        /** The receipt form's names for the same contents (FragmentReceiptWriteBinding). */
        constructor(
            reviewId: Long,
            salesEventId: Long,
            title: String,
            thumbnailImage: ImageTemplate? = null,
            hospitalName: String,
            salesProductIds: List<Long>,
        ) : this(
            reviewId = reviewId,
            eventId = salesEventId,
            eventName = title,
            eventImage = thumbnailImage,
            hospitalName = hospitalName,
            eventProductIds = salesProductIds,
        )

        companion object {
            // Uses the first review-writable entry of the reservation. If that list is null or
            // empty, the event id becomes -1. When no sales event comes back, the name is "" and
            // the image is null, and missing product ids become an empty list.
            fun fromReservationContent(reservationContent: ReservationContent): WriteReviewRequiredContents {
                val salesEventId = reservationContent.reviewWritables?.firstOrNull()?.salesEventId ?: -1L
                val salesEvent = reservationContent.getSalesEventByEventId(salesEventId)
                val firstWritableReviewId = reservationContent.firstWritableReviewId
                return WriteReviewRequiredContents(
                    reviewId = firstWritableReviewId,
                    eventId = salesEventId,
                    eventName = salesEvent?.name ?: "",
                    eventImage = salesEvent?.thumbnailImage,
                    hospitalName = reservationContent.hospitalName,
                    eventProductIds = reservationContent.salesProductIds ?: listOf()
                )
            }

            // @JvmField exposes CREATOR as a plain static field, which is where Android's Parcel
            // looks it up when unparceling this class.
            @JvmField
            val CREATOR: Parcelable.Creator<WriteReviewRequiredContents> =
                object : Parcelable.Creator<WriteReviewRequiredContents> {
                    // Reads the fields in the same order writeToParcel wrote them. The !! on the
                    // two strings holds because both were written from non-null fields.
                    override fun createFromParcel(parcel: Parcel): WriteReviewRequiredContents {
                        return WriteReviewRequiredContents(
                            parcel.readLong(),
                            parcel.readLong(),
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                ImageTemplate.CREATOR.createFromParcel(parcel)
                            },
                            parcel.readSerializable() as OffsetDateTime?,
                            parcel.readString()!!,
                            listOf<Long>().let {
                                // The count comes first and is followed by that many longs. For
                                // example, 2, 10, 20 becomes [10, 20].
                                val size = parcel.readInt()
                                List(size) { parcel.readLong() }
                            }
                        )
                    }

                    // Returns a null-filled array of the requested size, as Parcelable.Creator
                    // requires.
                    override fun newArray(size: Int): Array<WriteReviewRequiredContents?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int = 0

        /**
         * A field inserted here must be read at the same position in CREATOR, or every later read
         * shifts onto the wrong bytes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(reviewId)
            parcel.writeLong(eventId)
            parcel.writeString(eventName)
            if (eventImage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Smart cast: eventImage is a val that was checked for null just above.
                eventImage.writeToParcel(parcel, flags)
            }
            // OffsetDateTime is Serializable, so either null or a value goes through
            // writeSerializable, and the reader casts it back with as OffsetDateTime?.
            parcel.writeSerializable(useAt)
            parcel.writeString(hospitalName)
            // The size goes first so the reader knows how many longs follow.
            parcel.writeInt(eventProductIds.size)
            for (productId in eventProductIds) {
                parcel.writeLong(productId)
            }
        }
    }

    /**
     * Only viewType has no default, and ref implements EventQueryParamInterface. The secondary
     * constructor leaves every other field at its default, for example starPoint 0 and contents
     * "".
     */
    data class WriteReviewAdditionalContents(
        val eventOptions: List<Pair<String, Long>>? = null,
        val starPoint: Int? = 0,
        val evaluationContents: List<TreatmentEvaluationContentType>? = listOf(),
        val contents: String? = "",
        val tip: String? = "",
        val attachImages: List<String>? = listOf(),
        val rewardExpireAt: String? = null,
        val writableExpireAt: String? = null,
        val status: ApproveStatusType? = null,
        val reviewType: TreatmentReviewType? = null,
        val trashEvent: Boolean? = null,
        val firstWritable: Boolean? = false,
        val scrapCount: Int? = 0,
        val likeCount: Int? = 0,
        // 어트리뷰션 프로퍼티
        val property: WriteReviewProperty? = null,
        val useAt: OffsetDateTime? = null,
        val createAt: OffsetDateTime? = null,
        val reservationAt: OffsetDateTime? = null,
        val rejectReasonType: RejectReasonType? = null,
        val verbose: String? = null,
        val viewType: WriteReviewViewType,
        override val ref: String? = null
    ) : Parcelable, EventQueryParamInterface {
        /**
         * The receipt form's names (FragmentReceiptWriteBinding): the picked products with their prices, the
         * attribution property and the payment date as the use date.
         */
        constructor(
            products: List<Pair<String, Long>>?,
            writeReviewProperty: WriteReviewProperty?,
            paymentDate: OffsetDateTime?,
            viewType: WriteReviewViewType,
        ) : this(eventOptions = products, property = writeReviewProperty, useAt = paymentDate, viewType = viewType)

        override fun describeContents(): Int = 0

        /**
         * Each nullable field gets a 0/1 presence flag before its value, and CREATOR's positional
         * arguments must follow this exact sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (eventOptions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(eventOptions.size)
                eventOptions.forEach {
                    // Kotlin's Pair is Serializable, so each option is written whole and read back
                    // with a cast to Pair<String, Long>.
                    parcel.writeSerializable(it)
                }
            }
            if (starPoint == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(starPoint)
            }
            if (evaluationContents == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(evaluationContents.size)
                evaluationContents.forEach {
                    // Enums travel by name and are restored with valueOf, which throws if the name
                    // is not a constant of the enum.
                    parcel.writeString(it.name)
                }
            }
            parcel.writeString(contents)
            parcel.writeString(tip)
            // writeStringList encodes null itself, so no flag is needed; createStringArrayList on
            // the reading side returns null in that case.
            parcel.writeStringList(attachImages)
            parcel.writeString(rewardExpireAt)
            parcel.writeString(writableExpireAt)
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(status.name)
            }
            if (reviewType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(reviewType.name)
            }
            if (trashEvent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Storing the flag and then 1 or 0 keeps three states: null, false and true.
                parcel.writeInt(if (trashEvent) 1 else 0)
            }
            if (firstWritable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (firstWritable) 1 else 0)
            }
            if (scrapCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(scrapCount)
            }
            if (likeCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(likeCount)
            }
            if (property == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The property is written by its own writeToParcel after the flag, and it is read
                // back through WriteReviewProperty.CREATOR.
                property.writeToParcel(parcel, flags)
            }
            parcel.writeSerializable(useAt)
            parcel.writeSerializable(createAt)
            parcel.writeSerializable(reservationAt)
            if (rejectReasonType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(rejectReasonType.name)
            }
            parcel.writeString(verbose)
            // viewType is non-null, so it is written without a flag, and the reader applies !!
            // before valueOf.
            parcel.writeString(viewType.name)
            parcel.writeString(ref)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on this class,
         * which Parcel needs.
         */
        companion object CREATOR : Parcelable.Creator<WriteReviewAdditionalContents> {
            /**
             * Arguments are positional in declaration order, matching the write sequence field by
             * field.
             */
            override fun createFromParcel(parcel: Parcel): WriteReviewAdditionalContents {
                return WriteReviewAdditionalContents(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        listOf<Pair<String, Long>>().let {
                            val size = parcel.readInt()
                            List(size) {
                                parcel.readSerializable() as Pair<String, Long>
                            }
                        }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        listOf<TreatmentEvaluationContentType>().let {
                            val size = parcel.readInt()
                            List(size) {
                                TreatmentEvaluationContentType.valueOf(parcel.readString()!!)
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ApproveStatusType.valueOf(parcel.readString()!!)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        TreatmentReviewType.valueOf(parcel.readString()!!)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        WriteReviewProperty.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readSerializable() as OffsetDateTime?,
                    parcel.readSerializable() as OffsetDateTime?,
                    parcel.readSerializable() as OffsetDateTime?,
                    if (parcel.readInt() != 0) {
                        RejectReasonType.valueOf(parcel.readString()!!)
                    } else {
                        null
                    },
                    parcel.readString(),
                    WriteReviewViewType.valueOf(parcel.readString()!!),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WriteReviewAdditionalContents?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * For RESERVATION_WRITE this yields the reservation date; every other view type, and a
         * null viewType can't occur, yields useAt.
         */
        val convertUseAtData: OffsetDateTime?
            get() {
                return if (viewType == WriteReviewViewType.RESERVATION_WRITE) {
                    reservationAt
                } else {
                    useAt
                }
            }

        /**
         * Returns true only when rewardExpireAt parses to a moment at least one whole hour ahead,
         * because HOURS.between counts whole hours. An expiry 90 minutes away gives 1, so the
         * result is true. One 59 minutes away gives 0, and a past expiry gives a negative count,
         * so both are false. A null value also falls back to 0 and gives false.
         */
        fun canRewardableWritableReview(): Boolean = (rewardExpireAt?.let { DateTimes.parseOffsetDateTime(it) }
            ?.let { ChronoUnit.HOURS.between(DateTimes.now(), it) } ?: 0L) > 0L

        /**
         * A positive day count picks the deadline message with that number filled in, so 3 gives
         * "3". Zero, negative, or a missing writableExpireAt picks the invalid message.
         */
        fun getDdayResource(): FormatResources {
            val remainDayCount = writableExpireAt?.let { expireAt ->
                DateTimes.daysFromToday(DateTimes.parseOffsetDateTime(expireAt))
            } ?: 0L
            return if (remainDayCount > 0L) {
                FormatResources(R.string.write_review_deadline_msg, remainDayCount.toString())
            } else {
                FormatResources(R.string.write_review_invalid_msg)
            }
        }

        /**
         * Wraps the review type's string resource id, or null when reviewType is null.
         */
        val reviewTypeString: FormatResources
            get() = FormatResources(
                reviewType?.stringResId
            )
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the required part first, then a flag, then the optional part, and CREATOR below reads
     * them in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        require.writeToParcel(parcel, flags)
        if (option == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            option.writeToParcel(parcel, flags)
        }
    }

    /**
     * RECEIPT always shows the tooltip and MODIFY never does. Any other view type depends on a
     * reward deadline still being ahead, and a missing option gives false.
     */
    val isShowPhotoReviewTooltip: Boolean
        get() = when (option?.viewType) {
            WriteReviewViewType.RECEIPT -> true
            WriteReviewViewType.MODIFY -> false
            else -> {
                option?.canRewardableWritableReview() ?: false
            }
        }

    companion object CREATOR : Parcelable.Creator<WriteReviewContent> {
        override fun createFromParcel(parcel: Parcel): WriteReviewContent {
            return WriteReviewContent(
                WriteReviewRequiredContents.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Called directly on the class name because its companion object is the
                    // Creator.
                    WriteReviewAdditionalContents.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<WriteReviewContent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The constant names are written into parcels. RESERVATION_WRITE switches convertUseAtData to
     * the reservation date, and RECEIPT and MODIFY fix the tooltip decision.
     */
    enum class WriteReviewViewType {
        RESERVATION_WRITE,
        RECEIPT,
        MODIFY,
        MY,
        WRITABLE
    }
}
