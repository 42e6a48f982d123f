/*
 * Returns new object arrays with two slots inserted or with one or two removed, leaving the input
 * as it is. Also builds a typed proxy and reads a five-bit field from an int.
 */
package util.arrays;

import kotlin.collections.ArraysKt;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public abstract class ArrayHelper {
    /**
     * i may range from 0 to length; for example, [a,b,c] with i=1 gives [a,x,y,b,c].
     */
    public static final Object[] insertTwo(final Object[] array, final int i, final Object obj, final Object obj2) {
        final Object[] array2 = new Object[array.length + 2];
        ArraysKt.copyInto(array, array2, 0, 0, i);
        ArraysKt.copyInto(array, array2, i + 2, i, array.length);
        array2[i] = obj;
        array2[i + 1] = obj2;
        return array2;
    }

    /**
     * For [a,b,c] and i=1, the tail copy yields [a,c]; an empty array makes the new length -1 and
     * throws NegativeArraySizeException.
     */
    public static final Object[] removeOneAt(final int i, final Object[] array) {
        final Object[] array2 = new Object[array.length - 1];
        ArraysKt.copyInto(array, array2, 0, 0, i);
        ArraysKt.copyInto(array, array2, i, i + 1, array.length);
        return array2;
    }

    public static final Object[] removeTwoAt(final int i, final Object[] array) {
        final Object[] array2 = new Object[array.length - 2];
        ArraysKt.copyInto(array, array2, 0, 0, i);
        ArraysKt.copyInto(array, array2, i, i + 2, array.length);
        return array2;
    }

    /**
     * clazz must be an interface; a null handler returns null instead of throwing.
     */
    public static Object createProxy(final Class clazz, final InvocationHandler h) {
        if (h == null) {
            return null;
        }
        final ClassLoader classLoader = ArrayHelper.class.getClassLoader();
        return clazz.cast(Proxy.newProxyInstance(classLoader, new Class[] { clazz }, h));
    }

    /**
     * The arithmetic shift and the mask keep bits n2 through n2+4, so the result is in 0..31; for
     * example, n=352 with n2=5 gives 11.
     */
    public static final int extractBitField(final int n, final int n2) {
        return n >> n2 & 0x1f;
    }
}
