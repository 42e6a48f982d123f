/*
 * Binds a receipt write form to a view model (variable 53) and to two included layouts, an appbar
 * and a max-length input box. When the model is set, bit 0x200 is raised. executeBindings
 * registers each of the model's StateFlows under its own slot, so an emission comes back through
 * onFieldChange as a single bit (slot n → 1 shl n). Each view block's mask pairs that bit with
 * 0x200 and 0x1000, so only views that depend on the changed flow are rewritten. Five
 * ClickListener ids lead to handleClick, which opens an image preview, starts picker coroutines in
 * the view model scope, or builds a WriteReviewContent and posts it on EventBus as a MoveAction.
 * mDirtyFlags is the shared state, taken under synchronized(this).
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.setVisibleOrGone
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludes
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import app.explore.MainRootViewModel
import app.binding.adapters.loadImageWithDefaults
import app.main.MainViewModel
import app.navigation.DialogHelper
import app.core.setDrawable; import app.core.setText
import callback.ClickHandler
import callback.ClickListener
import app.util.DateTimes
import androidx.appcompat.content.res.AppCompatResources
import jalvitro.mobile.domain.attribution.WriteReviewProperty
import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.model.component.InputChangedModel
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

/**
 * Unpacks the mapped array by index into the superclass: os[13], the appbar include, is passed as
 * nullable, while os[14], the max-length input include, is cast as non-null.
 */
class FragmentReceiptWriteBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : SearchFormBinding(
    component,
    view,
    os[11] as AppCompatEditText,
    os[14] as InputFieldBinding,
    os[1] as FrameLayout,
    os[3] as ImageView,
    os[15] as NestedScrollView,
    os[24] as RadioGroup,
    os[9] as AppCompatTextView,
    os[4] as AppCompatTextView,
    os[10] as AppCompatTextView,
    os[5] as AppCompatTextView,
    os[6] as AppCompatTextView, os[13] as AppbarMyBinding?
), ClickHandler {

    /**
     * mapBindings walks view with the companion's include and id tables and fills a 27-slot array,
     * which the private constructor unpacks.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 27, sIncludes, sViewsWithIds))

    // Bits 0-8 track the observed flows, 0x200 the view model, 0x1000 a full rebind
    private var mDirtyFlags: Long = -1L

    /**
     * The same object the superclass received from os[13]; this binding forwards invalidation,
     * pending checks, lifecycle owner and execution to it, alongside maxLengthInput.
     */
    private val appbarBinding: AppbarMyBinding?

    private val submitButton: Button

    /**
     * Shown from eventReview under mask 0x1202, while nonEventReviewGroup gets the opposite value;
     * with a null review type, eventReview is false, so only nonEventReviewGroup is given true.
     */
    private val eventReviewGroup: Group

    private val nonEventReviewGroup: Group

    /**
     * Listener ids: 1 receipt image, 2 hospital, 3 sales product, 4 payment date, 5 submit;
     * handleClick branches on these numbers.
     */
    private val salesProductClickListener: ClickListener

    private val paymentDateClickListener: ClickListener

    private val submitClickListener: ClickListener

    private val receiptImageClickListener: ClickListener

    private val hospitalClickListener: ClickListener

    init {
        priceInput.tag = null
        // The max-length input include is registered as contained without a null check, unlike the
        // appbar a few lines below.
        setContainedBinding(maxLengthInput)
        receiptImageContainer.tag = null
        receiptImageView.tag = null
        (os[0] as ConstraintLayout).tag = null
        appbarBinding = os[13] as AppbarMyBinding?
        appbarBinding?.let { setContainedBinding(it) }
        submitButton = os[12] as Button
        submitButton.tag = null
        (os[2] as ConstraintLayout).tag = null
        eventReviewGroup = os[7] as Group
        eventReviewGroup.tag = null
        nonEventReviewGroup = os[8] as Group
        nonEventReviewGroup.tag = null
        paymentDateView.tag = null
        hospitalNameView.tag = null
        consentText.tag = null
        salesEventNameView.tag = null
        salesProductView.tag = null
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(view)
        salesProductClickListener = ClickListener(this, 3)
        paymentDateClickListener = ClickListener(this, 4)
        submitClickListener = ClickListener(this, 5)
        receiptImageClickListener = ClickListener(this, 1)
        hospitalClickListener = ClickListener(this, 2)
        // The listeners must exist before this call, because the 0x1000 pass it requests is the
        // one that attaches them to the views.
        invalidateAll()
    }

    /**
     * Pending if this binding has any dirty bit or either include has unbound changes; the checks
     * stop at the first hit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (appbarBinding!!.hasPendingBindings()) {
            return true
        }
        if (maxLengthInput.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the flags with 0x1000 alone. Every mask in executeBindings except 0x2000 includes
     * 0x1000, and 0x2000 is set from inside the 0x1208 block, so one full pass reruns every block
     * and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4096L
        }
        appbarBinding!!.invalidateAll()
        maxLengthInput.invalidateAll()
        requestRebind()
    }

    /**
     * Slot n sets bit 1 shl n, so slot 0 gives 0x1 and slot 8 gives 0x100, and only fieldId 0, a
     * value change, marks it. Example: an emission from receiptInfo arrives on slot 3 as 0x8, so
     * only the 0x1208 blocks (price color, payment date color and hospital name) run again. Slot 2
     * is cast to InputFieldBinding, not to a StateFlow, and unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                value as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                value as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                value as InputFieldBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                value as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                value as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            5 -> {
                value as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
            6 -> {
                value as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            7 -> {
                value as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
                return false
            }
            8 -> {
                value as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Both includes get the same owner so their observers follow this binding's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appbarBinding!!.setLifecycleOwner(lifecycleOwner)
        maxLengthInput.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only 53 stores its value. Bit 0x200 is part of every value mask but not of 0x1000, so a new
     * model re-registers every flow and rewrites every dependent view without rebinding the
     * listeners. Ids 49 and 67 return true, and any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (53 == variableId) {
            viewModel = value as LanleVexViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else if (49 == variableId) {
            value as MainViewModel?
        } else {
            if (67 != variableId) {
                return false
            }
            value as MainRootViewModel?
        }
        return true
    }

    /**
     * Each branch reads viewModel once and does nothing while it is null.
     */
    override fun handleClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val receipt = this.viewModel
                if (receipt != null) {
                    // The preview opens only when an image has been chosen; the bundle carries a
                    // one-item ArrayList with index 0 selected.
                    val imageTemplate = receipt.receiptImage.value
                    if (imageTemplate != null) {
                        val images = listOf(imageTemplate)
                        val bus = EventBus
                        DialogHelper.show(
                            2131361940,
                            BundleFactory.createBundle(
                                Pair("extra_select_index", 0),
                                Pair("extra_images", ArrayList(images))
                            ),
                            bus
                        )
                    }
                }
            }
            2 -> {
                val receipt = this.viewModel
                if (receipt != null) {
                    // The picker runs as a coroutine in the model's scope, so the click returns at
                    // once.
                    receipt.viewModelScope.launch { receipt.selectHospital() }
                }
            }
            3 -> {
                val receipt = this.viewModel
                if (receipt != null) {
                    // Products can be picked only for an event review; for any other review type,
                    // or none, the click does nothing. The current product list is read here and
                    // handed to the coroutine.
                    val review = receipt.reviewType.value as? LanleVexType.EventReview
                    if (review != null) {
                        val products = receipt.salesProducts.value
                        receipt.viewModelScope.launch { receipt.selectSalesProducts(review, products) }
                    }
                }
            }
            4 -> {
                val receipt = this.viewModel
                if (receipt != null) {
                    receipt.viewModelScope.launch { receipt.selectPaymentDate() }
                }
            }
            5 -> {
                val receipt = this.viewModel
                if (receipt != null) {
                    val receiptRq = receipt.receiptRq.value
                    val hospital = receipt.selectedHospitalState
                    // With no hospital selected, name, id, landmark and place are null and both
                    // flags are "N", since a null compared with == true is false.
                    val writeReviewProperty = WriteReviewProperty(
                        hospitalName = hospital.value?.name,
                        hospitalId = hospital.value?.id,
                        hospitalLandmark = hospital.value?.landmark,
                        hospitalPlace = hospital.value?.place,
                        hospitalManaged = if (hospital.value?.manages == true) "Y" else "N",
                        hospitalPremium = if (hospital.value?.premium == true) "Y" else "N"
                    )

                    // Event reviews list each chosen product's name with price -1, so products A
                    // and B give [(A, -1), (B, -1)]. Any other type gives one pair of
                    // treatmentContents and paymentPrice, where a null price becomes 0.
                    val products = if (receipt.reviewType.value is LanleVexType.EventReview) {
                        receipt.salesProducts.value.map { template -> Pair(template.name, -1L) }
                    } else {
                        val request = receipt.receiptRq.value
                        listOf(Pair(request.treatmentContents, request.paymentPrice ?: 0L))
                    }

                    val listType = WriteReviewContent.WriteReviewViewType.RECEIPT
                    // The local payment date is read as midnight in DateTimes.seoulZone and turned
                    // into an offset date-time; a null date stays null.
                    val paymentDate = receiptRq.paymentLocalDate
                        ?.atStartOfDay(DateTimes.seoulZone)
                        ?.toOffsetDateTime()
                    val additionalContents = WriteReviewContent.WriteReviewAdditionalContents(
                        products = products,
                        writeReviewProperty = writeReviewProperty,
                        paymentDate = paymentDate,
                        viewType = listType
                    )

                    val request = receipt.receiptRq.value
                    val reviewType = receipt.reviewType.value
                    val salesEvent = receipt.salesEvent
                    // Event and hospital reviews carry the request's event id, the event name as
                    // title, the hospital name and the product ids, and only event reviews add the
                    // thumbnail. The LanleVex type puts the hospital name in the title, -1 as the
                    // event id and empty products. Every branch uses reviewId -1, and any other
                    // value, null included, throws NoWhenBranchMatchedException.
                    val requiredContents = when (reviewType) {
                        is LanleVexType.EventReview -> WriteReviewContent.WriteReviewRequiredContents(
                            reviewId = -1L,
                            salesEventId = request.salesEventId,
                            title = salesEvent.value?.name ?: "",
                            thumbnailImage = salesEvent.value?.thumbnailImage,
                            hospitalName = request.hospitalName ?: "",
                            salesProductIds = request.salesProductIds ?: emptyList()
                        )
                        is LanleVexType.HospitalReview -> WriteReviewContent.WriteReviewRequiredContents(
                            reviewId = -1L,
                            salesEventId = request.salesEventId,
                            title = salesEvent.value?.name ?: "",
                            hospitalName = request.hospitalName ?: "",
                            salesProductIds = request.salesProductIds ?: emptyList()
                        )
                        is LanleVexType.LanleVex -> WriteReviewContent.WriteReviewRequiredContents(
                            reviewId = -1L,
                            salesEventId = -1L,
                            title = request.hospitalName ?: "",
                            hospitalName = "",
                            salesProductIds = emptyList()
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }

                    val reviewContent = WriteReviewContent(requiredContents, additionalContents)
                    val bus = EventBus
                    val properties = BundleFactory.createBundle(
                        Pair("extra_review_item", reviewContent),
                        Pair("extra_receipt_rq", receiptRq)
                    )
                    // Navigation is requested by posting a MoveAction on EventBus with the review
                    // content and the raw request, rather than by moving directly from here.
                    bus.post(MoveAction(2131361973, properties))
                }
            }
        }
    }

    /**
     * Works in three steps: snapshot and clear the flags, compute values for each dirty mask, then
     * write the views. During the pass, branch bits above 0x1000 are ORed into the local copy, and
     * 0x2000 (payment date present) is the one that a later block tests.
     */
    override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val receipt = this.viewModel
        var receiptImage: ImageTemplate? = null
        var paymentDate: String? = null
        var eventReview = false
        var salesProductText: String? = null
        var paymentDateText: String? = null
        var titleBarModel: TitleBarModel? = null
        var submitEnabled = false
        var paymentDateMissing = false
        var notEventReview = false
        var salesEventName: String? = null
        var hospitalNameBackground: Drawable? = null
        var priceTextColor = 0
        var hospitalNameDrawable: Drawable? = null
        var salesEventBackground: Drawable? = null
        var lanleVex = false
        var hospitalName: String? = null
        var inputModel: InputChangedModel? = null
        var consentColor = 0
        var consentString: String? = null

        // 0x13fb is the union of the value masks below (slots 0, 1 and 3 to 8, plus 0x200 and
        // 0x1000), so the whole computation is skipped when none of those bits is set.
        if ((flags and 0x13fbL) != 0L) {
            if ((flags and 0x1201L) != 0L) {
                val paymentDateFlow = receipt?.paymentDateText
                // Each registration binds a slot to the current model's flow; with a null model
                // the flow is null and the value stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, paymentDateFlow)
                paymentDateText = paymentDateFlow?.value
            }

            // A null review type leaves eventReview and lanleVex false: nonEventReviewGroup is
            // shown, the hospital view gets no drawable and is disabled, and each background takes
            // its false branch.
            if ((flags and 0x1202L) != 0L) {
                val reviewTypeFlow = receipt?.reviewType
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, reviewTypeFlow)
                val reviewType = reviewTypeFlow?.value
                if (reviewType != null) {
                    eventReview = reviewType.isEventReview
                    lanleVex = reviewType.isLanleVex
                }
                if ((flags and 0x1202L) != 0L) {
                    flags = flags or if (eventReview) 16777216L else 8388608L
                }
                if ((flags and 0x1202L) != 0L) {
                    flags = flags or if (lanleVex) 335544320L else 167772160L
                }
                // The same two drawables are swapped between the two views: salesEventNameView
                // gets the first for an event review, and hospitalNameView gets the second when
                // lanleVex is true.
                val context = salesEventNameView.context
                salesEventBackground = if (eventReview) AppCompatResources.getDrawable(context, 2131231915)
                    else AppCompatResources.getDrawable(context, 2131231913)
                notEventReview = !eventReview
                hospitalNameDrawable = if (lanleVex) AppCompatResources.getDrawable(hospitalNameView.context, 2131231302) else null
                hospitalNameBackground = if (lanleVex) AppCompatResources.getDrawable(hospitalNameView.context, 2131231913)
                    else AppCompatResources.getDrawable(hospitalNameView.context, 2131231915)
            }

            // With a null receiptInfo, hospitalName, paymentDate and paymentPrice all stay null,
            // so both missing flags are true and the price takes the same color resource that an
            // empty payment date uses.
            if ((flags and 0x1208L) != 0L) {
                val receiptInfoFlow = receipt?.receiptInfo
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, receiptInfoFlow)
                val receiptInfo = receiptInfoFlow?.value
                var paymentPrice: Long? = null
                if (receiptInfo != null) {
                    hospitalName = receiptInfo.hospitalName
                    paymentDate = receiptInfo.paymentDate
                    paymentPrice = receiptInfo.paymentPrice
                }
                paymentDateMissing = paymentDate == null
                val paymentPriceMissing = paymentPrice == null
                if ((flags and 0x1208L) != 0L) {
                    flags = flags or if (paymentDateMissing) 0x4000L else 0x2000L
                }
                if ((flags and 0x1208L) != 0L) {
                    flags = flags or if (paymentPriceMissing) 262144L else 131072L
                }
                priceTextColor = if (paymentPriceMissing) ViewDataBinding.getColorFromResource(priceInput, 2131099762)
                    else ViewDataBinding.getColorFromResource(priceInput, 2131100684)
            }

            if ((flags and 0x1210L) != 0L) {
                val salesProductTextFlow = receipt?.salesProductText
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, salesProductTextFlow)
                salesProductText = salesProductTextFlow?.value
            }

            if ((flags and 0x1220L) != 0L) {
                val salesEventFlow = receipt?.salesEvent
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, salesEventFlow)
                salesEventName = salesEventFlow?.value?.name
            }

            if ((flags and 0x1240L) != 0L) {
                val submitEnabledFlow = receipt?.isSubmitEnabled
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, submitEnabledFlow)
                // safeUnbox turns a null model or a null flow value into false.
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledFlow?.value)
            }

            if ((flags and 0x1200L) != 0L && receipt != null) {
                // These two are plain model properties, not flows, so they refresh only when the
                // model changes or on a full rebind.
                titleBarModel = receipt.titleBarModel
                inputModel = receipt.priceInputModel
            }

            if ((flags and 0x1280L) != 0L) {
                val agreedFlow = receipt?.isAgreed
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, agreedFlow)
                val agreed = ViewDataBinding.safeUnbox(agreedFlow?.value)
                if ((flags and 0x1280L) != 0L) {
                    flags = flags or if (agreed) 5242880L else 2621440L
                }
                // The color and the string both follow the agreed flag, and a null flow counts as
                // not agreed.
                consentColor = if (agreed) ViewDataBinding.getColorFromResource(consentText, 2131100736)
                    else ViewDataBinding.getColorFromResource(consentText, 2131099764)
                consentString = consentText.resources.getString(if (agreed) 2132018860 else 2132018859)
            }

            if ((flags and 0x1300L) != 0L) {
                val receiptImageFlow = receipt?.receiptImage
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, receiptImageFlow)
                receiptImage = receiptImageFlow?.value
            }
        }

        var paymentDateEmpty = false
        // 0x2000 is set in this pass only when receiptInfo gave a non-null date, so its string is
        // checked for emptiness. Example: an empty date string sets 0x2000 and isEmpty() is true.
        if ((flags and 0x2000L) != 0L) {
            val text = paymentDate?.toString()
            paymentDateEmpty = if (text != null) text.isEmpty() else false
        }

        var paymentDateColor = 0
        if ((flags and 0x1208L) != 0L) {
            // A null date is treated as empty, so both null and blank dates get the first color
            // resource and any other date gets the second.
            if (paymentDateMissing) {
                paymentDateEmpty = true
            }
            if ((flags and 0x1208L) != 0L) {
                flags = flags or if (paymentDateEmpty) 65536L else 32768L
            }
            paymentDateColor = ViewDataBinding.getColorFromResource(paymentDateView, if (paymentDateEmpty) 2131099762 else 2131100684)
        }

        // The date view's color comes from receiptInfo here, but its text comes from the separate
        // paymentDateText flow at slot 0, so the two update under different masks.
        if ((flags and 0x1208L) != 0L) {
            priceInput.setTextColor(priceTextColor)
            paymentDateView.setTextColor(paymentDateColor)
            hospitalNameView.setText(hospitalName)
        }

        if ((flags and 0x1200L) != 0L) {
            maxLengthInput.setInputModel(inputModel)
            // Set before executeBindingsOn at the end, so both includes bind these values in this
            // same pass.
            appbarBinding!!.setTitleBarModel(titleBarModel)
        }

        // Listeners and the product view's drawable are attached only on a full rebind; the image
        // view takes a plain click listener, while the other four go through
        // bindClickWithLoginCheck.
        if ((flags and 0x1000L) != 0L) {
            receiptImageView.setOnClickListener(receiptImageClickListener)
            submitButton.bindClickWithLoginCheck(submitClickListener, null, null)
            paymentDateView.bindClickWithLoginCheck(paymentDateClickListener, null, null)
            hospitalNameView.bindClickWithLoginCheck(hospitalClickListener, null, null)
            val productView = salesProductView
            productView.setDrawable(AppCompatResources.getDrawable(productView.context, 2131231302))
            salesProductView.bindClickWithLoginCheck(salesProductClickListener, null, null)
        }

        if ((flags and 0x1300L) != 0L) {
            // Runs when the receipt image flow emits, when the model changes, or on a full rebind;
            // a null image is passed through as is.
            receiptImageView.loadImageWithDefaults(receiptImage, null, null, false)
        }

        if ((flags and 0x1240L) != 0L) {
            submitButton.isEnabled = submitEnabled
        }

        if ((flags and 0x1202L) != 0L) {
            eventReviewGroup.setVisibleOrGone(eventReview)
            nonEventReviewGroup.setVisibleOrGone(notEventReview)
            hospitalNameView.background = hospitalNameBackground
            // The hospital view is enabled only for the LanleVex type, so its click handler can
            // fire only then.
            hospitalNameView.isEnabled = lanleVex
            hospitalNameView.setDrawable(hospitalNameDrawable)
            salesEventNameView.background = salesEventBackground
        }

        if ((flags and 0x1201L) != 0L) {
            paymentDateView.setText(paymentDateText)
        }

        if ((flags and 0x1280L) != 0L) {
            consentText.setText(consentString)
            consentText.setTextColor(consentColor)
        }

        if ((flags and 0x1220L) != 0L) {
            salesEventNameView.setText(salesEventName)
        }

        if ((flags and 0x1210L) != 0L) {
            salesProductView.setText(salesProductText)
        }

        // The includes are executed after this binding's own writes, so the title bar and input
        // model set above are bound before this pass returns.
        executeBindingsOn(appbarBinding!!)
        executeBindingsOn(maxLengthInput)
    }

    /**
     * The view at index 1 contains the appbar include, bound at 13, and the view at index 2
     * contains the max-length input include, bound at 14. The id table adds views at 15 to 26, of
     * which os[15] and os[24] go to the superclass.
     */
    companion object {
        private val sIncludes: LayoutIncludes = LayoutIncludes(27)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(1, arrayOf("appbar_my"), intArrayOf(13), intArrayOf(2131558436))
            sIncludes.setIncludes(2, arrayOf("layout_max_length_input_box"), intArrayOf(14), intArrayOf(2131559478))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131363223, 15)
            sViewsWithIds.put(2131363726, 16)
            sViewsWithIds.put(2131363727, 17)
            sViewsWithIds.put(2131363782, 18)
            sViewsWithIds.put(2131363904, 19)
            sViewsWithIds.put(2131363906, 20)
            sViewsWithIds.put(2131363908, 21)
            sViewsWithIds.put(2131363677, 22)
            sViewsWithIds.put(2131363706, 23)
            sViewsWithIds.put(2131363323, 24)
            sViewsWithIds.put(2131363307, 25)
            sViewsWithIds.put(2131363304, 26)
        }
    }

}
