package adapter

import app.diff.DiffListAdapter

/** A list adapter of mixed rows: the tree's DiffListAdapter over Any (SearchBottomSheetViewModel). */
typealias DiffAdapter = DiffListAdapter<Any>
