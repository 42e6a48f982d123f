package app.core

import typechecker.KotlinTypePreparator
import typechecker.KotlinTypeRefiner
import typechecker.TypeSystemContext
import types.TypeCheckerContext

object TypeCheckerContexts {
    fun create(
        errorTypeEqualsToAnything: Boolean,
        allowedTypeVariable: Boolean = true,
        typeSystemContext: TypeSystemContext = TypeSystemContext.Default,
        kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default,
        kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
    ): TypeCheckerContext {
        // Passed by position, so the order must match the constructor; swapping the two Booleans
        // would still compile.
        return TypeCheckerContext(
            errorTypeEqualsToAnything,
            allowedTypeVariable,
            typeSystemContext,
            kotlinTypePreparator,
            kotlinTypeRefiner
        )
    }
}
