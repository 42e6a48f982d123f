package app.core

import context.TypeContext
import resolver.LazyAnnotations
import structure.AnnotationsOwner

/**
 * Binds the owner's annotations to this context; the flag is always false here.
 */
fun TypeContext.lazyAnnotations(annotationsOwner: AnnotationsOwner): LazyAnnotations = LazyAnnotations(
    this,
    annotationsOwner,
    false
)
