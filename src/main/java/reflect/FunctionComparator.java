package reflect;

import config.ConfigEntry;
import descriptors.DescriptorUtils;

import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class FunctionComparator implements Function2 {
    public static final FunctionComparator INSTANCE = new FunctionComparator();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfigEntry configEntry = (ConfigEntry) obj;
        ConfigEntry configEntry2 = (ConfigEntry) obj2;
        Regex pattern = BankListContinuation.PATTERN;
        Integer numCompareDescriptors = DescriptorUtils.compareDescriptors(configEntry, configEntry2);
        // A null comparison result counts as 0, so such entries compare equal. The int is boxed to
        // satisfy Function2.
        return numCompareDescriptors != null ? numCompareDescriptors.intValue() : 0;
    }
}
