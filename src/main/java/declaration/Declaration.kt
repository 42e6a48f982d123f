package declaration

/**
 * A declaration nested in another; [parent] is null for the outermost one (the root).
 * No evidence beyond app/core/DeclarationUtils.kt.
 */
interface Declaration {
    fun parent(): Declaration?
}
