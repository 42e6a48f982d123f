package app.listbuilder

/**
 * A list under construction (the builder behind buildList): elements are added to it, and
 * [build] finishes it: from then on it is read-only and every change throws
 * UnsupportedOperationException. [initialCapacity] null means the default size.
 */
class InstalledApps<E>(initialCapacity: Int?) : ArrayList<E>(initialCapacity ?: 10) {
    private var isReadOnly = false

    /** Finishes the list and returns it, now read-only. */
    fun build(): InstalledApps<E> {
        isReadOnly = true
        return this
    }

    private fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    override fun add(element: E): Boolean { checkIsMutable(); return super.add(element) }
    override fun add(index: Int, element: E) { checkIsMutable(); super.add(index, element) }
    override fun addAll(elements: Collection<E>): Boolean { checkIsMutable(); return super.addAll(elements) }
    override fun addAll(index: Int, elements: Collection<E>): Boolean { checkIsMutable(); return super.addAll(index, elements) }
    override fun set(index: Int, element: E): E { checkIsMutable(); return super.set(index, element) }
    override fun removeAt(index: Int): E { checkIsMutable(); return super.removeAt(index) }
    override fun remove(element: E): Boolean { checkIsMutable(); return super.remove(element) }
    override fun removeAll(elements: Collection<E>): Boolean { checkIsMutable(); return super.removeAll(elements.toSet()) }
    override fun retainAll(elements: Collection<E>): Boolean { checkIsMutable(); return super.retainAll(elements.toSet()) }
    override fun clear() { checkIsMutable(); super.clear() }
}
