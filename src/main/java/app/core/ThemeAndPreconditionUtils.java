/*
 * Provides theme attribute lookups that return null, a default or an exception when the attribute
 * is unset. It also has index precondition checks whose messages are built through
 * ResourceUtils.formatMessage. The check methods return nothing and signal failure only by
 * throwing IndexOutOfBoundsException, or IllegalArgumentException for a negative size.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeAndPreconditionUtils {
    public static TypedValue resolveThemeAttribute(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so the returned value is the final one; null means the
        // theme does not define the attribute.
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean getThemeBoolean(Context context, int i, boolean z) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(context, i);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; any other type, or an unset attribute, returns
        // the caller's default z.
        if (resolveThemeAttribute != null && resolveThemeAttribute.type == 18) {
            return resolveThemeAttribute.data != 0;
        }
        return z;
    }

    public static TypedValue getThemeAttributeOrThrow(Context context, int i, String str) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(context, i);
        if (resolveThemeAttribute != null) {
            return resolveThemeAttribute;
        }
        // The message names the requiring component from str and the attribute's resource name.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }

    public static void checkElementIndex(int i, int i2) {
        String format;
        // Valid indexes satisfy 0 <= i < size; for (5, 3) the message is "index (5) must be less
        // than size (3)". A negative index is reported before the size is checked, so (-1, -2)
        // still gives the negative-index message.
        if (i < 0 || i >= i2) {
            if (i >= 0) {
                if (i2 < 0) {
                    throw new IllegalArgumentException("negative size: " + i2);
                }
                format = ResourceUtils.formatMessage("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            } else {
                format = ResourceUtils.formatMessage("%s (%s) must not be negative", "index", i);
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    public static void checkPositionIndex(int i, int i2) {
        // Unlike element indexes, a position equal to the size is allowed, so (3, 3) passes.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionIndex(i, i2, "index"));
        }
    }

    public static void checkPositionIndexes(int i, int i2, int i3) {
        String format;
        // Requires 0 <= start <= end <= size. A bad start is reported first, then a bad end, and
        // only then the order; (2, 1, 5) gives "end index (1) must not be less than start index
        // (2)".
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                format = badPositionIndex(i, i3, "start index");
            } else {
                format = (i2 < 0 || i2 > i3) ? badPositionIndex(i2, i3, "end index") : ResourceUtils.formatMessage("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Returns the message and throws nothing unless the size is negative. A negative index is
     * checked first, so (-1, -3, "index") returns the negative-index text instead of throwing.
     */
    public static String badPositionIndex(int i, int i2, String str) {
        if (i < 0) {
            return ResourceUtils.formatMessage("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 >= 0) {
            return ResourceUtils.formatMessage("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        throw new IllegalArgumentException("negative size: " + i2);
    }
}
