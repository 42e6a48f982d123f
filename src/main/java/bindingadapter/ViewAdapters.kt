package bindingadapter

import android.view.View
import app.binding.adapters.setVisibleOrGone

/**
 * The view binding adapters the event card binding (CellEventXlHorizontalBinding, cell_event_xl_horizontal)
 * calls by this object's name.
 */
object ViewAdapters {

    /** Shown or gone. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    /**
     * The space under the card's content, in pixels (the binding picks the dimension by whether the
     * review line shows). No evidence beyond CellEventXlHorizontalBinding of which side: the bottom padding.
     */
    @JvmStatic
    fun setSpacing(view: View, spacing: Int) =
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, spacing)
}

/**
 * The scrap animation of an event card (CellEventXlHorizontalBinding): the app's scrap binding
 * (app.binding.adapters.playScrapAnimation) as an extension of the animation view.
 */
fun com.airbnb.lottie.LottieAnimationView.playScrapAnimation(
    isScrap: Boolean,
    enableScrapAnim: Boolean,
    onClickScrap: (() -> Unit)?,
) = app.binding.adapters.playScrapAnimation(this, isScrap, enableScrapAnim, onClickScrap)
