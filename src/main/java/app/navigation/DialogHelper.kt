package app.navigation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setUniformSpacing
import app.dialog.EventChannel
import app.dialog.MoveAction

/**
 * Opens a navigation destination (a screen or a dialog) by posting a [MoveAction] with the
 * destination id and its arguments on the given event channel; the screens collecting that
 * channel perform the navigation.
 */
object DialogHelper {

    /** Posts MoveAction(navId, bundle) on the channel without suspending the caller. */
    @JvmStatic
    fun navigate(navId: Int, bundle: Bundle?, channel: EventChannel) {
        channel.post(MoveAction(navId, bundle))
    }

    /** Same as [navigate], as the Java actions (ViewModelAction) name it. */
    @JvmStatic
    fun dispatch(navId: Int, bundle: Bundle?, channel: EventChannel) {
        navigate(navId, bundle, channel)
    }

    /** Same as [navigate]: dialogs are destinations of the navigation graph too. */
    @JvmStatic
    fun show(navId: Int, bundle: Bundle?, channel: EventChannel) {
        navigate(navId, bundle, channel)
    }

    /**
     * Binding helper (list, dimenRes, resView, extra): spaces the list's items by the dimension
     * [dimenRes] read from [resView]'s resources plus [extra] horizontally, 0 vertically.
     * No evidence beyond the bindings calling it with (list, dimen, list, 0f).
     */
    @JvmStatic
    fun applyDimension(view: View, dimenRes: Int, resView: View, extra: Float) {
        if (view is RecyclerView) {
            view.setUniformSpacing(resView.resources.getDimension(dimenRes) + extra, 0f)
        }
    }

    /**
     * Binding helper (view, dimenRes, resView, extra): pads [view] on all four sides by the
     * dimension [dimenRes] read from [resView]'s resources plus [extra].
     * No evidence beyond TextTemplateBinding calling it with (list, dimen, list, 0f).
     */
    @JvmStatic
    fun allPadding(view: View, dimenRes: Int, resView: View, extra: Float) {
        val padding = (resView.resources.getDimension(dimenRes) + extra).toInt()
        view.setPadding(padding, padding, padding, padding)
    }

    /**
     * Binding helper (list, dimenRes, resView, extra): spaces the list's items by the dimension
     * [dimenRes] read from [resView]'s resources plus [extra], as [applyDimension] does.
     * No evidence beyond FragmentCashHistoryBinding calling it with (tag list, dimen, tag list, 0f).
     */
    @JvmStatic
    fun addSpacingDecoration(view: View, dimenRes: Int, resView: View, extra: Float) =
        applyDimension(view, dimenRes, resView, extra)

    /**
     * The error an encoder that serves no type (app/core *MapEncoder) throws for [value]: the
     * firebase-encoders "no encoder" failure. No evidence beyond those encoders.
     */
    @JvmStatic
    fun errorFor(value: Any?): RuntimeException =
        com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + value?.javaClass?.canonicalName)

    /**
     * The error a validator that accepts nothing (app/core DescriptorStubA..E) throws for [value].
     * No evidence beyond those validators.
     */
    @JvmStatic
    fun failure(value: Any?): RuntimeException =
        IllegalArgumentException("No valid value of type " + value?.javaClass?.canonicalName)
}
