/*
 * Builds, once when the class loads, a table indexed by KotlinClassHeader.Kind ordinal that gives
 * the case number a switch uses. Ordinals 2, 4, 5, 3, 0 and 1 map to 1 through 6 in that order,
 * and any other ordinal stays 0. Each write sits in its own try, so a NoSuchFieldError from one
 * entry leaves the others filled.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind;

/**
 * Maps SearchKind ordinals to switch case labels.
 */
public abstract class SearchKindSwitchMap {
    public static final int[] $SwitchMap$search$SearchKind;

    static {
        int[] iArr = new int[Kind.values().length];
        try {
            Kind.Companion companion = Kind.Companion;
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Kind.Companion companion = Kind.Companion;
            iArr[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Kind.Companion companion = Kind.Companion;
            iArr[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            Kind.Companion companion = Kind.Companion;
            iArr[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            Kind.Companion companion = Kind.Companion;
            iArr[0] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            Kind.Companion companion = Kind.Companion;
            iArr[1] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$search$SearchKind = iArr;
    }
}
