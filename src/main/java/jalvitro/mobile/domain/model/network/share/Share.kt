/*
 * Defines the network models for sharing: the server's share response and the request body that
 * carries share contexts. The response payload holds a share URL plus nullable templates for the
 * kinds of content that can be shared. Derived properties check those templates in a fixed order,
 * so the first non-null one decides the attribution event, the display name and the sales-event
 * price lookup. The request body is Parcelable, so it can travel in Android Bundles and Intents as
 * a single nested Parcelable.
 */
package jalvitro.mobile.domain.model.network.share

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ShareWebProperty
import jalvitro.mobile.domain.model.RequestBodyShareContextsTemplate
import jalvitro.mobile.domain.model.firstRepresentativeSalesProduct
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.HospitalDoctorTemplate
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.PromotionTemplate
import jalvitro.mobile.domain.model.template.SalesEventTemplate
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import jalvitro.mobile.domain.model.template.TreatmentReviewTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
import jalvitro.mobile.domain.model.template.UrlTemplate

object Share {
    data class RS(
        val sharePayload: SharePayload,
    ) : BaseModel() {
        /**
         * Every template except the URL is private and may be null, so callers read the payload
         * only through the derived properties and functions below.
         */
        data class SharePayload(
            private val url: UrlTemplate,
            private val hospital: HospitalTemplate?,
            private val hospitalDoctor: HospitalDoctorTemplate?,
            private val salesEvent: SalesEventTemplate?,
            private val salesProducts: List<SalesProductTemplate>?,
            private val treatmentReview: TreatmentReviewTemplate?,
            private val tv: TvTemplate?,
            private val promotion: PromotionTemplate?,
        ) {
            val shareUrl get() = url.url

            val isHospital get() = hospital != null
            val isHospitalDoctor get() = hospitalDoctor != null
            val isSalesEvent get() = salesEvent != null
            val isTreatmentReview get() = treatmentReview != null
            val isTv get() = tv != null
            val isPromotion get() = promotion != null

            /**
             * Checks hospital, then doctor, sales event, TV and promotion, and the first match
             * wins. If both hospital and tv are set, only the hospital attribution is returned. A
             * payload carrying only a treatment review gives null.
             */
            val attributionEvent
                get() = when {
                    isHospital -> createHospitalAttribution()
                    isHospitalDoctor -> createDoctorAttribution()
                    isSalesEvent -> createSalesEventAttribution()
                    isTv -> createTvAttribution()
                    isPromotion -> createPromotionAttribution()
                    else -> null
                }

            /**
             * Returns the promotion-click key with the promotion's id and title, or null when
             * promotion is null.
             */
            private fun createPromotionAttribution(): Pair<AttributionKeys, ShareWebProperty>? {
                return promotion?.let {
                    AttributionKeys.PROMOTION_SharePromotionClick to ShareWebProperty(
                        it.id,
                        it.title
                    )
                }
            }

            private fun createTvAttribution(): Pair<AttributionKeys, ShareWebProperty>? {
                return tv?.let {
                    AttributionKeys.TV_ShareThisVideoUrlClick to ShareWebProperty(
                        it.id,
                        it.subject
                    )
                }
            }

            private fun createSalesEventAttribution(): Pair<AttributionKeys, ShareWebProperty>? {
                return salesEvent?.let {
                    AttributionKeys.EVENT_ShareThisEventClick to ShareWebProperty(
                        it.id,
                        it.name
                    )
                }
            }

            private fun createHospitalAttribution(): Pair<AttributionKeys, ShareWebProperty>? {
                return hospital?.let {
                    AttributionKeys.HOSPITAL_ShareThisHospitalClick to ShareWebProperty(
                        it.id,
                        it.name
                    )
                }
            }

            /**
             * Unlike the other builders, this one adds a third value holding subject codes. For
             * example, codes GENERAL, DERM and EYE become "DERM,EYE", and a doctor with no other
             * subjects gives "".
             */
            private fun createDoctorAttribution(): Pair<AttributionKeys, ShareWebProperty>? {
                return hospitalDoctor?.let {
                    // Comma-separated subject codes, leaving out the general subject
                    val subjects = it.subjects
                        .filterNot { subject -> subject.code == "GENERAL" }
                        .map { subject -> subject.code }
                        .joinToString(",")

                    AttributionKeys.HOSPITAL_DoctorInfoShareClick to ShareWebProperty(
                        it.id,
                        it.name,
                        subjects
                    )
                }
            }

            /**
             * Uses the same order as attributionEvent but also covers treatment reviews, taking
             * their contents as the name. It returns "-" when no template is set or the chosen
             * field is null.
             */
            fun getTemplateName(): String = (
                when {
                    isHospital -> hospital?.name
                    isHospitalDoctor -> hospitalDoctor?.name
                    isSalesEvent -> salesEvent?.name
                    isTreatmentReview -> treatmentReview?.contents
                    isTv -> tv?.subject
                    isPromotion -> promotion?.title
                    else -> null
                } ?: "-"
                )

            /**
             * Passes the event's representative product id, or -1L when there is no sales event,
             * to the list lookup. It returns -1 when salesProducts is null or the lookup yields no
             * product.
             */
            fun getSalesEventPrice(): Int =
                salesProducts?.firstRepresentativeSalesProduct(salesEvent?.representativeSalesProductId ?: -1L)?.price
                    ?: -1
        }
    }

    /**
     * Wraps one contexts template so it can be passed through a Parcel as a single Parcelable.
     */
    data class ShareContextsBody(
        val contexts: RequestBodyShareContextsTemplate
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only the nested Parcelable, so createFromParcel must read exactly one
            // Parcelable back in the same order.
            parcel.writeParcelable(contexts, flags)
        }

        /**
         * Returning 0 declares that the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShareContextsBody> {
            /**
             * Reads the template with this class's class loader so the nested type can be
             * resolved. The non-null assertion throws if the parcel holds null in that slot.
             */
            override fun createFromParcel(parcel: Parcel): ShareContextsBody {
                return ShareContextsBody(
                    parcel.readParcelable<RequestBodyShareContextsTemplate>(ShareContextsBody::class.java.classLoader)!!
                )
            }

            /**
             * Android uses this to allocate typed arrays when unparceling arrays of this type.
             */
            override fun newArray(size: Int): Array<ShareContextsBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
