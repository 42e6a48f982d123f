/*
 * Singleton validator whose validate always throws whatever DialogHelper.failure builds from the
 * value.
 */
package app.core;

import app.navigation.DialogHelper;
import app.menu.delegate.ExceptionsKt;

public final class DescriptorStubA implements descriptor.Validator {
    public static final DescriptorStubA INSTANCE = new DescriptorStubA();

    static {
        // Builds a chain of three withProperty levels on CollectionsChecks around
        // SearchSection(1), with tags 2 and 3 between them.
        ExceptionsKt.build(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, new SearchSection(1)), 2)), 3)));
    }

    @Override
    public final void validate(Object value, Object context) {
        throw DialogHelper.failure(value);
    }
}
