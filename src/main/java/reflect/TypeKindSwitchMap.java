/*
 * Fills, once when the class loads, a table indexed by PrimitiveType ordinal with case numbers 1
 * to 8 for BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG and DOUBLE. Because lookups go by ordinal,
 * a switch keeps working if the enum's order changes. Any ordinal not listed stays 0, and each
 * entry is set in its own try, so a NoSuchFieldError for one constant leaves the others in place.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

/**
 * Maps PrimitiveType ordinals to switch case labels.
 */
public abstract class TypeKindSwitchMap {
    public static final int[] $SwitchMap$types$TypeKind;

    static {
        int[] iArr = new int[PrimitiveType.values().length];
        try {
            iArr[PrimitiveType.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrimitiveType.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrimitiveType.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrimitiveType.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrimitiveType.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrimitiveType.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrimitiveType.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PrimitiveType.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$types$TypeKind = iArr;
    }
}
