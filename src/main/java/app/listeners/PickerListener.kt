package app.listeners

/**
 * Picker result listeners merged into one class; [kind] picks the job of each construction site.
 * WriteReviewFragment sets kinds 2 (photos picked) and 3 (picking cancelled) on its media picker and
 * kind 4 (a camera/gallery photo) on its image picker; none of them captures the screen, so they
 * have nothing to hand the result to: no evidence beyond those sites. The screen's photos arrive
 * through the photo editor's "photoEditComplete" result instead.
 */
class PickerListener(private val kind: Int) : (Any?) -> Unit, () -> Unit {
    override fun invoke(result: Any?) = Unit

    override fun invoke() = Unit
}
