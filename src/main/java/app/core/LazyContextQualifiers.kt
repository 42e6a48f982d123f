package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

/**
 * The default type qualifiers of [additionalAnnotations] in this context (LazyContexts): kotlin-reflect
 * ships its context helpers without Kotlin metadata, so they are reached as ContextKt statics.
 */
internal fun LazyJavaResolverContext.defaultQualifiersFor(additionalAnnotations: Annotations): JavaTypeQualifiersByElementType? =
    ContextKt.computeNewDefaultTypeQualifiers(this, additionalAnnotations)
