/*
 * Singleton validator whose validate never returns normally: it throws the exception
 * DialogHelper.failure makes from the value.
 */
package app.core;

import app.navigation.DialogHelper;
import app.menu.delegate.ExceptionsKt;

public final class DescriptorStubB implements descriptor.Validator {
    public static final DescriptorStubB INSTANCE = new DescriptorStubB();

    static {
        // Wraps SearchSection(1) in five withProperty levels on CollectionsChecks, tagging each
        // inner result with 2 up to 5 before it is passed to build.
        ExceptionsKt.build(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, ExceptionsKt.withTag(ExceptionsKt.withProperty(CollectionsChecks.class, new SearchSection(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void validate(Object value, Object context) {
        throw DialogHelper.failure(value);
    }
}
