/*
 * Binds the photo editor screen's views to an EditorViewModel held in viewModel. setVariable and
 * onFieldChange only set bits in dirtyFlags under synchronized(this) and then request a rebind.
 * executeBindings takes and clears those bits, re-reads just the StateFlows the bits call for, and
 * registers each flow under a local id so that its later emissions come back through
 * onFieldChange. It then updates view visibility, text, the editor bitmap, the list and the pager
 * adapter. Three ClickListeners are attached on the full-refresh pass and route clicks back into
 * handleClick by id.
 */
package app.ui.binding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.core.setText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.adapters.bindClickListener
import app.binding.adapters.setVisibleOrGone
import callback.ClickHandler
import callback.ClickListener
import app.core.ViewLifecycleUtils
import views.ViewHolders as SerializerRegistry
import app.mypage.SwitchAction
import app.photoeditor.EditorViewModel
import app.ui.AppViewModel
import app.binding.adapters.setListItems
import app.ui.binding.adapters.PagerStateListener
import app.ui.pager.EditorPagerAdapter
import com.canhub.cropper.CropImageView
import com.fastlane.photoeditor.PhotoEditorView

/**
 * Takes the array filled by mapBindings and hands fixed slots to the superclass as typed views;
 * slot 7 is kept here as captionView, so any layout change must keep these slot positions in step
 * with the casts.
 */
class EditorPagerBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : AbstractPhotoEditorBinding(component, view, os[1] as ConstraintLayout, os[9] as CropImageView, os[6] as AppCompatImageView, os[12] as AppCompatImageView, os[3] as AppCompatImageView, os[2] as AppCompatImageView, os[16] as LinearLayout, os[10] as PhotoEditorView, os[17] as RecyclerView, os[13] as RecyclerView, os[5] as AppCompatTextView, os[8] as AppCompatTextView, os[4] as View, os[11] as ViewPager2), ClickHandler {
    /**
     * Bit set of pending work: bits 1 to 64 match the seven flows registered with local ids 0 to
     * 6, 0x80 is a new viewModel, 0x400 is a full refresh, and 0x800, 0x1000, 0x2000 and 0x4000
     * are added inside executeBindings to decide dependent reads; the -1 start is replaced by
     * 0x400 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val captionView: AppCompatTextView
    val callbackOne: ClickListener
    val callbackTwo: ClickListener
    val callbackThree: ClickListener
    /**
     * mapBindings fills an 18-slot array, and viewIndexMap places four views found by id into
     * slots 14 to 17.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, viewIndexMap))
    init {
        this.rootLayout.setTag(null)
        this.cropView.setTag(null)
        this.firstImage.setTag(null)
        this.secondImage.setTag(null)
        this.thirdImage.setTag(null)
        this.fourthImage.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.captionView = os[7] as AppCompatTextView
        this.captionView.setTag(null)
        this.photoEditorView.setTag(null)
        this.secondRecycler.setTag(null)
        this.divider.setTag(null)
        this.firstText.setTag(null)
        this.secondText.setTag(null)
        this.pager.setTag(null)
        // invalidateAll must run after the callbacks exist, because the full-refresh pass it
        // schedules attaches them to the views.
        setRootTag(view)
        callbackOne = ClickListener(this, 1)
        callbackTwo = ClickListener(this, 2)
        callbackThree = ClickListener(this, 3)
        invalidateAll()
    }

    /**
     * localFieldId is the id given to updateStateFlowRegistration (0 summary, 1 title, 2 loading,
     * 3 processing, 4 first bitmap, 5 saving, 6 toolbar visibility) and maps to bit 1 shl
     * localFieldId; only fieldId 0 marks a bit and returns true, while any other fieldId or
     * unknown local id returns false and leaves dirtyFlags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = dirtyFlags or 1L
                    return true
                }
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = dirtyFlags or 2L
                    return true
                }
            }
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = dirtyFlags or 4L
                    return true
                }
            }
            3 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = dirtyFlags or 8L
                    return true
                }
            }
            4 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = dirtyFlags or 16L
                    return true
                }
            }
            5 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = dirtyFlags or 32L
                    return true
                }
            }
            6 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = dirtyFlags or 64L
                    return true
                }
            }
            else -> return false
        }
    }

    /**
     * Only id 53 stores a value: it sets viewModel, marks 0x80 so every viewModel-dependent block
     * rereads, and schedules a rebind; ids 49 and 67 are accepted and ignored, and other ids
     * return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            53 -> {
                this.viewModel = variable as EditorViewModel?
                synchronized(this) {
                    this.dirtyFlags = dirtyFlags or 128L
                }
                notifyPropertyChanged(53)
                requestRebind()
                true
            }
            49 -> {
                true
            }
            67 -> {
                true
            }
            else -> false
        }
    }

    /**
     * v is the id given to each ClickListener: 1 is attached to divider, 2 to firstImage and 3 to
     * firstText; each branch does nothing while viewModel is null.
     */
    override fun handleClick(v: Int, view: View?) {
        when (v) {
            1 -> {
                val editorViewModel = this.viewModel
                if (editorViewModel != null) {
                    val stringResolver = editorViewModel.resourceManager
                    // The dialog's three strings are resolved through the view model's
                    // resourceManager, and only the positive button is given a SwitchAction bound
                    // to this view model.
                    editorViewModel.showTwoButtonDialog(
                        message = stringResolver.getString(2132018779),
                        positiveText = stringResolver.getString(2132017547),
                        negativeText = stringResolver.getString(2132017534),
                        onPositiveClick = SwitchAction(editorViewModel, 22)
                    )
                }
            }
            2 -> {
                val appViewModel: AppViewModel? = this.viewModel
                if (appViewModel != null) {
                    appViewModel.emitLoginRequired()
                }
            }
            3 -> {
                val editorViewModel = this.viewModel
                if (editorViewModel != null) {
                    editorViewModel.onDoneClicked()
                }
            }
        }
    }

    override fun executeBindings() {
        // Flags are copied and cleared under the same lock the setters use, so a bit set while
        // this pass runs is kept for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val editorViewModel = viewModel
        var summary: String? = null
        var titleRes = 0
        var loading: Boolean? = null
        var processing: Boolean? = null
        var isProcessing = false
        var firstBitmap: Bitmap? = null
        var isSaving = false
        var toolbarVisible: Boolean? = null
        var isToolbarVisible = false
        // Each flow block's mask is its own bit plus 0x80 and 0x400, so a new viewModel or a full
        // refresh rereads and re-registers the flow; with a null viewModel the registration
        // receives null and the value stays null.
        if ((dirtyFlags and 0x481L) != 0L) {
            val summaryState = editorViewModel?.summaryState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, summaryState)
            summary = summaryState?.value
        }
        if ((dirtyFlags and 0x482L) != 0L) {
            val titleState = editorViewModel?.titleState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, titleState)
            titleRes = safeUnbox(titleState?.value)
        }
        if ((dirtyFlags and 0x484L) != 0L) {
            val loadingState = editorViewModel?.loadingState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, loadingState)
            loading = loadingState?.value
        }
        // Bit 4 is in this mask too, because a loading change can alter loadingOrProcessing
        // computed below.
        if ((dirtyFlags and 0x48cL) != 0L) {
            val processingState = editorViewModel?.isProcessingState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, processingState)
            processing = processingState?.value
            isProcessing = safeUnbox(processing)
            // The loading state only has to be read when nothing is being processed
            dirtyFlags = dirtyFlags or if (isProcessing) 4096L else 2048L
        }
        if ((dirtyFlags and 0x490L) != 0L) {
            val firstBitmapState = editorViewModel?.firstBitmapState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, firstBitmapState)
            firstBitmap = firstBitmapState?.value
        }
        if ((dirtyFlags and 0x4a0L) != 0L) {
            val savingState = editorViewModel?.isSavingState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, savingState)
            isSaving = safeUnbox(savingState?.value)
        }
        if ((dirtyFlags and 0x4c0L) != 0L) {
            val toolbarVisibleState = editorViewModel?.toolbarVisibleState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, toolbarVisibleState)
            toolbarVisible = toolbarVisibleState?.value
            isToolbarVisible = safeUnbox(toolbarVisible)
            // The item count only has to be read while the toolbar is visible
            dirtyFlags = dirtyFlags or if (isToolbarVisible) 0x4000L else 8192L
        }
        // These two are plain properties, not registered flows: they are read only on a new
        // viewModel or a full refresh, and no change inside them marks a bit.
        val imageItems = if ((dirtyFlags and 0x480L) != 0L) editorViewModel?.imageItems else null
        val pageItems = if ((dirtyFlags and 0x480L) != 0L) editorViewModel?.pageItems else null
        var loadingOrProcessing = false
        // Runs only when the processing block found isProcessing false; for example, processing
        // false and loading true add 0x800 and make loadingOrProcessing true here, while
        // processing true adds 0x1000 instead, skips this read and sets it at the next step.
        if ((dirtyFlags and 0x800L) != 0L) {
            val loadingState = editorViewModel?.loadingState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, loadingState)
            // A null flow leaves loading as read earlier or null, which safeUnbox turns into
            // false.
            if (loadingState != null) {
                loading = loadingState.value
            }
            loadingOrProcessing = safeUnbox(loading)
        }
        var hasMultipleItems = false
        if ((dirtyFlags and 0x4000L) != 0L) {
            // A null viewModel or itemList counts as 0 items; 2 items give true and 1 gives false.
            val size = editorViewModel?.itemList?.size ?: 0
            hasMultipleItems = size > 1
        }
        // Outside the processing mask the value is dropped to false, and the visibility update
        // using it has the same mask, so those views keep their earlier state.
        if ((dirtyFlags and 0x48cL) != 0L) {
            if (isProcessing) {
                loadingOrProcessing = true
            }
        } else {
            loadingOrProcessing = false
        }
        // captionView is shown only when the toolbar block ran, the toolbar is visible and there
        // is more than one item.
        if ((dirtyFlags and 0x4c0L) == 0L || !isToolbarVisible) {
            hasMultipleItems = false
        }
        if ((dirtyFlags and 0x48cL) != 0L) {
            this.rootLayout.setVisibleOrGone(loadingOrProcessing)
            this.divider.setVisibleOrGone(loadingOrProcessing)
        }
        if ((dirtyFlags and 0x484L) != 0L) {
            // The nullable loading value is passed as read, including null.
            this.cropView.setVisibleOrGone(loading)
            this.secondImage.setVisibleOrGone(loading)
        }
        if ((dirtyFlags and 0x4c0L) != 0L) {
            this.firstImage.setVisibleOrGone(toolbarVisible)
            this.captionView.setVisibleOrGone(hasMultipleItems)
            this.pager.setVisibleOrGone(toolbarVisible)
        }
        // The callbacks never change, so they are attached only on a full refresh.
        if ((dirtyFlags and 0x400L) != 0L) {
            bindClickListener(this.firstImage, this.callbackTwo, null, null)
            bindClickListener(this.divider, this.callbackOne, null, null)
            bindClickListener(this.firstText, this.callbackThree, null, null)
        }
        if ((dirtyFlags and 0x488L) != 0L) {
            // These four views follow processing alone; loading does not affect them.
            this.thirdImage.setVisibleOrGone(processing)
            this.fourthImage.setVisibleOrGone(processing)
            this.photoEditorView.setVisibleOrGone(processing)
            this.secondText.setVisibleOrGone(processing)
        }
        if ((dirtyFlags and 0x481L) != 0L) {
            this.captionView.setText(summary)
        }
        if ((dirtyFlags and 0x490L) != 0L) {
            val editorView = this.photoEditorView
            // A null bitmap leaves whatever image the editor already shows.
            if (firstBitmap != null) {
                editorView.source.setImageBitmap(firstBitmap)
                editorView.source.setScaleType(ImageView.ScaleType.FIT_CENTER)
            }
        }
        if ((dirtyFlags and 0x480L) != 0L) {
            this.secondRecycler.setListItems(pageItems)
            val adapter = this.pager.adapter
            // Only build a new pager adapter when the attached one does not belong to the current state
            if (adapter != imageItems?.listAdapter || adapter !is EditorPagerAdapter || adapter.onDoubleTap != null || adapter.onTap != null || adapter.hasStableIds() || adapter.onPageSelected != null) {
                val container = SerializerRegistry.defaultSerializer!!
                // A null imageItems detaches the pager's adapter.
                if (imageItems == null) {
                    this.pager.adapter = null
                } else {
                    // The lifecycle owner is looked up from the pager, and this throws when none
                    // is found.
                    val lifecycleOwner = ViewLifecycleUtils.findLifecycleOwner(this.pager)
                        ?: throw IllegalStateException("Set argument after attaching on the activity or fragment. It\'s essential to prevent memory leak  ")
                    val pagerAdapter = EditorPagerAdapter(imageItems.items, container, null, lifecycleOwner)
                    pagerAdapter.setHasStableIds(false)
                    // Registers a PagerStateListener for this pager and imageItems with the
                    // lifecycle owner's detach callbacks.
                    ViewLifecycleUtils.addOnDetachListener(lifecycleOwner, PagerStateListener(this.pager, imageItems))
                    // Recording the adapter on imageItems lets the check above match it on later
                    // passes instead of building another.
                    imageItems.setListAdapter(pagerAdapter)
                    this.pager.adapter = pagerAdapter
                }
            }
        }
        if ((dirtyFlags and 0x4a0L) != 0L) {
            // The divider, which carries the dialog callback, is enabled only while isSaving is
            // true; a null saving value unboxes to false.
            this.divider.isEnabled = isSaving
        }
        if ((dirtyFlags and 0x482L) != 0L) {
            // titleRes is a resource id and is 0 when the view model, the flow or its value is
            // null.
            this.firstText.setText(titleRes)
        }
    }

    /**
     * Pending work is judged from this binding's own flags only.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags with 0x400 rather than ORing it in; every flow block's mask includes
     * 0x400, so the next pass rebinds all views and reattaches the callbacks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1024L
        }
        requestRebind()
    }

    companion object {
        /**
         * Maps four layout view ids to slots 14 to 17 of the array that mapBindings returns.
         */
        val viewIndexMap: SparseIntArray

        init {
            viewIndexMap = SparseIntArray().apply {
                put(2131362332, 14)
                put(2131362341, 15)
                put(2131362966, 16)
                put(2131363424, 17)
            }
        }
    }
}
