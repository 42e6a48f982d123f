package app.core;

/**
 * The error code of a detection event, written by DetectionEventEncoder under its number.
 * No evidence beyond that encoder.
 */
public final class DetectorErrorCode {
    public final int number;

    public DetectorErrorCode(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return String.valueOf(number);
    }
}
