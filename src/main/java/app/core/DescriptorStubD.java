/*
 * Singleton validator whose validate always throws the failure DialogHelper builds for the value.
 */
package app.core;

import app.navigation.DialogHelper;
import app.menu.delegate.ExceptionsKt;

public final class DescriptorStubD implements descriptor.Validator {
    public static final DescriptorStubD INSTANCE = new DescriptorStubD();

    static {
        // Four withProperty levels on CollectionsChecks wrap SearchSection(1), with tags 2, 3 and
        // 4 between them, and build takes the outermost.
        ExceptionsKt.build(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, new SearchSection(1)), 2)), 3)), 4)));
    }

    @Override
    public final void validate(Object value, Object context) {
        throw DialogHelper.failure(value);
    }
}
