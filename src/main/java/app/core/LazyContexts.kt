/*
 * Derives new resolver contexts from an existing one. Each keeps the same components but picks the
 * type parameter resolver and default qualifiers for a nested scope. The qualifiers are computed
 * from annotations only when first read.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as TypeContext
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor as ContainingDeclaration
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner as TypeParameterOwner
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver as LazyTypeParameterResolver

fun TypeContext.childContext(
    containingDeclaration: ContainingDeclaration,
    typeParameterOwner: TypeParameterOwner? = null,
): TypeContext = TypeContext(
    components,
    when {
        // With an owner, a new resolver is built over this context with an index offset of 0;
        // without one, the parent's resolver is reused.
        typeParameterOwner != null -> LazyTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
        else -> typeParameterResolver
    },
    lazy(LazyThreadSafetyMode.NONE) {
        defaultQualifiersFor(containingDeclaration.annotations)
    }
)

fun TypeContext.withAnnotations(additionalAnnotations: Annotations): TypeContext =
    if (!additionalAnnotations.isEmpty()) TypeContext(
        components,
        typeParameterResolver,
        lazy(LazyThreadSafetyMode.NONE) {
            defaultQualifiersFor(additionalAnnotations)
        }
    ) else this
