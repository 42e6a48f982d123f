package reflect;

import types.TypeKind;

/**
 * Maps TypeKind ordinals to switch case labels.
 */
public abstract class TypeKindSwitchMap {
    public static final int[] $SwitchMap$types$TypeKind;

    static {
        // Sized by the enum's constant count, so every ordinal has a slot; kinds not listed keep
        // 0.
        int[] iArr = new int[TypeKind.values().length];
        // A constant missing at runtime raises NoSuchFieldError. Its slot stays 0, and a switch
        // takes the default branch.
        try {
            iArr[TypeKind.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TypeKind.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TypeKind.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TypeKind.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TypeKind.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TypeKind.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TypeKind.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TypeKind.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$types$TypeKind = iArr;
    }
}
