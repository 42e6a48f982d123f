package app.binding.listener

/** The bindings' refresh listener under the package some of them import it from. */
typealias RefreshListener = app.callback.RefreshListener
