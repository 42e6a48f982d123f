package app.review

/** Callback slot of the best-review section; kind is the section's setting. */
class BestTroubleReviewBuilder(val kind: Int) {
    lateinit var _onTitleClick: (Any?) -> Unit
}
