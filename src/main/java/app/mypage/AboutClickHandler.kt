package app.mypage

/**
 * Clicks of the about screen's rows; [kind] picks the job: 0 is the language row, 1 the update
 * card of the version row.
 */
class AboutClickHandler(
    private val viewModel: AboutViewModel,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Asks the screen to open the language sheet for the current language, then clears the
            // channel so later observers don't replay it (as PreferredLanguageSaver does).
            0 -> {
                val channel = viewModel.statusLiveData
                channel.value = LanguageBottomsheetArgs(viewModel.preferences.getLanguageEnv().language)
                channel.value = null
            }
            // kind 1: no evidence beyond AboutViewModel's version row itemDecoration
            else -> Unit
        }
    }
}
