package app.ui.actions

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import app.pool2.PoolRegistry as AppLogger
import com.navercorp.nid.profile.data.NidProfile
import com.kakao.sdk.user.model.User as DataModel
import jalvitro.mobile.domain.model.template.CardTemplate
import jalvitro.mobile.domain.model.template.PlaceTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.model.component.ReplyTab
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard
import app.binding.adapters.TextFilter as ModeInputFilter

/** Single function object whose behaviour is selected by [kind]. */
class FunctionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Each branch casts the input to the type that kind expects, so a mismatched type, or null
     * where the cast is to a non-null type, throws ClassCastException or NullPointerException
     * before any work is done.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            28 -> {
                val value = input as String?
            }
            27 -> {
                // The caller's list is changed in place; ModeInputFilter(0) goes in before
                // AllCaps, so it keeps that position among the list's filters.
                val filters = input as MutableList<Any>

                filters.add(ModeInputFilter(0))
                filters.add(InputFilter.AllCaps())
            }
            26 -> {
                // Gives null when the model is null or its countryCode is null or empty, and the
                // displayCountry result otherwise.
                return (input as CountryCodeModel?)
                    ?.takeIf { !it.countryCode.isNullOrEmpty() }
                    ?.displayCountry()
            }
            25 -> {
                val replyTab = input as ReplyTab
                // Only a TvTab is copied, with its count lowered by one (count 5 gives 4); any
                // other tab comes back as the same instance.
                return (replyTab as? ReplyTab.TvTab)?.copy(_count = replyTab.count + -1) ?: replyTab
            }
            24 -> {
                val replyTab = input as ReplyTab
                // Same as kind 25, except that only a PromotionTab gets the lowered count.
                return (replyTab as? ReplyTab.PromotionTab)?.copy(_count = replyTab.count + -1) ?: replyTab
            }
            23 -> {
                val profile = input as NidProfile?
            }
            22 -> {
                val user = input as DataModel
            }
            21 -> {
                // The cast to View is non-null, so a null input throws instead of giving false.
                return input as View is EditText
            }
            20 -> {
                return (input as TextTemplate).id
            }
            19 -> {
                return (input as TextTemplate).id
            }
            18 -> {
                // The !! makes a null list throw; a list with one or more elements gives true.
                return (input as List<*>?)!!.isNotEmpty()
            }
            17 -> {
                // The cast is nullable, so null gives false and any CardTemplate gives true.
                return (input as CardTemplate?) == null == false
            }
            16 -> {
                (input as EventContentModel).let { model: EventContentModel ->

                } ?: Unit
            }
            15 -> {
                (input as EventContentModel).let { event: EventContentModel ->

                } ?: Unit
            }
            14 -> {
                // A null PlaceTemplate maps to 0L.
                return (input as PlaceTemplate?)?.id ?: 0L
            }
            13 -> {
                (input as EventContentModel).let { event: EventContentModel ->

                } ?: Unit
            }
            12 -> {
                (input as EventContentModel).let { event: EventContentModel ->

                } ?: Unit
            }
            11 -> {
                val ticket = input as TextTemplate
            }
            10 -> {
                (input as TextTemplate?).let { ticket: TextTemplate? ->

                } ?: Unit
            }
            9 -> {
                // Unlike kind 14, a null template maps to -1L here.
                return (input as TextTemplate?)?.id ?: -1L
            }
            8 -> {
                return (input as TextTemplate).value
            }
            7 -> {
                (input as jalvitro.mobile.model.component.TitleBarModel).let { titleBar: jalvitro.mobile.model.component.TitleBarModel ->
                    titleBar.init(
                        back = false
                    )
                } ?: Unit
            }
            6 -> {
                (input as Throwable?).let { error: Throwable? ->
                    error?.message
                    // The log call runs whether or not error is null, since only the message read
                    // is null-safe.
                    AppLogger.pool.log()
                } ?: Unit
            }
            5 -> {
                (input as Throwable?).let { error: Throwable? ->
                    error?.message
                    AppLogger.pool.log()
                } ?: Unit
            }
            4 -> {
                (input as jalvitro.mobile.model.component.TitleBarModel).let { titleBar: jalvitro.mobile.model.component.TitleBarModel ->
                    titleBar.init(
                        close = false,
                        logo = true
                    )
                } ?: Unit
            }
            3 -> {
                (input as MutableList<Any>).let { filters: MutableList<Any> ->
                    filters.add(ModeInputFilter(1))
                    // The mode-1 filter goes in first, then a 30-character limit; kind 2 uses 20
                    // characters and kind 1 adds no limit.
                    filters.add(InputFilter.LengthFilter(30))
                } ?: Unit
            }
            2 -> {
                (input as MutableList<Any>).let { filters: MutableList<Any> ->
                    filters.add(ModeInputFilter(1))
                    filters.add(InputFilter.LengthFilter(20))
                } ?: Unit
            }
            1 -> {
                (input as MutableList<Any>).let { filters: MutableList<Any> ->
                    filters.add(ModeInputFilter(1))
                } ?: Unit
            }
            0 -> {
                // Only positive values give true, so 0 and negatives give false, and a null input
                // throws.
                return (input as Int) > 0
            }
            else -> {
                (input as ReservationTicketContentCard).let { state: ReservationTicketContentCard ->

                } ?: Unit
            }
        }
        // Every branch without its own return ends here with Unit, including the else branch,
        // which covers any kind outside 0 to 28 and needs a non-null ReservationTicketContentCard.
        return Unit
    }
}
