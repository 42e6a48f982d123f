// Stand-in for Firebase Performance (not served here): a timer. It remembers when it was
// started (wall clock micros in field a, monotonic nanos in field b); a() gives the micros
// elapsed since then. No trace is sent anywhere.
package com.google.firebase.perf.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

public class Timer implements Parcelable {
    /** Wall-clock start, in microseconds since the epoch. */
    public long a;
    /** Monotonic start, in nanoseconds (System.nanoTime). */
    public long b;

    public Timer() {
        d();
    }

    public Timer(long epochMicros, long nanoTime) {
        this.a = epochMicros;
        this.b = nanoTime;
    }

    /** Restarts the timer now. */
    public void d() {
        this.a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.b = System.nanoTime();
    }

    /** Microseconds elapsed since the start. */
    public long a() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - this.b);
    }

    /** Microseconds from this timer's start to [end]'s start. */
    public long b(Timer end) {
        return TimeUnit.NANOSECONDS.toMicros(end.b - this.b);
    }

    /** Wall-clock micros now, as seen from this timer's start. */
    public long c() {
        return this.a + a();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeLong(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Timer> CREATOR = new Parcelable.Creator<Timer>() {
        @Override
        public Timer createFromParcel(Parcel source) {
            return new Timer(source.readLong(), source.readLong());
        }

        @Override
        public Timer[] newArray(int size) {
            return new Timer[size];
        }
    };
}
