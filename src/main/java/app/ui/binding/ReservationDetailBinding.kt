/*
 * Binds a reservation detail screen to a ReservationDetailViewModel. It maps the inflated layout
 * into typed views and included child bindings, watches the model's reservation and summary
 * StateFlows and the title bar's LiveData, and sends five card clicks back to the model. Changes
 * travel through one dirty-bit word: onFieldChange, setVariable and invalidateAll set bits, a
 * rebind runs executeBindings, and executeBindings takes and clears the bits and updates only the
 * sections whose masks match. Each pass ends by running the fourteen included child bindings, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner pass through to the same children.
 */
package app.ui.binding

import app.ui.logAttributionEvent
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.setBackgroundResourceOrDefault
import app.binding.adapters.setVisibleOrGone
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.core.BundleFactory
import app.util.DateTimes
import callback.ClickHandler
import callback.ClickListener
import com.google.android.material.card.MaterialCardView
import app.explore.MainRootViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.ReservationStatusType
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.template.ReservationTemplate
import jalvitro.mobile.model.component.TitleBarModel
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.binding.adapters.setItems
import app.main.MainViewModel
import app.dialog.EventBus
import app.dialog.MoveAction
import reservation.ReservationBottomSheetType
import reservation.ReservationConfirmAction
import reservation.ReservationDetailEvent
import reservation.ReservationDetailViewModel
import app.core.setText
import app.ui.extensions.setTopPadding
import app.ui.binding.AppbarTitleBarBinding as AppBarTitleBinding

/**
 * Extends ReviewCardBaseBinding, which holds most of the view fields, and serves as the
 * ClickHandler for its own ClickListeners, whose ids come back to handleClick.
 */
class ReservationDetailBinding : ReviewCardBaseBinding, ClickHandler {

    /**
     * Pending-change bits, always read and written under synchronized(this). The bits set in this
     * class are 0x1 (reservation flow), 0x2 (summary flow), 0x4 (info-message LiveData), 0x8 to
     * 0x40 (included bindings), 0x80 (background-color LiveData), 0x100 (view model) and 0x800
     * (full rebind). The value starts with every bit set, and the constructor's invalidateAll then
     * replaces it with 0x800.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Included child bindings that the base constructor does not take. Each one is registered with
     * setContainedBinding and joins every invalidate, pending check, lifecycle change and bind
     * pass.
     */
    val includeInfoItemA: TitleSubtitleBinding
    val includeInfoItemB: TitleSubtitleBinding
    val includeInfoItemC: TitleSubtitleBinding
    /**
     * Action cards whose clicks go through bindClickWithLoginCheck to the matching listener below.
     * They are wired only in the full-rebind section of executeBindings.
     */
    val cancelCard: MaterialCardView
    val changeCard: MaterialCardView
    val firstVisitCard: MaterialCardView
    val secondVisitCard: MaterialCardView
    val statusIcon: ImageView
    val infoMessageText: TextView
    /**
     * Shown when the reservation reports isShowTicketInfoContainer and gone otherwise, which is
     * the opposite of the views bound to hideTicketInfo.
     */
    val ticketInfoContainer: LinearLayout
    val includeHeaderA: SimpleTextBinding
    val includeInfoItemD: TitleSubtitleBinding
    val includeInfoItemE: TitleSubtitleBinding
    /**
     * Unlike the other info items, this one gets an OffsetDateTime through setDate instead of a
     * subtitle string.
     */
    val includeInfoItemDate: ReviewDateBinding
    val includeInfoItemF: TitleSubtitleBinding
    val includeHeaderB: SimpleTextBinding
    val includeInfoItemG: TitleSubtitleBinding

    /** The base binding's views under this layout's names (same constructor slots). */
    val writeReviewCard: MaterialCardView get() = cardView
    val bottomCtaContainer: ConstraintLayout get() = topLayout
    val reservationInfoContainer: LinearLayout get() = thirdContainer

    /** The bound view model (variable slot of the base binding). */
    var viewModel: ReservationDetailViewModel?
        get() = mLifecycleOwner
        set(value) { mLifecycleOwner = value }

    /**
     * Each listener carries the id that handleClick switches on: 1 write review, 2 cancel, 3
     * change, 4 first visit and 5 second visit.
     */
    val writeReviewClickListener: ClickListener
    val secondVisitClickListener: ClickListener
    val cancelClickListener: ClickListener
    val changeClickListener: ClickListener
    val firstVisitClickListener: ClickListener

    companion object {
        /**
         * Lists the included layouts for mapBindings. For each parent slot it gives the layout
         * names, the binding-array slots their bindings fill, and their layout resource ids, all
         * in matching order.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray
        init {
            // The size 36 matches the binding-array length passed to mapBindings, so every slot
            // index used here and in the constructor must stay below 36.
            sIncludes = ViewDataBinding.IncludedLayouts(36)
            sIncludes.setIncludes(1, arrayOf<String>("appbar_title_bar"), intArrayOf(20), intArrayOf(2131558437))
            sIncludes.setIncludes(5, arrayOf<String>("include_reservation_header", "include_reservation_header_item"), intArrayOf(21, 22), intArrayOf(2131559454, 2131559455))
            // Slot 7 holds seven includes filled into slots 23 through 29. Slot 23 goes to the
            // base binding, and slots 24 to 29 become includeInfoItemD through includeInfoItemG.
            sIncludes.setIncludes(7, arrayOf<String>("include_reservation_header", "include_reservation_info_item", "include_reservation_info_item", "include_reservation_info_item_for_date", "include_reservation_info_item", "include_reservation_header_item", "include_reservation_info_item"), intArrayOf(23, 24, 25, 26, 27, 28, 29), intArrayOf(2131559454, 2131559456, 2131559456, 2131559457, 2131559456, 2131559455, 2131559456))
            sIncludes.setIncludes(10, arrayOf<String>("include_reservation_header", "include_reservation_info_item", "include_reservation_info_item", "include_reservation_info_item"), intArrayOf(30, 31, 32, 33), intArrayOf(2131559454, 2131559456, 2131559456, 2131559456))
            // Views that have ids but no binding tag. mapBindings finds them by id and stores them
            // in slots 34 and 35.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131363200, 34)
            sViewsWithIds.put(2131363991, 35)
        }
    }

    /**
     * Public entry point: maps the root's tagged views and includes into a 36-slot array, then
     * passes that array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            36,
            sIncludes,
            sViewsWithIds
        )
    ) {
    }

    /**
     * Unpacks the mapped array. The slots listed in the super call go to the base binding in its
     * parameter order, and the rest go to this class's fields. Those field casts are non-null, so
     * a layout without the expected view or include at a slot throws here.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root
        , bindings[13] as MaterialCardView?
        , bindings[11] as ConstraintLayout?
        , bindings[2] as ConstraintLayout?
        , bindings[20] as AppBarTitleBinding?
        , bindings[30] as ItemIconBinding?
        , bindings[23] as ItemIconBinding?
        , bindings[21] as ItemIconBinding?
        , bindings[17] as LinearLayout?
        , bindings[14] as LinearLayout?
        , bindings[7] as LinearLayout?
        , bindings[1] as FrameLayout?
        , bindings[12] as LinearLayout?
        , bindings[9] as RecyclerView?
        , bindings[6] as RecyclerView?
        , bindings[35] as View?
        , bindings[8] as View?
    ) {
        // Clearing each tag removes the lookup tag mapBindings used, once the view has been stored
        // in a field.
        writeReviewCard.setTag(null)
        bottomCtaContainer.setTag(null)
        bottomLayout.setTag(null)
        // Registering an include as a contained binding routes its rebind requests through this
        // binding, so the parent and children rebind together.
        setContainedBinding(headerBinding)
        setContainedBinding(thirdItem)
        setContainedBinding(secondItem)
        setContainedBinding(firstItem)
        firstContainer.setTag(null)
        secondContainer.setTag(null)
        reservationInfoContainer.setTag(null)
        frameContainer.setTag(null)
        footerContainer.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        (bindings[10] as LinearLayout).setTag(null)
        this.includeInfoItemA = bindings[31] as TitleSubtitleBinding
        setContainedBinding(this.includeInfoItemA)
        this.includeInfoItemB = bindings[32] as TitleSubtitleBinding
        setContainedBinding(this.includeInfoItemB)
        this.includeInfoItemC = bindings[33] as TitleSubtitleBinding
        setContainedBinding(this.includeInfoItemC)
        this.cancelCard = bindings[15] as MaterialCardView
        this.cancelCard.setTag(null)
        this.changeCard = bindings[16] as MaterialCardView
        this.changeCard.setTag(null)
        this.firstVisitCard = bindings[18] as MaterialCardView
        this.firstVisitCard.setTag(null)
        this.secondVisitCard = bindings[19] as MaterialCardView
        this.secondVisitCard.setTag(null)
        this.statusIcon = bindings[3] as ImageView
        this.statusIcon.setTag(null)
        this.infoMessageText = bindings[4] as TextView
        this.infoMessageText.setTag(null)
        this.ticketInfoContainer = bindings[5] as LinearLayout
        this.ticketInfoContainer.setTag(null)
        this.includeHeaderA = bindings[22] as SimpleTextBinding
        setContainedBinding(this.includeHeaderA)
        this.includeInfoItemD = bindings[24] as TitleSubtitleBinding
        setContainedBinding(this.includeInfoItemD)
        this.includeInfoItemE = bindings[25] as TitleSubtitleBinding
        setContainedBinding(this.includeInfoItemE)
        this.includeInfoItemDate = bindings[26] as ReviewDateBinding
        setContainedBinding(this.includeInfoItemDate)
        this.includeInfoItemF = bindings[27] as TitleSubtitleBinding
        setContainedBinding(this.includeInfoItemF)
        this.includeHeaderB = bindings[28] as SimpleTextBinding
        setContainedBinding(this.includeHeaderB)
        this.includeInfoItemG = bindings[29] as TitleSubtitleBinding
        setContainedBinding(this.includeInfoItemG)
        firstList.setTag(null)
        secondList.setTag(null)
        secondDivider.setTag(null)
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root)
        // Listeners are built only after every view is assigned; executeBindings attaches them in
        // the 0x800 section.
        this.writeReviewClickListener = ClickListener(this, 1)
        this.secondVisitClickListener = ClickListener(this, 5)
        this.cancelClickListener = ClickListener(this, 2)
        this.changeClickListener = ClickListener(this, 3)
        this.firstVisitClickListener = ClickListener(this, 4)

        // Schedules the first full bind with bit 0x800, which sets the static titles, margins and
        // padding and wires the clicks.
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x800 instead of OR-ing it in. Every mask tested in executeBindings
     * includes 0x800, so the next pass recomputes every section. The children are invalidated
     * before requestRebind schedules that pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        headerBinding.invalidateAll()
        firstItem.invalidateAll()
        includeHeaderA.invalidateAll()
        secondItem.invalidateAll()
        includeInfoItemD.invalidateAll()
        includeInfoItemE.invalidateAll()
        includeInfoItemDate.invalidateAll()
        includeInfoItemF.invalidateAll()
        includeHeaderB.invalidateAll()
        includeInfoItemG.invalidateAll()
        thirdItem.invalidateAll()
        includeInfoItemA.invalidateAll()
        includeInfoItemB.invalidateAll()
        includeInfoItemC.invalidateAll()
        requestRebind()
    }

    /**
     * Checks this binding's own bits under the lock first, then each child in a fixed order, and
     * returns at the first child with pending work; the last child's answer is returned as is.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        if (firstItem.hasPendingBindings()) {
            return true
        }
        if (includeHeaderA.hasPendingBindings()) {
            return true
        }
        if (secondItem.hasPendingBindings()) {
            return true
        }
        if (includeInfoItemD.hasPendingBindings()) {
            return true
        }
        if (includeInfoItemE.hasPendingBindings()) {
            return true
        }
        if (includeInfoItemDate.hasPendingBindings()) {
            return true
        }
        if (includeInfoItemF.hasPendingBindings()) {
            return true
        }
        if (includeHeaderB.hasPendingBindings()) {
            return true
        }
        if (includeInfoItemG.hasPendingBindings()) {
            return true
        }
        if (thirdItem.hasPendingBindings()) {
            return true
        }
        if (includeInfoItemA.hasPendingBindings()) {
            return true
        }
        if (includeInfoItemB.hasPendingBindings()) {
            return true
        }
        return includeInfoItemC.hasPendingBindings()
    }

    /**
     * Turns a registration id into a dirty bit. Ids 0, 1, 2 and 7 come from the flow and LiveData
     * registrations in executeBindings, and ids 3 to 6 come from included bindings. Any id above 7
     * returns false without marking anything. The casts only check the observable's type.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        val dirtyBit = when (localFieldId) {
            0 -> {
                observable as StateFlow<*>?
                0x1L
            }
            1 -> {
                observable as StateFlow<*>?
                0x2L
            }
            2 -> {
                observable as LiveData<*>?
                0x4L
            }
            3 -> {
                observable as ItemIconBinding?
                0x8L
            }
            4 -> {
                observable as AppBarTitleBinding?
                0x10L
            }
            5 -> {
                observable as ItemIconBinding?
                0x20L
            }
            6 -> {
                observable as ItemIconBinding?
                0x40L
            }
            7 -> {
                observable as LiveData<*>?
                0x80L
            }
            else -> return false
        }
        // fieldId 0 is BR._all
        if (fieldId != 0) {
            // A change to a single named property is ignored and leaves the flags untouched; only
            // whole-object notifications mark the matching bit.
            return false
        }
        // Returning true after setting the bit lets the base class schedule a rebind for this
        // change.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or dirtyBit
        }
        return true
    }

    /**
     * Passes the same owner to every child, so their LiveData observation follows the same
     * lifecycle as this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
        firstItem.setLifecycleOwner(lifecycleOwner)
        includeHeaderA.setLifecycleOwner(lifecycleOwner)
        secondItem.setLifecycleOwner(lifecycleOwner)
        includeInfoItemD.setLifecycleOwner(lifecycleOwner)
        includeInfoItemE.setLifecycleOwner(lifecycleOwner)
        includeInfoItemDate.setLifecycleOwner(lifecycleOwner)
        includeInfoItemF.setLifecycleOwner(lifecycleOwner)
        includeHeaderB.setLifecycleOwner(lifecycleOwner)
        includeInfoItemG.setLifecycleOwner(lifecycleOwner)
        thirdItem.setLifecycleOwner(lifecycleOwner)
        includeInfoItemA.setLifecycleOwner(lifecycleOwner)
        includeInfoItemB.setLifecycleOwner(lifecycleOwner)
        includeInfoItemC.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Variable 53 is the view model. Storing it sets bit 0x100, which every data mask in
     * executeBindings includes, so the next pass rereads all flows and LiveData and re-registers
     * them against the new model. Ids 49 and 67 are accepted and return true but are only cast,
     * not stored, and a value of the wrong type throws at the cast. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (53 == variableId) {
            viewModel = variable as ReservationDetailViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(53)
            requestRebind()
        }
        else if (49 == variableId) {
            variable as MainViewModel?
        }
        else {
            if (67 != variableId) {
                return false
            }
            variable as MainRootViewModel?
        }
        return true
    }

    /**
     * Runs in two phases: it reads values from the model for each section whose bits are set, then
     * applies each section to the views under the same masks. Locals keep their false or null
     * defaults when a read section is skipped, but they are applied only by a section whose mask
     * matched. Example: if only the info message changes, the flags are 0x4, so 0x987, 0x984 and
     * 0x904 match; titleBarModel and the message are reread, and only the bottomLayout and
     * infoMessageText block runs.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the flags in one locked step means any change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = viewModel
        var showWriteReviewCtas = false
        var showConfirmVisitedCtas = false
        var showChangeReservationCtas = false
        var showTicketInfoContainer = false
        var showBottomCtas = false
        var recentTreatmentString: String? = null
        var interestedTreatmentString: String? = null
        var headerTitle: String? = null
        var hasInfoMessage = false
        var memberSummary: String? = null
        var requestMemo: String? = null
        var backgroundColor: Int? = null
        var hospitalName: String? = null
        var code: String? = null
        var titleBarModel: TitleBarModel? = null
        var infoMessageValue: String? = null
        var visitStatusTitle: String? = null
        var hideTicketInfo = false
        var cancelReasonString: String? = null
        var reservationDate: OffsetDateTime? = null

        // 0x987 combines every observed source, the view model and the full-rebind bit. When only
        // child-binding bits (0x8 to 0x40) are set, none of the sections below match and the pass
        // just runs the children.
        if ((dirtyFlags and 0x987L) != 0L) {
            val reservationFlags = dirtyFlags and 0x901L
            if (reservationFlags != 0L) {
                val reservationFlow = model?.hospitalScheduleFlow
                // Registration id 0 ties this flow to bit 0x1 in onFieldChange. Registering again
                // after a model change swaps the observed flow, so later emissions come from the
                // new model only.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, reservationFlow)
                val reservation = reservationFlow?.value
                var questionnaire: ReservationTemplate.PreliminaryQuetionnaire? = null
                var cancelledType = false
                var status: ReservationStatusType? = null
                // With no reservation, every flag stays false and every string stays null. All CTA
                // containers are hidden, hideTicketInfo becomes true, and both titles below take
                // their not-cancelled and not-complete strings.
                if (reservation != null) {
                    questionnaire = reservation.preliminaryQuestionnaire
                    showBottomCtas = reservation.isShowBottomCtas
                    status = reservation.status
                    requestMemo = reservation.requestMemo
                    showWriteReviewCtas = reservation.isShowWriteReviewCtas
                    hospitalName = reservation.hospitalName
                    // The reservation time is placed in the zone from DateTimes.seoulZone and
                    // turned into an offset time for the date item; a null time stays null.
                    reservationDate = reservation.reservationDate?.atZone(DateTimes.seoulZone)?.toOffsetDateTime()
                    showConfirmVisitedCtas = reservation.isShowConfirmVisitedCtas
                    showChangeReservationCtas = reservation.isShowChangeReservationCtas
                    cancelledType = reservation.isCancelledType
                    code = reservation.code
                    cancelReasonString = reservation.getCancelReasonString(root.context)
                    showTicketInfoContainer = reservation.isShowTicketInfoContainer
                }
                if (reservationFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (cancelledType) 0x2000L else 0x1000L)
                }
                if (questionnaire != null) {
                    recentTreatmentString = questionnaire.recentTreatmentString
                    interestedTreatmentString = questionnaire.interestedTreatmentString
                }
                val visitComplete = status == ReservationStatusType.VISIT_COMPLETE
                // The header text depends only on isCancelledType, and the visit title below
                // depends only on whether the status is VISIT_COMPLETE.
                headerTitle = root.resources.getString(if (cancelledType) 2132018647 else 2132018648)
                hideTicketInfo = !showTicketInfoContainer
                if ((dirtyFlags and 0x901L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (visitComplete) 0x8000L else 0x4000L)
                }
                visitStatusTitle = root.resources.getString(if (visitComplete) 2132018664 else 2132018663)
            }
            if ((dirtyFlags and 0x902L) != 0L) {
                val summaryFlow = model?.summaryFlow
                // Registration id 1 ties the summary flow to bit 0x2; a null model or payload
                // leaves memberSummary null, which clears the subtitle.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, summaryFlow)
                val payload = summaryFlow?.value
                memberSummary = payload?.memberSummary()
            }
            // 0x984 contains 0x900, so titleBarModel is always read when the 0x900 section later
            // hands it to headerBinding, and that section never applies a default null.
            if ((dirtyFlags and 0x984L) != 0L) {
                titleBarModel = model?.titleBarModel
                if ((dirtyFlags and 0x904L) != 0L) {
                    val infoMessage = titleBarModel?.infoMessage
                    updateLiveDataRegistration(2, infoMessage)
                    infoMessageValue = infoMessage?.value
                    // Presence is only a null check, so an empty message still counts as present
                    // and shows bottomLayout.
                    hasInfoMessage = infoMessageValue != null
                }
                if ((dirtyFlags and 0x980L) != 0L) {
                    val backgroundColorData = titleBarModel?.backgroundColor
                    updateLiveDataRegistration(7, backgroundColorData)
                    backgroundColor = backgroundColorData?.value
                }
            }
        }
        // The ticket adapters are read only on a full rebind or a model change, and are applied
        // only under the same 0x900 mask.
        val primaryTicketAdapter = if ((dirtyFlags and 0x900L) != 0L && model != null) model.primaryTicketAdapter else null
        val secondaryTicketAdapter = if ((dirtyFlags and 0x900L) != 0L && model != null) model.secondaryTicketAdapter else null

        // Runs only when invalidateAll has set 0x800. It sets the titles, margins, status-bar
        // padding and click wiring, none of which depend on observed values.
        if ((dirtyFlags and 0x800L) != 0L) {
            writeReviewCard.bindClickWithLoginCheck(writeReviewClickListener, null, null)
            thirdItem.setShowIcon(false)
            thirdItem.setTitle(root.resources.getString(2132018646))
            secondItem.setBottomMargin(root.resources.getDimension(2131165448))
            // the dimension is read but not applied
            root.resources.getDimension(2131165447)
            secondItem.setShowIcon(false)
            firstItem.setBottomMargin(root.resources.getDimension(2131165448))
            root.resources.getDimension(2131165447)
            firstItem.setShowIcon(false)
            firstItem.setTitle(root.resources.getString(2132018652))
            val context = root.context
            // Looks up the system status-bar height by name; when the identifier resolves to 0,
            // the top padding is 0.
            val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            setTopPadding(frameContainer, if (statusBarHeightId > 0) context.resources.getDimensionPixelSize(statusBarHeightId) else 0)
            includeInfoItemA.setTitle(root.resources.getString(2132018662))
            includeInfoItemB.setTitle(root.resources.getString(2132018659))
            includeInfoItemC.setTitle(root.resources.getString(2132018661))
            cancelCard.bindClickWithLoginCheck(cancelClickListener, null, null)
            changeCard.bindClickWithLoginCheck(changeClickListener, null, null)
            firstVisitCard.bindClickWithLoginCheck(firstVisitClickListener, null, null)
            secondVisitCard.bindClickWithLoginCheck(secondVisitClickListener, null, null)
            includeHeaderA.setText(root.resources.getString(2132018664))
            includeInfoItemD.setTitle(root.resources.getString(2132018655))
            includeInfoItemE.setTitle(root.resources.getString(2132018658))
            includeInfoItemDate.setTitle(root.resources.getString(2132018657))
            includeInfoItemF.setTitle(root.resources.getString(2132018656))
            includeInfoItemG.setTitle(root.resources.getString(2132018660))
        }
        // Applies every value taken from the reservation. It runs for a reservation-flow change, a
        // new model or a full rebind.
        if ((dirtyFlags and 0x901L) != 0L) {
            bottomCtaContainer.setVisibleOrGone(showBottomCtas)
            secondItem.setTitle(headerTitle)
            firstContainer.setVisibleOrGone(showConfirmVisitedCtas)
            secondContainer.setVisibleOrGone(showChangeReservationCtas)
            footerContainer.setVisibleOrGone(showWriteReviewCtas)
            includeInfoItemA.setSubtitle(requestMemo)
            includeInfoItemB.setSubtitle(interestedTreatmentString)
            includeInfoItemC.setSubtitle(recentTreatmentString)
            ticketInfoContainer.setVisibleOrGone(showTicketInfoContainer)
            includeInfoItemD.setSubtitle(hospitalName)
            includeInfoItemE.setSubtitle(code)
            includeInfoItemDate.setDate(reservationDate)
            includeInfoItemF.setSubtitle(cancelReasonString)
            // The second header, firstList and secondDivider follow hideTicketInfo, so they appear
            // exactly when ticketInfoContainer is gone.
            includeHeaderB.root.setVisibleOrGone(hideTicketInfo)
            includeHeaderB.setText(visitStatusTitle)
            firstList.setVisibleOrGone(hideTicketInfo)
            secondDivider.setVisibleOrGone(hideTicketInfo)
        }
        if ((dirtyFlags and 0x904L) != 0L) {
            bottomLayout.setVisibleOrGone(hasInfoMessage)
            infoMessageText.setText(infoMessageValue)
        }
        if ((dirtyFlags and 0x900L) != 0L) {
            headerBinding.setModel(titleBarModel)
            // firstList gets the secondary adapter and secondList gets the primary one.
            firstList.setItems(secondaryTicketAdapter)
            secondList.setItems(primaryTicketAdapter)
        }
        if ((dirtyFlags and 0x980L) != 0L) {
            // A null color falls back to a transparent frame background; what the status icon does
            // with null is left to setBackgroundResourceOrDefault.
            frameContainer.setBackgroundResource(backgroundColor ?: android.R.color.transparent)
            statusIcon.setBackgroundResourceOrDefault(backgroundColor)
        }
        if ((dirtyFlags and 0x902L) != 0L) {
            includeInfoItemG.setSubtitle(memberSummary)
        }
        // The children run after this binding has pushed its titles and subtitles into them, so
        // their views show this pass's values.
        ViewDataBinding.executeBindingsOn(headerBinding)
        ViewDataBinding.executeBindingsOn(firstItem)
        ViewDataBinding.executeBindingsOn(includeHeaderA)
        ViewDataBinding.executeBindingsOn(secondItem)
        ViewDataBinding.executeBindingsOn(includeInfoItemD)
        ViewDataBinding.executeBindingsOn(includeInfoItemE)
        ViewDataBinding.executeBindingsOn(includeInfoItemDate)
        ViewDataBinding.executeBindingsOn(includeInfoItemF)
        ViewDataBinding.executeBindingsOn(includeHeaderB)
        ViewDataBinding.executeBindingsOn(includeInfoItemG)
        ViewDataBinding.executeBindingsOn(thirdItem)
        ViewDataBinding.executeBindingsOn(includeInfoItemA)
        ViewDataBinding.executeBindingsOn(includeInfoItemB)
        ViewDataBinding.executeBindingsOn(includeInfoItemC)
    }

    /**
     * Receives the ids given to the ClickListeners. Each branch does nothing when no view model is
     * set, and reads the reservation currently held by hospitalScheduleFlow at click time, not the
     * value last bound.
     */
    override fun handleClick(id: Int, view: View) {
        when (id) {
            1 -> {
                val model = viewModel
                if (model != null) {
                    val reservation = model.hospitalScheduleFlow.value
                    if (reservation != null) {
                        // Runs only with a reservation present. It builds the review content from
                        // that reservation and sends a MoveAction that carries the content under
                        // extra_review_item.
                        val requiredContents = WriteReviewContent.WriteReviewRequiredContents.fromReservationContent(reservation)
                        val additionalContents = WriteReviewContent.WriteReviewAdditionalContents(
                            productsData = reservation.productsData,
                            reservationData = reservation.reservationData,
                            viewType = WriteReviewContent.WriteReviewViewType.RESERVATION_WRITE,
                            eventRefData = reservation.eventRefData
                        )
                        val reviewContent = WriteReviewContent(requiredContents, additionalContents)
                        EventBus.channel.send(
                            MoveAction(
                                2131361973, BundleFactory.create(
                                    Pair("extra_review_item", reviewContent)
                                )
                            )
                        )
                    }
                }
            }
            2 -> {
                val model = viewModel
                if (model != null) {
                    val reservation = model.hospitalScheduleFlow.value
                    reservation?.id
                    // The cancel click is logged before the status check, so it is logged for
                    // every reservation, including a null one.
                    model.logAttributionEvent(AttributionKeys.RESERVATION_CancelClick, isUnique = false)
                    // A confirmed reservation gets an event on model.event instead of the cancel
                    // dialog. Setting the event and then null right away hands it to current
                    // observers and leaves no value held for later ones.
                    if (reservation?.status == ReservationStatusType.CONFIRM) {
                        val sheetType = ReservationBottomSheetType.CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET
                        val sheetEvent = ReservationDetailEvent(reservation)
                        val event = model.event
                        event.setValue(sheetEvent)
                        event.setValue(null)
                    } else {
                        // Any other status, or no reservation, shows a confirm dialog whose
                        // positive action is ReservationConfirmAction with code 2; the visit cards
                        // use codes 0 and 1.
                        val strings = model.resourceProvider
                        model.showDialog(
                            message = strings.getString(2132018618),
                            positiveText = strings.getString(2132017332),
                            negativeText = strings.getString(2132017618),
                            onPositive = ReservationConfirmAction(model, reservation, 2)
                        )
                    }
                }
            }
            3 -> {
                val model = viewModel
                if (model != null) {
                    val reservation = model.hospitalScheduleFlow.value
                    reservation?.id
                    // For a confirmed reservation, the change click logs a different key from
                    // cancel but posts the same kind of event.
                    if (reservation?.status == ReservationStatusType.CONFIRM) {
                        model.logAttributionEvent(AttributionKeys.RESERVATION_DialAfterMobileBookingClick, isUnique = false)
                        val sheetType = ReservationBottomSheetType.CANNOT_CHANGE_RESERVATION_BOTTOM_SHEET
                        val sheetEvent = ReservationDetailEvent(reservation)
                        val event = model.event
                        event.setValue(sheetEvent)
                        event.setValue(null)
                    } else {
                        // Any other status logs a reschedule and navigates with the reservation id
                        // and booking type UPDATE in the bundle.
                        model.logAttributionEvent(AttributionKeys.RESERVATION_RescheduleClick, isUnique = false)
                        val reservationId = reservation!!.id
                        val pairs = arrayOf<Pair<String, Any?>>(
                            Pair("extra_reservation_id", reservationId),
                            Pair("extra_booking_type", "UPDATE")
                        )
                        EventBus.channel.send(
                            MoveAction(
                                2131361923, BundleFactory.create(
                                    *pairs
                                )
                            )
                        )
                    }
                }
            }
            // The first-visit card always shows a confirm dialog, even with no reservation, and
            // passes code 0 to ReservationConfirmAction.
            4 -> {
                val model = viewModel
                if (model != null) {
                    val reservation = model.hospitalScheduleFlow.value
                    reservation?.id
                    val strings = model.resourceProvider
                    model.showDialog(
                        message = strings.getString(2132018619),
                        positiveText = strings.getString(2132017209),
                        negativeText = strings.getString(2132017618),
                        onPositive = ReservationConfirmAction(model, reservation, 0)
                    )
                }
            }
            // The second-visit card follows the same path as the first-visit card, with its own
            // strings and code 1.
            5 -> {
                val model = viewModel
                if (model != null) {
                    val reservation = model.hospitalScheduleFlow.value
                    reservation?.id
                    val strings = model.resourceProvider
                    model.showDialog(
                        message = strings.getString(2132018644),
                        positiveText = strings.getString(2132017191),
                        negativeText = strings.getString(2132017618),
                        onPositive = ReservationConfirmAction(model, reservation, 1)
                    )
                }
            }
        }
    }
}
