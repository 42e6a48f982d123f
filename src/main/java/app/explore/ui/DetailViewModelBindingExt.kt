package app.explore.ui

import app.list.DiffListManager

/**
 * The two lists of the theme detail screen under the names its binding (DetailScreenBinding) reads:
 * the vertical list of treatment sections and the horizontal tab chips.
 * No evidence beyond DetailScreenBinding (list orientations: listView vertical, detailList horizontal).
 */
val DetailViewModel.listItems: DiffListManager get() = sectionAdapter

val DetailViewModel.detailItems: DiffListManager get() = tabAdapter
