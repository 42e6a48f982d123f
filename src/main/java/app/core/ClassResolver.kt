/*
 * Looks up class descriptors in a Kotlin reflection module by walking a ClassId's relative name:
 * the first segment is found in the package's member scope, and each later segment in the previous
 * class's inner-classes scope. findClass narrows the result to a ClassDescriptor, and
 * getClassOrNotFound falls back to a NotFoundClasses entry when that lookup gives null.
 * resolveBoundValue separately turns an image size dimension into an Int bound.
 */
package app.core

import coil.size.Dimension.Pixels as FixedValue
import coil.size.Scale as ImageScale
import coil.size.Dimension as BankListContinuation
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation as LookupLocation
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name as PathUtils
import kotlin.reflect.jvm.internal.impl.resolve.ResolutionAnchorProviderKt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl as LazyPackageViewDescriptor

object ClassResolver {

    
    fun findClass(module: ModuleDescriptor, classId: ClassId): ClassDescriptor? {
        return findClassifier(module, classId) as? ClassDescriptor
    }

    
    fun findClassifier(module: ModuleDescriptor, classId: ClassId): ClassifierDescriptor? {
        // Fails for any module that provides this capability
        if (ResolutionAnchorProviderKt.getResolutionAnchorIfAny(module) != null) {
            throw ClassCastException()
        }

        val relativeClassName = classId.relativeClassName
        val pathSegments = relativeClassName.pathSegments()

        // The cast requires getPackage to return the lazy implementation; any other package view
        // type throws ClassCastException here.
        val packageView = module.getPackage(classId.packageFqName) as LazyPackageViewDescriptor
        val firstSegment: PathUtils = pathSegments.first()
        var result = packageView.memberScope.getContributedClassifier(
            firstSegment, LookupLocation.FROM_DESERIALIZATION
        ) ?: return null

        // For Outer.Inner.Leaf, Outer is found in the package, then Inner inside Outer, then Leaf
        // inside Inner. A miss at any step returns null, and with two or more segments every step,
        // including the last, must be a ClassDescriptor, while a single segment may return any
        // classifier.
        for (i in 1 until pathSegments.size) {
            result = (result as? ClassDescriptor)?.unsubstitutedInnerClassesScope?.getContributedClassifier(
                pathSegments[i], LookupLocation.FROM_DESERIALIZATION
            ) as? ClassDescriptor ?: return null
        }

        return result
    }

    
    fun getClassOrNotFound(module: ModuleDescriptor, classId: ClassId, notFoundClasses: NotFoundClasses): ClassDescriptor {
        // The list holds one zero per class in the nesting chain from classId out to its top-level
        // class, so A.B.C gives three zeros.
        return findClass(module, classId) ?: notFoundClasses.getClass(
            classId,
            generateSequence(classId) { it.outerClassId }.map { 0 }.toList()
        )
    }

    
    /**
     * A Pixels dimension returns its px count; any other dimension maps to Int.MAX_VALUE under FIT
     * and Int.MIN_VALUE under FILL.
     */
    fun resolveBoundValue(boundValue: BankListContinuation, which: ImageScale): Int =
        when (boundValue) {
            is FixedValue -> boundValue.px
            else -> when (which) {
                ImageScale.FIT -> Int.MAX_VALUE
                ImageScale.FILL -> Int.MIN_VALUE
            }
        }
}
