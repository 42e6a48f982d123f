/*
 * Provides static helpers that read styled attributes, preferring AppCompat resource loading and
 * falling back to the TypedArray's own value. They also test for a large font scale and do lenient
 * "%s" message formatting, which the precondition checks elsewhere in this package use. Each
 * helper works only from its arguments and keeps no state.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public abstract class ResourceUtils {
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        ColorStateList colorStateList;
        // The conditions short-circuit in order: missing attribute, zero resource id or a null
        // AppCompat result each skip to the TypedArray's own colour list. Otherwise the
        // AppCompat-loaded list is returned.
        return (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0 || (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) == null) ? typedArray.getColorStateList(i) : colorStateList;
    }

    public static ColorStateList getColorStateListFromValues(Context context, TintTypedArray attributes, int i) {
        int resourceId;
        ColorStateList colorStateList;
        // Presence and resource id are read from the wrapped TypedArray, but the fallback goes
        // through the TintTypedArray's own getColorStateList.
        TypedArray typedArray = attributes.getWrappedTypeArray();
        return (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0 || (colorStateList = AppCompatResources.getColorStateList(context, resourceId)) == null) ? attributes.getColorStateList(i) : colorStateList;
    }

    public static int getDimensionPixelSize(Context context, TypedArray typedArray, int i, int i2) {
        TypedValue typedValue = new TypedValue();
        // TypedValue type 2 is TYPE_ATTRIBUTE, a theme reference; any other type, or no value,
        // uses the plain dimension lookup with i2 as default.
        if (!typedArray.getValue(i, typedValue) || typedValue.type != 2) {
            return typedArray.getDimensionPixelSize(i, i2);
        }
        // Resolves the referenced attribute against the current theme as a one-entry array. The
        // temporary array is recycled once the size has been read.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, i2);
        obtainStyledAttributes.recycle();
        return dimensionPixelSize;
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        Drawable drawable;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            // Falls through to typedArray.getDrawable when the id is 0 or AppCompat returns null.
            if (resourceId != 0 && (drawable = AppCompatResources.getDrawable(context, resourceId)) != null) {
                return drawable;
            }
        }
        return typedArray.getDrawable(i);
    }

    public static boolean isLargeFontScale(Context context) {
        // The bound is inclusive, so a scale of exactly 1.3 counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Substitutes each "%s" with the next argument in order, never throwing over a bad argument.
     * The caller's array is overwritten with the string forms, so a passed array is changed in
     * place. For example, ("%s (%s) must be less than size (%s)", "index", 5, 3) gives "index (5)
     * must be less than size (3)", and ("a %s", 1, 2) gives "a 1 [2]".
     */
    public static String formatMessage(String str, Object... objArr) {
        int i = 0;
        int i2 = 0;
        while (true) {
            int i3 = objArr.length;
            if (i >= i3) {
                break;
            }
            Object obj = objArr[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String joinThree = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(joinThree), (Throwable) e);
                    obj = "<" + joinThree + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[i] = obj;
            i++;
        }
        // Sized as the template length plus 16 characters per argument; this is only an initial
        // capacity.
        StringBuilder sb = new StringBuilder(str.length() + (objArr.length * 16));
        int i4 = 0;
        int i5;
        while (true) {
            i5 = objArr.length;
            if (i4 >= i5) {
                break;
            }
            // Stops when either the arguments or the placeholders run out; ("%s and %s", "x")
            // leaves the second "%s" as literal text, giving "x and %s".
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) str, i2, indexOf);
            sb.append(objArr[i4]);
            // Skips past the two characters of the placeholder just consumed.
            i2 = indexOf + 2;
            i4++;
        }
        sb.append((CharSequence) str, i2, str.length());
        // arguments without a placeholder are appended in brackets
        if (i4 < i5) {
            sb.append(" [");
            sb.append(objArr[i4]);
            for (int i6 = i4 + 1; i6 < objArr.length; i6++) {
                sb.append(", ");
                sb.append(objArr[i6]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
