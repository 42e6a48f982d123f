/*
 * Loading state with no fields, exposed as one shared static instance.
 */
package app.analyses.loading;

public final class EmptyAnalysisState extends LoadingState {
    public static final EmptyAnalysisState instance = new EmptyAnalysisState();
}
