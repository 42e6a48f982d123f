package app.lorvora

import binding.BindableItem

/**
 * Base of the IxviNix list rows: each row gives its own layout and binding variable id. Rows carry
 * no diff id, and their bindings run on the normal schedule rather than at once.
 */
abstract class AppbarBinding : BindableItem {
    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
