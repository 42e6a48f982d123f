/*
 * Singleton validator; validate never returns, because it throws the exception
 * DialogHelper.failure creates from the value it receives.
 */
package app.core;

import app.navigation.DialogHelper;
import app.menu.delegate.ExceptionsKt;

public final class DescriptorStubE implements descriptor.Validator {
    public static final DescriptorStubE INSTANCE = new DescriptorStubE();

    static {
        // The deepest chain of its kind: eight withProperty(CollectionsChecks.class, …) levels
        // around SearchSection(1), each inner level tagged in turn from 2 up to 8 before the
        // outermost goes to build.
        ExceptionsKt.build(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, new SearchSection(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void validate(Object value, Object context) {
        throw DialogHelper.failure(value);
    }
}
