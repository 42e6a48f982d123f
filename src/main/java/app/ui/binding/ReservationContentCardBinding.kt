/*
 * Binds a ReservationContentCard view model to a reservation card layout: the constructor pulls
 * the mapped views into fields, and executeBindings derives display values from the model and its
 * template and writes them to those views. State is shared through dirtyFlags, always read and
 * written under a lock on this. setVariable sets bit 1 and invalidateAll sets bit 2, and each
 * executeBindings pass snapshots and clears the flags before reading. Click listeners are attached
 * only on the initial pass. They route back through handleClick by callback id to the lambdas of
 * whatever model is current at click time.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import jalvitro.mobile.domain.model.enums.ReservationStatusType
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.ui.component.reservation.ReservationContentCard

import java.time.OffsetDateTime

import callback.ClickHandler
import callback.ClickListener
import app.binding.adapters.setImageRes
import app.binding.adapters.setVisibleOrGone
import app.core.setDateTextOrDefault; import app.core.setFormattedResourceText
import app.core.setText

/**
 * Three mapped views (slots 10, 9 and 14) go to the base class, which supplies the primaryView and
 * secondaryView used below.
 */
class ReservationContentCardBinding private constructor(
        component: DataBindingComponent?, view_: View, bindings: Array<Any?>
) : ReviewHeaderBindingBase<ReservationContentCard, TextView, TextView, View>(component, view_, bindings[10] as TextView, bindings[9] as TextView, bindings[14] as View),
        ClickHandler {

    /**
     * The mapped array holds 17 slots; sViewsWithIds adds views found by id rather than by binding
     * tag.
     */
    constructor(component: DataBindingComponent?, view_: View) :
            this(component, view_, ViewDataBinding.mapBindings(component, view_, 17, null, sViewsWithIds))

    companion object {
        // Maps three view ids to slots 14, 15 and 16; slots 15 and 16 are only type-checked in
        // init and never kept.
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131363991, 14)
            put(2131362508, 15)
            put(2131362649, 16)
        }
    }

    // Bit 0x1: view model changed, bit 0x2: initial binding
    var dirtyFlags: Long = -1L

    val cardView: MaterialCardView
    val changeReservationButton: MaterialButton
    val waitVisitCompletedButton: MaterialButton
    val writeReviewButton: MaterialButton
    val clickLayout: LinearLayout
    val iconView: ImageView
    val statusText: TextView
    val hospitalNameText: TextView
    val timeText: TextView
    val guideText: TextView
    val statusNameText: TextView

    val buttonClickListener: ClickListener
    val secondButtonClickListener: ClickListener
    val thirdButtonClickListener: ClickListener
    val cardClickListener: ClickListener
    val hospitalClickListener: ClickListener

    init {
        // These casts throw ClassCastException if the layout holds a different view type in those
        // slots, even though the results are discarded.
        bindings[15] as ConstraintLayout
        bindings[16] as FrameLayout
        (bindings[0] as LinearLayout).setTag(null)
        cardView = bindings[1] as MaterialCardView
        cardView.setTag(null)
        changeReservationButton = bindings[11] as MaterialButton
        changeReservationButton.setTag(null)
        waitVisitCompletedButton = bindings[12] as MaterialButton
        waitVisitCompletedButton.setTag(null)
        writeReviewButton = bindings[13] as MaterialButton
        writeReviewButton.setTag(null)
        clickLayout = bindings[2] as LinearLayout
        clickLayout.setTag(null)
        iconView = bindings[3] as ImageView
        iconView.setTag(null)
        statusText = bindings[4] as TextView
        statusText.setTag(null)
        hospitalNameText = bindings[5] as TextView
        hospitalNameText.setTag(null)
        timeText = bindings[6] as TextView
        timeText.setTag(null)
        guideText = bindings[7] as TextView
        guideText.setTag(null)
        statusNameText = bindings[8] as TextView
        statusNameText.setTag(null)
        // The base-class views are untagged here as well, since they hold bound text.
        primaryView.setTag(null)
        secondaryView.setTag(null)
        setRootTag(view_)

        // Callback ids 1 to 5 are the keys handleClick switches on; each listener calls back into
        // this binding.
        buttonClickListener = ClickListener(this, 3)
        secondButtonClickListener = ClickListener(this, 4)
        thirdButtonClickListener = ClickListener(this, 5)
        cardClickListener = ClickListener(this, 1)
        hospitalClickListener = ClickListener(this, 2)

        // Must run last so the first executeBindings sees bit 2 and attaches the listeners and
        // one-time styling.
        invalidateAll()
    }

    /**
     * Any nonzero bit, whether set by a model change or by the initial invalidate, counts as
     * pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites rather than ORs, so any earlier bits collapse into the initial-binding bit; the
     * mask 3 checks still recompute every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * This binding observes no observable fields, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only variable 38 is accepted, and other ids return false. A null model is stored too and
     * resets the views to defaults on the next pass.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            38 -> {
                mViewModel = value as ReservationContentCard?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                notifyPropertyChanged(38)
                requestRebind()
                true
            }
            else -> false
        }
    }

    /**
     * Ids 3, 4 and 5 (the three buttons) all invoke onClickButton, 1 (clickLayout) invokes onClick
     * and 2 (hospital name) invokes onClickHospital, each with the template. If the model or the
     * lambda is null, nothing happens.
     */
    override fun handleClick(callbackId: Int, view: View?) {
        when (callbackId) {
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val onClickButton = viewModel.onClickButton
                    onClickButton?.invoke(viewModel.template)
                }
            }
            4 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val onClickButton = viewModel.onClickButton
                    onClickButton?.invoke(viewModel.template)
                }
            }
            5 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val onClickButton = viewModel.onClickButton
                    onClickButton?.invoke(viewModel.template)
                }
            }
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val onClick = viewModel.onClick
                    onClick?.invoke(viewModel.template)
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val onClickHospital = viewModel.onClickHospital
                    onClickHospital?.invoke(viewModel.template)
                }
            }
        }
    }

    /**
     * Flags are cleared inside the lock, so a change arriving mid-pass sets fresh bits and gets
     * its own rebind.
     */
    override fun executeBindings() {
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        // Mask 3 covers both a model change and the initial binding, so the first pass computes
        // every value even if no model was set.
        val viewModelDirty = dirty and 3L
        val ticketCountResource: FormatResources?
        val reservationTime: OffsetDateTime?
        val waitVisitCompletedVisibility: Int
        val hasGuideMessage: Boolean
        val iconTintColor: Int
        val statusTextColor: Int
        val reservationIcon: Int
        val additionalGuideMessage: FormatResources?
        val hasMultipleTickets: Boolean
        val hospitalName: String?
        val hasWritableReview: Boolean
        val changeReservationVisibility: Int
        val firstTicketTitle: String?
        val templateStatusFormatResource: FormatResources?
        val statusName: String?
        if (viewModelDirty != 0L) {
            val showChangeReservationButton: Boolean
            val showWaitVisitCompletedButton: Boolean
            val template: ReservationContent?
            val reservationConfirmed: Boolean
            // Without a model, both optional buttons end up hidden, the icon resource is 0 and the
            // colors use the unconfirmed resource.
            if (viewModel != null) {
                showChangeReservationButton = viewModel.isShowChangeReservationButton()
                ticketCountResource = viewModel.getTicketCountResource()
                showWaitVisitCompletedButton = viewModel.isShowWaitVisitCompletedButton()
                reservationTime = viewModel.reservationTimeString()
                template = viewModel.template
                reservationIcon = viewModel.getReservationIcon()
                additionalGuideMessage = viewModel.additionalGuideMessage()
                reservationConfirmed = viewModel.isReservationConfirmed()
            } else {
                reservationConfirmed = false
                showChangeReservationButton = false
                ticketCountResource = null
                showWaitVisitCompletedButton = false
                reservationTime = null
                template = null
                reservationIcon = 0
                additionalGuideMessage = null
            }
            if (viewModelDirty != 0L) {
                // The branch bits set here and below sit above bit 2; later checks test only masks
                // 2 and 3, so they do not change what is written.
                dirty = dirty or (if (showChangeReservationButton) 8L else 4L)
            }
            if ((dirty and 3L) != 0L) {
                dirty = dirty or (if (showWaitVisitCompletedButton) 2048L else 1024L)
            }
            if ((dirty and 3L) != 0L) {
                dirty = dirty or (if (reservationConfirmed) 640L else 320L)
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, showChangeReservationButton
            // false gives 8, hiding the button.
            changeReservationVisibility = if (showChangeReservationButton) 0 else 8
            waitVisitCompletedVisibility = if (showWaitVisitCompletedButton) 0 else 8
            hasGuideMessage = additionalGuideMessage != null
            val statusView = statusText
            // The status text and the icon tint share one color choice keyed on
            // reservationConfirmed. Each color is resolved against its own view's context.
            statusTextColor = if (reservationConfirmed) ViewDataBinding.getColorFromResource(statusView, 2131100687)
            else ViewDataBinding.getColorFromResource(statusView, 2131099766)
            iconTintColor = if (reservationConfirmed) ViewDataBinding.getColorFromResource(iconView, 2131100687)
            else ViewDataBinding.getColorFromResource(iconView, 2131099766)
            val status: ReservationStatusType?
            val ticketIds: List<Long>?
            if (template != null) {
                // Copies the template's status resource into a new FormatResources that holds the
                // same id and formatted string.
                templateStatusFormatResource = template.getTemplateStatusFormatResource().let { FormatResources(it.stringResourceId, it.formattedString) }
                status = template.status
                hasWritableReview = template.hasWritableReview()
                hospitalName = template.hospitalName
                firstTicketTitle = template.firstTicketTitle
                ticketIds = template.ticketIds
            } else {
                templateStatusFormatResource = null
                status = null
                hasWritableReview = false
                ticketIds = null
                hospitalName = null
                firstTicketTitle = null
            }
            // The raw enum constant name; statusNameText is set to GONE on the initial pass, so
            // the name is bound but not shown unless visibility changes elsewhere.
            statusName = status?.name
            // Two ticket ids give true and show primaryView; one id, an empty list or a null list
            // give false.
            hasMultipleTickets = (ticketIds?.size ?: 0) > 1
        } else {
            hospitalName = null
            additionalGuideMessage = null
            statusName = null
            firstTicketTitle = null
            reservationIcon = 0
            templateStatusFormatResource = null
            changeReservationVisibility = 0
            waitVisitCompletedVisibility = 0
            ticketCountResource = null
            iconTintColor = 0
            reservationTime = null
            hasMultipleTickets = false
            hasGuideMessage = false
            hasWritableReview = false
            statusTextColor = 0
        }
        val initialDirty = dirty and 2L
        if (initialDirty != 0L && initialDirty != 0L) {
            dirty = dirty or 0x10L
        }

        // One-time setup. The listeners are fixed objects that read mViewModel at click time, so
        // they never need rewiring when the model changes.
        if ((dirty and 2L) != 0L) {
            cardView.setStrokeColor(ViewDataBinding.getColorFromResource(cardView, 2131099760))
            changeReservationButton.setOnClickListener(buttonClickListener)
            waitVisitCompletedButton.setOnClickListener(secondButtonClickListener)
            writeReviewButton.setOnClickListener(thirdButtonClickListener)
            clickLayout.setOnClickListener(cardClickListener)
            hospitalNameText.setOnClickListener(hospitalClickListener)
            statusNameText.visibility = 8
        }

        // Writes every derived value. When reservationTime is null, the time view gets a fallback
        // string resource instead.
        if ((dirty and 3L) != 0L) {
            changeReservationButton.visibility = changeReservationVisibility
            waitVisitCompletedButton.visibility = waitVisitCompletedVisibility
            writeReviewButton.setVisibleOrGone(hasWritableReview)
            app.binding.adapters.setImageRes(iconView, reservationIcon)
            iconView.setColorFilter(iconTintColor)
            statusText.setFormattedResourceText(templateStatusFormatResource)
            statusText.setTextColor(statusTextColor)
            hospitalNameText.setText(hospitalName)
            val timeView = timeText
            timeView.setDateTextOrDefault(reservationTime, timeView.resources.getString(2132018412))
            guideText.setFormattedResourceText(additionalGuideMessage)
            guideText.setVisibleOrGone(hasGuideMessage)
            statusNameText.setText(statusName)
            primaryView.setFormattedResourceText(ticketCountResource)
            primaryView.setVisibleOrGone(hasMultipleTickets)
            secondaryView.setText(firstTicketTitle)
        }
    }

}
