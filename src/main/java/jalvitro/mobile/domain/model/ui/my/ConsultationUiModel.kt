/*
 * Holds the display data for one consultation record. It groups optional event, product, hospital
 * and doctor sections with a required consultation and review. The nested classes compute
 * visibility flags and comma-joined display strings once, at construction, from their nullable
 * inputs. Event layers its own query parameters over the interface's default map.
 */
package jalvitro.mobile.domain.model.ui.my

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.EventQueryParamInterface
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.MessengerType

data class ConsultationUiModel(
    val id: Long,
    val event: Event?,
    val product: Product? = null,
    val hospital: Hospital?,
    val doctor: Doctor?,
    val consultation: Consultation,
    val review: Review
) {

    data class Event(
        val id: Long,
        val name: String,
        val view: Boolean,
        val trash: Boolean,
        val order: Boolean,
        val image: ImageTemplate?,
        override val ref: String?
    ) : EventQueryParamInterface {
        private val queryParams: HashMap<String, String> = hashMapOf()

        override fun eventQueryParams(): HashMap<String, String> {
            // Starts from the interface's default map, then overlays this event's entries, so on a
            // duplicate key the local value wins.
            val map = super.eventQueryParams()
            map.putAll(queryParams)
            return map
        }
    }

    data class Product(
        val id: Long,
        val price: Int,
        val productNames: List<String>?
    ) {
        /**
         * A null or empty list hides the product; displayProductName is then null or "", and
         * ["A","B"] gives "A,B".
         */
        val visibleProduct: Boolean = !productNames.isNullOrEmpty()
        val displayProductName: String? = productNames?.joinToString(",")
    }


    data class Hospital(
        val id: Long,
        val name: String,
        val landmark: String
    )

    data class Doctor(
        val doctorNames: List<String>?,
    ) {
        val joinToNames: String? = doctorNames?.joinToString(",")
        /**
         * Derived from the joined text rather than the list, so both an empty list and [""] give
         * "" and hide the name.
         */
        val visibleName: Boolean = !joinToNames.isNullOrEmpty()
    }

    data class Consultation(
        val id: Long,
        val content: String?,
        val language: String?,
        val messengerId: String?,
        val messengerType: MessengerType,
        val displayMessenger: String = "",
        val createAt: String,
        val updateAt: String,
    ) {
        val visibleContent: Boolean = !content.isNullOrEmpty()
        val visibleLanguage: Boolean = !language.isNullOrEmpty()
        /**
         * Both an actual messenger type and a non-empty id are required; either one missing hides
         * the messenger.
         */
        val visibleMessenger: Boolean = messengerType != MessengerType.NONE && !messengerId.isNullOrEmpty()
        // Falls back to a fixed string resource id when the language is unknown
        val displayLanguage: Int = Constants.LanguageEnv.entries
            .firstOrNull { it.language == this.language }?.stringRes ?: 2132017805
    }

    data class Review(
        val isWritable: Boolean,
        val isFirst: Boolean,
        val displayPointValue: String = "",
        val point: String = "",
        val receiptPoint: String = "",
    )
}
