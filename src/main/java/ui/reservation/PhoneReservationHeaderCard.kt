/*
 * A list item that binds a hospital's content and its formatted resources into the
 * item_phone_reservation_header layout. Equality and hashing use only content and
 * hospitalResource.
 */
package ui.reservation

import kotlinx.coroutines.flow.MutableStateFlow as H0
import binding.BindableItem
import app.flow.FlowFactory

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.resources.FormatResources

class PhoneReservationHeaderCard(
    val content: HospitalContent,
    val hospitalResource: FormatResources,
) : BindableItem {

    /**
     * Built by FlowFactory.create(true) and left out of equals, hashCode and toString, so changing
     * it never changes whether two cards compare equal.
     */
    val visibilityState: H0<Boolean> = FlowFactory.create(true)

    override fun layoutId(): Int {
        return R.layout.item_phone_reservation_header
    }

    override fun bindingVariableId(): Int? {
        return 53
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {

        // 같은 객체REF 이면 true
        if (this === other) return true

        // 다른 유형이면 false
        if (other !is PhoneReservationHeaderCard) return false

        val that = other

        if (content != that.content) return false
        if (hospitalResource != that.hospitalResource) return false

        return true
    }

    /**
     * Folds the same two fields that equals compares, with multiplier 31, so equal cards always
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + hospitalResource.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhoneReservationHeaderCard(content=$content, hospitalResource=$hospitalResource)"
    }
}
