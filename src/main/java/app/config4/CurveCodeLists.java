/*
 * Holds two fixed lists of six integer codes each, exposed as public constants for other code to
 * read.
 */
package app.config4;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class CurveCodeLists {
    public static final List primaryCodes = CollectionsKt.listOf(new Integer[]{33, 160, 158, 133, 153, 144});
    public static final List secondaryCodes = CollectionsKt.listOf(new Integer[]{263, 387, 385, 362, 380, 373});
}
