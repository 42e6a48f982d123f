/*
 * Binds the write-review screen to a WriteReviewViewModel. The upload button, photo list,
 * remaining-photo text, hospital name, tooltip, two input boxes, app bar and review-event section
 * all follow the model's flows and LiveData. setVariable stores the model and sets bit 0x80, and
 * each observed source sets its own bit through onFieldChange. executeBindings snapshots those
 * bits and rewrites only the views whose masks match. A tap on the upload button reaches
 * handleClick, which picks an upload task by the current view type and launches it in the model's
 * scope.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setItemSpacingAndPadding as setCardPadding
import app.binding.adapters.setVisible
import callback.ClickHandler as ClickCallback
import callback.ClickListener
import coroutines.JobLauncher
import kotlinx.coroutines.flow.StateFlow
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.model.component.InputChangedModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.ratingbar.RatingBar
import app.explore.MainRootViewModel as ReviewHospitalModel
import androidx.databinding.ViewDataBinding.IncludedLayouts as IncludedLayoutTable
import review.UploadReviewEventTask
import review.UploadReviewTask
import review.UploadReviewUpdateTask
import review.write.support.WriteReviewViewModel
import review.WriteReviewWhenMappings
import app.main.MainViewModel as ReviewEventWithPriceModel
import app.ui.binding.InputFieldBinding as MaxLengthInputBoxBinding
import app.ui.binding.AppbarMyBinding
import androidx.lifecycle.viewModelScope
import app.core.setFormattedText
import app.core.setText

/**
 * mapBindings fills 33 slots, and they are cast in base-constructor order. Slots 13 to 16 are
 * included layouts and slots 17 to 32 are views found by id. The remaining slots are tagged views.
 */
class WriteReviewBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DetailContentBinding(
    component,
    view,
    bindings[12] as AppCompatTextView?,
    bindings[5] as ConstraintLayout?,
    bindings[2] as ConstraintLayout?,
    bindings[15] as MaxLengthInputBoxBinding?,
    bindings[16] as MaxLengthInputBoxBinding?,
    bindings[1] as FrameLayout?,
    bindings[30] as HorizontalScrollView?,
    bindings[9] as AppCompatImageView?,
    bindings[14] as ReviewContentBinding?,
    bindings[17] as NestedScrollView?,
    bindings[21] as RatingBar?,
    bindings[0] as ConstraintLayout?,
    bindings[11] as RecyclerView?,
    bindings[3] as RecyclerView?,
    bindings[6] as RecyclerView?,
    bindings[10] as AppCompatTextView?,
    bindings[27] as AppCompatTextView?,
    bindings[4] as AppCompatTextView?,
    bindings[8] as View?,
    bindings[20] as View?,
    bindings[24] as View?
), ClickCallback {
    // 0x400 rebinds everything, 0x80 the view model, the low bits the observed fields
    var dirtyFlags: Long = -1L
    val appbarMyStamp: AppbarMyBinding?
    val photoReviewTooltip: AppCompatTextView
    /**
     * Routes clicks to handleClick with source id 1. handleClick does not check the id.
     */
    val clickHandler: ClickListener

    /**
     * Public entry point. mapBindings fills a 33-slot array, using the include table and the id
     * table from the companion object.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(component, view, 33, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the mapping tags and registers the three base includes and the app bar as contained
     * bindings. It then sets the root tag.
     */
    init {
        // Views bound only by id are still type-checked
        bindings[23] as Guideline?
        bindings[22] as Guideline?
        bindings[19] as Guideline?
        bindings[18] as Guideline?
        bindings[31] as AppCompatTextView?
        bindings[32] as AppCompatTextView?
        bindings[29] as AppCompatTextView?
        bindings[26] as AppCompatTextView?
        bindings[25] as AppCompatTextView?
        bindings[28] as AppCompatTextView?
        tvUploadButton.setTag(null)
        clReviewInput.setTag(null)
        clReviewEvent.setTag(null)
        val inputBox = inputBoxWriteReview
        if (inputBox != null) {
            setContainedBinding(inputBox)
        }
        val eventInputBox = inputBoxWriteReviewEvent
        if (eventInputBox != null) {
            setContainedBinding(eventInputBox)
        }
        flAppbar.setTag(null)
        imgBtnUploadImg.setTag(null)
        val reviewEventLayout = layoutWritableReviewEvent
        if (reviewEventLayout != null) {
            setContainedBinding(reviewEventLayout)
        }
        // appbarMyStamp is used with !! in setLifecycleOwner(), executeBindings(), hasPendingBindings() and invalidateAll(), so the appbar include must be
        // present in the layout.
        appbarMyStamp = bindings[13] as AppbarMyBinding?
        if (appbarMyStamp != null) {
            setContainedBinding(appbarMyStamp)
        }
        // Slot 7 has no base-constructor parameter, so this class keeps it. The cast is non-null,
        // so the view must exist.
        photoReviewTooltip = bindings[7] as AppCompatTextView
        photoReviewTooltip.setTag(null)
        clRoot.setTag(null)
        rvPhotos.setTag(null)
        rvTopCards.setTag(null)
        rvMiddleCards.setTag(null)
        tvPhotoRemaining.setTag(null)
        txtHospitalName.setTag(null)
        viewDivider.setTag(null)
        setRootTag(view)
        // executeBindings() attaches this listener on a full rebind, so it must exist before the first executeBindings() runs.
        clickHandler = ClickListener(this, 1)
        // invalidateAll() replaces the -1 start value with only the full-rebind bit.
        invalidateAll()
    }

    /**
     * Each slot maps to one dirty bit, 1 shl localFieldId. Slots 0, 1, 4 and 6 match the ids executeBindings()
     * registers for the tooltip, photo count, upload-enabled and content flows. Only fieldId 0
     * sets a bit; any other field id or slot returns false and leaves the flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var handled = true
        return when (localFieldId) {
            // Slot 0 is the tooltip StateFlow and sets bit 1. Only the tooltip text depends on
            // this bit.
            0 -> {
                value as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                } else {
                    handled = false
                }
                handled
            }

            // Slot 1 is the photo-count LiveData. Its bit 2 drives the 0x482 read and the photo
            // view block.
            1 -> {
                value as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                } else {
                    handled = false
                }
                handled
            }

            // Bits 0x4, 0x8 and 0x20 lie outside every mask in executeBindings(). They only make hasPendingBindings() report
            // pending work and rerun the included bindings.
            2 -> {
                value as WritableReviewEventBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                } else {
                    handled = false
                }
                handled
            }

            3 -> {
                value as MaxLengthInputBoxBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                } else {
                    handled = false
                }
                handled
            }

            // Slot 4 is the upload-enabled LiveData. Its bit 0x10 drives only the button's enabled
            // state under 0x490.
            4 -> {
                value as androidx.lifecycle.LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                } else {
                    handled = false
                }
                handled
            }

            5 -> {
                value as MaxLengthInputBoxBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                } else {
                    handled = false
                }
                handled
            }

            // Slot 6 is the review-content LiveData. Its bit 0x40 refreshes the review-event
            // section and the tooltip visibility under 0x4c0.
            6 -> {
                value as androidx.lifecycle.MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                } else {
                    handled = false
                }
                handled
            }

            else -> false
        }
    }

    /**
     * Passes the owner to all four includes so their observers use it. The app bar is dereferenced
     * with !!, which relies on the rule stated in init.
     */
    override fun setLifecycleOwner(owner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        appbarMyStamp!!.setLifecycleOwner(owner)
        layoutWritableReviewEvent.setLifecycleOwner(owner)
        inputBoxWriteReview.setLifecycleOwner(owner)
        inputBoxWriteReviewEvent.setLifecycleOwner(owner)
    }

    /**
     * Variable 53 stores the view model, sets bit 0x80 and schedules a rebind. Ids 49 and 67 only
     * type-check the value and return true. Any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (53 == variableId) {
            viewModel = value as WriteReviewViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else if (49 == variableId) {
            value as ReviewEventWithPriceModel?
        } else {
            if (67 != variableId) {
                return false
            }
            value as ReviewHospitalModel?
        }
        return true
    }

    /**
     * The view model is read at click time and its view type is mapped to a case number. Nothing
     * is launched when the model is null, when the type is null (case -1), or when the case is
     * outside 1 to 4.
     */
    override fun handleClick(sourceId: Int, view: View?) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            val type = viewModel.currentViewType()
            val typeCase: Int
            if (type == null) {
                typeCase = -1
            } else {
                typeCase =
                    WriteReviewWhenMappings.`$SwitchMap$jalvitro$mobile$domain$model$review$WriteReviewContent$WriteReviewViewType`[type.ordinal]
            }
            // Cases 1 and 2 share UploadReviewTask, case 3 uses UploadReviewUpdateTask and case 4
            // uses UploadReviewEventTask. Each task is handed to JobLauncher.launch with the view
            // model's scope.
            if (typeCase != 1 && typeCase != 2) {
                if (typeCase != 3) {
                    if (typeCase == 4) {
                        JobLauncher.launch(
                            viewModel.viewModelScope,
                            null,
                            null,
                            UploadReviewEventTask(viewModel, null),
                            3
                        )
                    }
                } else {
                    JobLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        null,
                        UploadReviewUpdateTask(viewModel, null),
                        3
                    )
                }
            } else {
                JobLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    UploadReviewTask(viewModel, null),
                    3
                )
            }
        }
    }

    /**
     * Each mask combines the full bit 0x400 and the model bit 0x80 with one source bit: 0x481 for
     * the tooltip, 0x482 for the photo count, 0x490 for upload enabled and 0x4c0 for content.
     * 0x480 covers values read without observing them, and 0x4d3 is the union of all these masks.
     * For example, a photo-count change leaves dirty = 0x2, so only the photo count is read and
     * only the 0x482 view block runs. Other views keep their values because each view block uses
     * the same mask as its read.
     */
    override fun executeBindings() {
        // The flags are read and zeroed under the lock, so bits set during binding wait for the
        // next pass.
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var startPadding = 0.0f
        val tooltipText: String?
        var hasPhotos: Boolean
        val reviewInput: InputChangedModel?
        val eventInput: InputChangedModel?
        val titleBar: TitleBarModel?
        val hospitalNameText: String?
        val content: WriteReviewContent?
        val showPhotoReviewTooltip: Boolean
        val uploadEnabled: Boolean
        val remainingPhotoText: String?
        if ((0x4d3L and dirty) != 0L) {
            if ((dirty and 0x481L) != 0L) {
                // Slot 0 follows the current model's tooltip flow. With no model, slot 0 is given
                // null and the text is null.
                val tooltipFlow = if (viewModel != null) viewModel.photoReviewTooltipText else null
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tooltipFlow)
                if (tooltipFlow != null) {
                    tooltipText = tooltipFlow.value as String?
                } else {
                    tooltipText = null
                }
            } else {
                tooltipText = null
            }
            val photoCountDirty = dirty and 0x482L
            if (photoCountDirty != 0L) {
                val photoCount = if (viewModel != null) viewModel.photoCount else null
                hasPhotos = true
                updateLiveDataRegistration(1, photoCount)
                val count = androidx.databinding.ViewDataBinding.safeUnbox(if (photoCount != null) photoCount.value as Int? else null)
                // A null count unboxes to 0, so a missing value or a count of 0 or less means
                // there are no photos.
                if (count <= 0) {
                    hasPhotos = false
                }
                // Worked example: a count of 2 gives remaining 3, which fills the format string; a
                // count of 0 gives 5.
                val remaining = 5 - count
                if (photoCountDirty != 0L) {
                    dirty = dirty or (if (hasPhotos) 4096L else 2048L)
                }
                // Chooses one of two dimensions by hasPhotos. The result is applied only to the
                // photo list's start edge below.
                startPadding = rvPhotos.resources.getDimension(if (hasPhotos) 2131165450 else 2131165448)
                remainingPhotoText = String.format(tvPhotoRemaining.resources.getString(2132019337), remaining)
            } else {
                remainingPhotoText = null
                hasPhotos = false
            }
            // These values are read without registering an observer. A change to hospitalName
            // therefore shows only after the view model is set again or after a full rebind.
            if ((dirty and 0x480L) != 0L) {
                val hospitalName: String?
                if (viewModel != null) {
                    reviewInput = viewModel.reviewInputModel
                    eventInput = viewModel.eventInputModel
                    titleBar = viewModel.titleBarModel
                    hospitalName = viewModel.hospitalName.value as String?
                } else {
                    titleBar = null
                    hospitalName = null
                    reviewInput = null
                    eventInput = null
                }
                hospitalNameText = txtHospitalName.resources.getString(2132019350, hospitalName)
            } else {
                hospitalNameText = null
                titleBar = null
                reviewInput = null
                eventInput = null
            }
            if ((dirty and 0x490L) != 0L) {
                val uploadEnabledData = if (viewModel != null) viewModel.uploadEnabled else null
                updateLiveDataRegistration(4, uploadEnabledData)
                // safeUnbox turns a missing value into false, which leaves the upload button
                // disabled.
                uploadEnabled = androidx.databinding.ViewDataBinding.safeUnbox(
                    if (uploadEnabledData != null) uploadEnabledData.value as Boolean? else null
                )
            } else {
                uploadEnabled = false
            }
            if ((dirty and 0x4c0L) != 0L) {
                val contentData = if (viewModel != null) viewModel.writeReviewContent else null
                updateLiveDataRegistration(6, contentData)
                if (contentData != null) {
                    content = contentData.value as WriteReviewContent?
                } else {
                    content = null
                }
                // Tooltip visibility comes from the content LiveData, while the tooltip text comes
                // from the tooltip flow, so the two update on different bits.
                if (content != null) {
                    showPhotoReviewTooltip = content.isShowPhotoReviewTooltip
                } else {
                    showPhotoReviewTooltip = false
                }
            } else {
                content = null
                showPhotoReviewTooltip = false
            }
        } else {
            startPadding = 0.0f
            content = null
            hospitalNameText = null
            remainingPhotoText = null
            tooltipText = null
            uploadEnabled = false
            titleBar = null
            reviewInput = null
            eventInput = null
            hasPhotos = false
            showPhotoReviewTooltip = false
        }
        if ((0x490L and dirty) != 0L) {
            tvUploadButton.isEnabled = uploadEnabled
        }
        // The click listener and the card paddings do not depend on the model, so they are set
        // only on a full rebind.
        if ((0x400L and dirty) != 0L) {
            tvUploadButton.setOnClickListener(clickHandler)
            val photoList = rvPhotos
            val padding = CardPadding.Padding4
            photoList.setCardPadding(padding, 0, 0, null, null)
            rvTopCards.setCardPadding(padding, 1, 0, null, null)
            rvMiddleCards.setCardPadding(CardPadding.Padding16, 0, 0, null, null)
        }
        if ((0x480L and dirty) != 0L) {
            inputBoxWriteReview.setModel(reviewInput)
            inputBoxWriteReviewEvent.setModel(eventInput)
            appbarMyStamp!!.setModel(titleBar)
            txtHospitalName.setFormattedText(hospitalNameText, null)
        }
        // The upload-image button, the remaining-photo text and the divider are shown only when
        // the count is above 0.
        if ((0x482L and dirty) != 0L) {
            imgBtnUploadImg.setVisible(hasPhotos)
            val photoListView: View = rvPhotos
            // Only the start padding changes; top, end and bottom keep the view's current values.
            photoListView.setPaddingRelative(
                startPadding.toInt(),
                photoListView.paddingTop,
                photoListView.paddingEnd,
                photoListView.paddingBottom
            )
            tvPhotoRemaining.setVisible(hasPhotos)
            tvPhotoRemaining.setText(remainingPhotoText)
            viewDivider.setVisible(hasPhotos)
        }
        if ((0x4c0L and dirty) != 0L) {
            layoutWritableReviewEvent.setModel(content)
            photoReviewTooltip.setVisible(showPhotoReviewTooltip)
        }
        if ((dirty and 0x481L) != 0L) {
            photoReviewTooltip.setText(tooltipText)
        }
        // Included bindings are executed on every pass, after they receive their models above.
        executeBindingsOn(appbarMyStamp!!)
        executeBindingsOn(layoutWritableReviewEvent)
        executeBindingsOn(inputBoxWriteReview)
        executeBindingsOn(inputBoxWriteReviewEvent)
    }

    /**
     * Reports pending work if any own bit is set or if any of the four includes has pending
     * bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (appbarMyStamp!!.hasPendingBindings()) {
            return true
        }
        if (layoutWritableReviewEvent.hasPendingBindings()) {
            return true
        }
        if (inputBoxWriteReview.hasPendingBindings()) {
            return true
        }
        if (inputBoxWriteReviewEvent.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * 1024 is the full-rebind bit 0x400. The four includes are invalidated before the rebind is
     * scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1024L
        }
        appbarMyStamp!!.invalidateAll()
        layoutWritableReviewEvent.invalidateAll()
        inputBoxWriteReview.invalidateAll()
        inputBoxWriteReviewEvent.invalidateAll()
        requestRebind()
    }

    companion object {
        /**
         * Sized for the 33 binding slots.
         */
        private val sIncludes = IncludedLayoutTable(33)
        val sViewsWithIds: SparseIntArray

        init {
            // Each setIncludes call names the parent slot that holds the include. Slot 1 holds the
            // app bar at slot 13, and slot 2 holds the review-event layout at slot 14.
            sIncludes.setIncludes(1, arrayOf("appbar_my"), intArrayOf(13), intArrayOf(2131558436))
            sIncludes.setIncludes(
                2,
                arrayOf("layout_writable_review_event"),
                intArrayOf(14),
                intArrayOf(2131559486)
            )
            // Slot 5 holds the same input-box layout twice, at slots 15 and 16, which become the
            // two input-box bindings.
            sIncludes.setIncludes(
                5,
                arrayOf("layout_max_length_input_box", "layout_max_length_input_box"),
                intArrayOf(15, 16),
                intArrayOf(2131559478, 2131559478)
            )
            // Views reached only by id fill slots 17 to 32. init type-checks those that are not
            // passed to the base.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131363223, 17)
            sViewsWithIds.put(2131362690, 18)
            sViewsWithIds.put(2131362688, 19)
            sViewsWithIds.put(2131363992, 20)
            sViewsWithIds.put(2131363306, 21)
            sViewsWithIds.put(2131362515, 22)
            sViewsWithIds.put(2131362514, 23)
            sViewsWithIds.put(2131364028, 24)
            sViewsWithIds.put(2131363911, 25)
            sViewsWithIds.put(2131363910, 26)
            sViewsWithIds.put(2131363706, 27)
            sViewsWithIds.put(2131363922, 28)
            sViewsWithIds.put(2131363837, 29)
            sViewsWithIds.put(2131362705, 30)
            sViewsWithIds.put(2131363657, 31)
            sViewsWithIds.put(2131363658, 32)
        }
    }
}
