/*
 * Provides an abstract callback reporting a font failure reason or a retrieved Typeface, with a
 * static equality helper where two nulls compare equal.
 */
package app.core;

import android.graphics.Typeface;

public abstract class ResourceFontCallback {
    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fromXml);

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
