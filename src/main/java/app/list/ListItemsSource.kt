package app.list

/** The item list a binding hands to its RecyclerView: the bindings name the tree's [DiffListManager] so. */
typealias ListItemsSource = DiffListManager
