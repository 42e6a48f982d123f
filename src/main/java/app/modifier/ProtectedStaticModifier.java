package app.modifier;

import wf.h0_2;
import wf.l0_2;

public final class ProtectedStaticModifier extends l0_2 {
    public static final ProtectedStaticModifier PROTECTED_STATIC = new ProtectedStaticModifier("protected_static", true);

    public ProtectedStaticModifier(String name, boolean publicApi) {
        super(name, publicApi);
    }

    @Override
    public final String b() {
        // Renders as plain "protected", and the static part appears only inside a block comment.
        return "protected/*protected static*/";
    }

    @Override
    public final l0_2 c() {
        return h0_2.c;
    }
}
