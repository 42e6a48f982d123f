/*
 * Loads the image at a TermsViewModel's urlState for imageView, alongside the button and text view
 * that ButtonBinding receives from slots 4 and 5. setVariable and setModel both go through
 * setViewModel, which sets bit 0x2. executeBindings registers urlState under local field 0, so
 * each new URL reaches onFieldChange as bit 0x1. A non-empty URL starts a Glide bitmap request
 * that carries an AspectRatioRequestListener for the view.
 */
package app.ui.binding

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import androidx.databinding.ViewDataBindingKtx as s_2
import kotlinx.coroutines.flow.StateFlow
import app.image.AspectRatioRequestListener
import attribution.TermsViewModel
import jalvitro.mobile.designsystem.button.DesignButton
import com.bumptech.glide.Glide

/**
 * Binds a TermsViewModel's urlState to imageView. Dirty bits: 0x1 means urlState changed, 0x2
 * means the view model was replaced, and 0x4 is set by invalidateAll(). executeBindings() rebinds when any of them (mask
 * 0x7) is set.
 */
public class ImageButtonBinding private constructor(
    component: DataBindingComponent?,
    view: View?,
    os: Array<Any?>
) : ButtonBinding(component, view, os[4] as DesignButton, os[5] as AppCompatTextView) {

    /**
     * Starts with every bit set. The invalidateAll() call in init then narrows it to 0x4 before any binding
     * runs.
     */
    public var mDirtyFlags: Long = -1L
    public val imageView: AppCompatImageView

    init {
        (os[0] as ConstraintLayout).setTag(null)
        this.imageView = os[1] as AppCompatImageView
        this.imageView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings fills six slots: index 0 is the root, index 1 is the image view, and indices 2
     * to 5 are found through viewIdMap.
     */
    constructor(component: DataBindingComponent?, view: View?) : this(component, view, p_2.mapBindings(component, view, 6, null, viewIdMap))

    public override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelUrlState(o as StateFlow<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 counts as a new URL; any other id returns false and leaves the flags
     * untouched.
     */
    private fun onChangeViewModelUrlState(fieldCallbackGroup: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            setViewModel(value as TermsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Routing the base setter through setViewModel means both entry points set bit 0x2, notify
     * variable 53 and request a rebind.
     */
    public override fun setModel(model: TermsViewModel?) = setViewModel(model)

    public fun setViewModel(viewModel: TermsViewModel?) {
        this.model = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: TermsViewModel? = model
        var viewModelUrlStateGetValue: String? = null
        if ((dirtyFlags and 0x7L) != 0L) {
            val viewModelUrlState = viewModel?.urlState
            // Registering on each pass points local field 0 at the current model's flow; with no
            // model the registration receives null.
            s_2.updateStateFlowRegistration(this, 0, viewModelUrlState)

            if (viewModelUrlState != null) {
                viewModelUrlStateGetValue = viewModelUrlState.value
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            val imageView = this.imageView
            // A null or empty URL starts no request and leaves imageView showing whatever it
            // already had.
            if (viewModelUrlStateGetValue != null && viewModelUrlStateGetValue.length != 0) {
                // The request is submitted with no target view, so Glide does not place the bitmap
                // into imageView itself; the loaded bitmap reaches the listener.
                val request = Glide.with(imageView)
                        .asBitmap()
                        .load(viewModelUrlStateGetValue)
                        .listener(AspectRatioRequestListener(imageView))
                // the future target also acts as the request listener
                request.submit()
            }
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings().
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    companion object {
        public val viewIdMap: SparseIntArray = SparseIntArray()

        init {
            // These pick slots 2 to 5; slots 4 and 5 become the button and text view passed to
            // ButtonBinding.
            viewIdMap.put(jalvitro.mobile.R.id.tvTitle, 2)
            viewIdMap.put(jalvitro.mobile.R.id.scroll_view, 3)
            viewIdMap.put(2131362089, 4)
            viewIdMap.put(jalvitro.mobile.R.id.supText, 5)
        }
    }
}
