// Stand-in for Firebase Performance (not served here): a named trace. A no-op timer: it keeps
// its start/stop times, metrics and attributes in fields and sends nothing.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.util.Timer;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    /** The trace's name. */
    public final String d;
    private final Map<String, Long> metrics = new HashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private Timer startTime;
    private Timer endTime;

    public Trace(String name) {
        this.d = name;
    }

    public String getName() {
        return d;
    }

    public void start() {
        if (startTime == null) startTime = new Timer();
    }

    public void stop() {
        if (startTime != null && endTime == null) endTime = new Timer();
    }

    /** Microseconds between start and stop; -1 before both happened. */
    public long getDurationMicros() {
        return startTime == null || endTime == null ? -1 : startTime.b(endTime);
    }

    public void putMetric(String name, long value) {
        metrics.put(name, value);
    }

    public void incrementMetric(String name, long by) {
        Long old = metrics.get(name);
        metrics.put(name, (old == null ? 0L : old) + by);
    }

    public long getLongMetric(String name) {
        Long value = metrics.get(name);
        return value == null ? 0L : value;
    }

    public void putAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
