/*
 * A declaration counts as root exactly when its parent() returns null.
 */
package app.core

import declaration.Declaration

fun Declaration.isRoot() = parent() == null
