package app.core;

/**
 * Inference statistics as InferenceStatsEncoder writes them: the event they count, how many
 * there were and the duration statistics. No evidence beyond that encoder.
 */
public final class ReceiptViewModel {
    public final ReservationEventType logEventKey;
    public final Integer eventCount;
    public final Object inferenceDurationStats;

    public ReceiptViewModel(ReservationEventType logEventKey, Integer eventCount, Object inferenceDurationStats) {
        this.logEventKey = logEventKey;
        this.eventCount = eventCount;
        this.inferenceDurationStats = inferenceDurationStats;
    }
}
