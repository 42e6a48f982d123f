/*
 * Builds a lookup table at class load for switches on LoadState, sized to the number of its
 * constants and indexed by ordinal.
 */
package app.config;

import comparators.LoadState;

public abstract class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$state$LoadState;

    static {
        int[] switchMap = new int[LoadState.values().length];
        try {
            // Only index 0 gets 1; every other slot stays 0.
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$state$LoadState = switchMap;
    }
}
