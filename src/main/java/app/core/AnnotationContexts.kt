/*
 * Adds an extension that wraps a Java annotation owner in lazily resolved annotations bound to the
 * receiving resolver context.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as TypeContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations as LazyAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner as AnnotationsOwner

/**
 * The third constructor argument is always false here.
 */
fun TypeContext.lazyAnnotations(annotationsOwner: AnnotationsOwner): LazyAnnotations = LazyAnnotations(
    this,
    annotationsOwner,
    false
)
