package app.theme

/** Callback slot of the recommended-theme section; kind is the section's setting. */
class RecommendThemeBuilder(val kind: Int) {
    lateinit var _onThemeClick: (Any?) -> Unit
}
