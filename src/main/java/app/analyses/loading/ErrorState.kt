/*
 * Loading state that carries the throwable which ended the analysis.
 */
package app.analyses.loading

data class ErrorState(val exception: Throwable) : LoadingState() {

    override fun toString(): String = "Error(exception=$exception)"
}
