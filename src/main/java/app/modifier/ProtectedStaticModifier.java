/*
 * A Kotlin reflection visibility named protected_static and flagged as public API. It renders as
 * protected followed by a protected-static marker comment, and normalizes to plain Protected.
 * PROTECTED_STATIC is the shared instance.
 */
package app.modifier;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticModifier extends Visibility {
    public static final ProtectedStaticModifier PROTECTED_STATIC = new ProtectedStaticModifier("protected_static", true);

    public ProtectedStaticModifier(String name, boolean publicApi) {
        super(name, publicApi);
    }

    @Override
    public final String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }
}
