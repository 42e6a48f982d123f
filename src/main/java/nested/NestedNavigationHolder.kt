package nested

/**
 * Marks a fragment that sits in a tab's navigation host as a nested screen on top of the tab's own
 * screen; the main root pops such screens when a tab is (re)selected.
 */
interface NestedNavigationHolder
