package app.main

/**
 * The kinds of MainDialogViewEvent; FINISH_AFFINITY (close the app's task) is its default kind.
 * No evidence beyond MainDialogViewEvent for other kinds.
 */
enum class GetSummaryUseCase {
    FINISH_AFFINITY
}
