package app.analyses.loading

/**
 * State of the face analysis on the loading screen: [EmptyAnalysisState] until a request fails,
 * then [ErrorState] with the failure.
 */
abstract class LoadingState
