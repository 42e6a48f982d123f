// Stand-in for the Antonio RecyclerView library (not served here): the marker type of the
// models its lists show.
package io.github.lannelix.antonio.core

interface AntonioModel
