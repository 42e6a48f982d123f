/*
 * Singleton validator; any call to validate throws the exception DialogHelper.failure builds from
 * the given value.
 */
package app.core;

import app.navigation.DialogHelper;
import app.menu.delegate.ExceptionsKt;

public final class DescriptorStubC implements descriptor.Validator {
    public static final DescriptorStubC INSTANCE = new DescriptorStubC();

    static {
        // Nests six withProperty(CollectionsChecks.class, …) levels around SearchSection(1), and
        // each inner level gets a tag from 2 up to 6 before build receives the outermost one.
        ExceptionsKt.build(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, new SearchSection(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void validate(Object value, Object context) {
        throw DialogHelper.failure(value);
    }
}
