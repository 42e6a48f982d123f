package app.core;

/**
 * One detection event as DetectionEventEncoder writes it: its error code and whether it came
 * from a cold call. No evidence beyond that encoder.
 */
public final class ReservationEventType {
    public final DetectorErrorCode errorCode;
    public final Boolean isColdCall;

    public ReservationEventType(DetectorErrorCode errorCode, Boolean isColdCall) {
        this.errorCode = errorCode;
        this.isColdCall = isColdCall;
    }
}
