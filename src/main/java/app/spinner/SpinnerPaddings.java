/*
 * Mutable holder of four padding values, all starting at zero, with value-based equality, hashing
 * and a readable string form.
 */
package app.spinner;

import app.hash.HashCombiner;

public final class SpinnerPaddings {
    public int top;
    public int start;
    public int end;
    public int bottom;

    public SpinnerPaddings() {
        this.top = 0;
        this.start = 0;
        this.end = 0;
        this.bottom = 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal only when all four fields match. Identity is checked first, and
        // null or any other type gives false because instanceof fails.
        if (this == other) {
            return true;
        } else if (!(other instanceof SpinnerPaddings)) {
            return false;
        } else {
            SpinnerPaddings paddings = (SpinnerPaddings)other;
            if (this.top != paddings.top) {
                return false;
            } else if (this.start != paddings.start) {
                return false;
            } else if (this.end != paddings.end) {
                return false;
            } else {
                return this.bottom == paddings.bottom;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts from top times 31, folds in start and then end through HashCombiner with
        // 31 passed each time, and finally adds bottom. Equal paddings therefore hash alike.
        int result = Integer.hashCode(this.top) * 31;
        int result1 = HashCombiner.combine(this.start, result, 31);
        result1 = HashCombiner.combine(this.end, result1, 31);
        return Integer.hashCode(this.bottom) + result1;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PowerSpinnerPaddings(top=").append(this.top).append(", start=").append(this.start)
                .append(", end=").append(this.end).append(", bottom=").append(this.bottom).append(')').toString();
    }
}
