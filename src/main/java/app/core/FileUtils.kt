/*
 * Holds two unrelated groups of helpers: a recursive delete over an okio FileSystem, and class
 * lookups over Kotlin reflection descriptors. deleteRecursively empties a directory depth-first.
 * getContainingClass climbs the declaration tree to the classifier declared directly in a package.
 * resolveClassByFqName resolves a qualified name as a top-level class, or else as an inner class
 * of the class named by its parent.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation as LookupLocation
import okio.FileSystem
import okio.Path
import kotlin.reflect.jvm.internal.impl.name.FqName as FilePath
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl as LazyPackageViewDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl

object FileUtils {
    
    /**
     * Deletes only the children of path, not path itself, and a missing path counts as already
     * empty. A failure on one entry does not stop the loop; the first IOException is rethrown
     * after every entry has been tried.
     */
    fun deleteRecursively(fileSystem: FileSystem, path: Path) {
        val sources: List<Path> = try {
            fileSystem.list(path)
        } catch (e: FileNotFoundException) {
            return
        }
        var firstException: IOException? = null
        for (source in sources) {
            try {
                if (fileSystem.metadata(source).isDirectory) {
                    // Subdirectories are emptied first, because deleting a non-empty directory
                    // fails.
                    deleteRecursively(fileSystem, source)
                }
                fileSystem.delete(source)
            } catch (e: IOException) {
                if (firstException == null) {
                    firstException = e
                }
            }
        }
        if (firstException != null) {
            throw firstException
        }
    }

    
    /**
     * Walks outward until the container's own container is a package fragment, and returns that
     * top-level container as a classifier, or null. For a method in Inner nested in Outer the
     * result is Outer, while a top-level function or a package fragment gives null.
     */
    fun getContainingClass(containingDeclaration: DeclarationDescriptor): ClassifierDescriptor? {
        val container = containingDeclaration.containingDeclaration ?: return null
        return if (containingDeclaration !is PackageFragmentDescriptor) {
            if (container.containingDeclaration !is PackageFragmentDescriptor) {
                getContainingClass(container)
            } else {
                container as? ClassifierDescriptor
            }
        } else {
            null
        }
    }

    
    fun resolveClassByFqName(
        moduleDescriptor: ModuleDescriptorImpl,
        fqName: FilePath,
    ): ClassDescriptor? {
        // The root name has no short name or parent, so it resolves to nothing, and it also ends
        // the recursion below.
        if (fqName.isRoot) return null

        val memberName = fqName.shortName()

        val packageDescriptor = moduleDescriptor.getPackage(fqName.parent()) as LazyPackageViewDescriptor
        val primaryClassifier = packageDescriptor
            .memberScope
            .getContributedClassifier(memberName, LookupLocation.FROM_BUILTINS)

        if (primaryClassifier is ClassDescriptor) {
            return primaryClassifier
        }

        // Otherwise the parent name is tried as a class, recursively: a.b.Outer.Inner first fails
        // as Inner in package a.b.Outer, then Outer is found in package a.b and Inner is looked up
        // among its inner classes.
        val parentClass: ClassDescriptor? = resolveClassByFqName(moduleDescriptor, fqName.parent())
        return parentClass
            ?.unsubstitutedInnerClassesScope
            ?.getContributedClassifier(memberName, LookupLocation.FROM_BUILTINS) as? ClassDescriptor
    }
}
