/*
 * Builds a type-checker state from the reflection library by forwarding all five arguments to
 * createClassicTypeCheckerState. The defaults pick the library's simple classic type system
 * context and its default preparator and refiner singletons, so a caller can pass only
 * errorTypeEqualsToAnything.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext as TypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState as TypeCheckerContext
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

object TypeCheckerContexts {
    fun create(
        errorTypeEqualsToAnything: Boolean,
        allowedTypeVariable: Boolean = true,
        typeSystemContext: TypeSystemContext = SimpleClassicTypeSystemContext.INSTANCE,
        kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default.INSTANCE,
        kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default.INSTANCE
    ): TypeCheckerContext {
        // Arguments go by position, so swapping the two booleans would still compile but would
        // change how the checker behaves.
        return ClassicTypeCheckerStateKt.createClassicTypeCheckerState(
            errorTypeEqualsToAnything,
            allowedTypeVariable,
            typeSystemContext,
            kotlinTypePreparator,
            kotlinTypeRefiner
        )
    }
}
