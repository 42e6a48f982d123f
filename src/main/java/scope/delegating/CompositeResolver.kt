/*
 * Joins a list of resolvers into one. The collect methods pass the same result list to each
 * resolver in list order, so later resolvers append after earlier ones. The name methods
 * concatenate each resolver's names into a new ArrayList. filterProperty chains the resolvers,
 * feeding each one the previous output. Each element is cast to MemberScopeResolver only when a
 * method runs, so a wrong element type fails with ClassCastException at call time rather than at
 * construction.
 */
package scope.delegating

import builders.InstalledApps
import descriptors.ClassDescriptor
import app.coroutines.CoroutineLauncher
import app.ui.binding.AppBarBinding
import androidx.core.graphics.PathUtils
import resolve.TypeContext

// Passes every call on to each wrapped resolver in turn.
class CompositeResolver(val scopes: List<Any>) : MemberScopeResolver {

    override fun collectNestedClassNames(
        thisDescriptor: ClassDescriptor,
        result: ArrayList<Any>,
        c: TypeContext
    ) {
        // An empty scopes list leaves result unchanged.
        for (scope in scopes) {
            (scope as MemberScopeResolver).collectNestedClassNames(thisDescriptor, result, c)
        }
    }

    override fun collectFunctions(
        thisDescriptor: ClassDescriptor,
        name: PathUtils,
        result: ArrayList<Any>,
        c: TypeContext
    ) {
        for (scope in scopes) {
            (scope as MemberScopeResolver).collectFunctions(thisDescriptor, name, result, c)
        }
    }

    override fun collectProperties(
        thisDescriptor: ClassDescriptor,
        name: PathUtils,
        result: InstalledApps,
        c: TypeContext
    ) {
        for (scope in scopes) {
            (scope as MemberScopeResolver).collectProperties(thisDescriptor, name, result, c)
        }
    }

    override fun collectConstructors(
        thisDescriptor: AppBarBinding,
        name: PathUtils,
        result: ArrayList<Any>,
        c: TypeContext
    ) {
        for (scope in scopes) {
            (scope as MemberScopeResolver).collectConstructors(thisDescriptor, name, result, c)
        }
    }

    override fun getFunctionNames(
        thisDescriptor: ClassDescriptor,
        c: TypeContext
    ): ArrayList<Any> {
        // Duplicates are kept, so a name reported by two resolvers appears twice, in scopes order.
        return scopes.flatMapTo(ArrayList()) { scope ->
            (scope as MemberScopeResolver).getFunctionNames(thisDescriptor, c)
        }
    }

    override fun getPropertyNames(
        thisDescriptor: ClassDescriptor,
        c: TypeContext
    ): ArrayList<Any> {
        return scopes.flatMapTo(ArrayList()) { scope ->
            (scope as MemberScopeResolver).getPropertyNames(thisDescriptor, c)
        }
    }

    override fun getConstructorNames(
        thisDescriptor: AppBarBinding,
        c: TypeContext
    ): ArrayList<Any> {
        return scopes.flatMapTo(ArrayList()) { scope ->
            (scope as MemberScopeResolver).getConstructorNames(thisDescriptor, c)
        }
    }

    override fun filterProperty(
        thisDescriptor: ClassDescriptor,
        propertyDescriptor: CoroutineLauncher,
        c: TypeContext
    ): CoroutineLauncher {
        // With no resolvers, propertyDescriptor is returned as is.
        var filteredDescriptor: CoroutineLauncher = propertyDescriptor
        for (scope in scopes) {
            // With resolvers A then B, the result is B.filterProperty(A.filterProperty(p)), so
            // order changes the outcome.
            filteredDescriptor = (scope as MemberScopeResolver).filterProperty(thisDescriptor, filteredDescriptor, c)
        }
        return filteredDescriptor
    }
}
