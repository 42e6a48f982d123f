/*
 * Immutable value pairing a pager position with a refresh flag, compared and hashed field by
 * field.
 */
package app.search2;

public final class ViewPagerUiState {
    public final int position;
    public final boolean refresh;

    /**
     * The parameters come refresh first and position second, so callers must pass the flag first.
     */
    public ViewPagerUiState(boolean refresh, int position) {
        this.refresh = refresh;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewPagerUiState)) {
            return false;
        }
        ViewPagerUiState viewPagerUiState = (ViewPagerUiState) other;
        return this.refresh == viewPagerUiState.refresh && this.position == viewPagerUiState.position;
    }

    @Override
    public final int hashCode() {
        // Example: refresh true and position 2 give 1231 * 31 + 2 = 38163.
        return Integer.hashCode(this.position) + (Boolean.hashCode(this.refresh) * 31);
    }

    @Override
    public final String toString() {
        return "ViewPagerUiState(refresh=" + this.refresh + ", position=" + this.position + ")";
    }
}
