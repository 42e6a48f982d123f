package app.variance;

import kotlin.reflect.KVariance;

public abstract class VarianceEnumSwitchMap {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    // Maps each variance ordinal to its branch number.
    static {
        // Sized to the enum's value count. Only ordinals 0 to 2 get branches; any others stay 0.
        int[] iArr = new int[KVariance.values().length];
        $EnumSwitchMapping$0 = iArr;
        iArr[0] = 1;
        $EnumSwitchMapping$0[1] = 2;
        $EnumSwitchMapping$0[2] = 3;
    }
}
