/*
 * Copies a screen's three counters onto a performance trace and logs a one-line summary of them.
 */
package app.ui.draw;

import com.google.firebase.perf.metrics.Trace;

import java.util.logging.LogManager;
import metrics.ScreenCounters;
import text.LongHashHelper;

/**
 * A helper class for managing screen performance traces.
 */
public abstract class ScreenTraceRecorder {
  public static final LogManager logger = LogManager.getInstance();

  /**
   * Only strictly positive counters are written as metrics, so a zero or negative counter leaves
   * the trace untouched. The summary line is built from all three values, whatever their sign.
   */
  public static void recordScreenTrace(Trace trace, ScreenCounters screenCounters) {
    if (screenCounters.firstMetric > 0) {
      trace.putMetric("", screenCounters.firstMetric);
    }
    if (screenCounters.secondMetric > 0) {
      trace.putMetric("", screenCounters.secondMetric);
    }
    if (screenCounters.thirdMetric > 0) {
      trace.putMetric("", screenCounters.thirdMetric);
    }
    StringBuilder traceInfo = new StringBuilder("Screen trace: ").append(trace.d)
      .append("");
    LongHashHelper.appendPair(traceInfo, screenCounters.firstMetric, "", screenCounters.secondMetric, "");
    traceInfo.append(screenCounters.thirdMetric);
    logger.log(traceInfo.toString());
  }
}
