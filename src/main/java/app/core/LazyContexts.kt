package app.core

import annotations.Annotations
import context.TypeContext
import declaration.ContainingDeclaration
import owner.TypeParameterOwner
import params.LazyTypeParameterResolver

fun TypeContext.childContext(
    containingDeclaration: ContainingDeclaration,
    typeParameterOwner: TypeParameterOwner? = null,
): TypeContext = TypeContext(
    components,
    when {
        typeParameterOwner != null -> LazyTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0)
        else -> typeParameterResolver
    },
    lazy(LazyThreadSafetyMode.NONE) {
        defaultQualifiersFor(containingDeclaration)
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
