/*
 * Chooses a ValueRecord for a StateRecord by reusing the candidate when it already fits and
 * building a new record otherwise. A mutable candidate fits a dynamic state, and the state's
 * effective value is written into it. An immutable candidate fits a non-dynamic state whose set
 * value equals the candidate's own.
 */
package app.render.core

public abstract class StateRecordResolver(f: Function0<Any?>) {

    private val cachedValue = LazyValueHolder(f)

    abstract fun newRecord(value: Any?): StateRecord

    fun resolveRecord(state: StateRecord, candidate: ValueRecord): ValueRecord {
        var record: ValueRecord
        var result: ValueRecord? = null

        if (candidate is MutableValueRecord) {
            if (state.isDynamic) {
                result = candidate
                candidate.state.value = state.effectiveValue()
            }
        } else if (candidate is ImmutableValueRecord) {
            // A null raw value counts as set only when explicitNull is true. For example, if
            // rawValue is null and explicitNull is false, the candidate is never reused here.
            if ((state.explicitNull || state.rawValue != null) && !state.isDynamic) {
                val result2 = state.effectiveValue()
                if (result2 == candidate.value) {
                    result = candidate
                }
            }
        }
        if (result == null) {
            if (state.isDynamic) {
                var stateHolder = state.policy
                if (stateHolder == null) {
                    stateHolder = DevMenuToggleAction.defaultPolicy
                }
                record = MutableValueRecord(ListItemEvent.createState(state.rawValue, stateHolder))
            } else {
                val result2 = state.effectiveValue()
                record = ImmutableValueRecord(result2)
            }
            return record
        }
        return result!!
    }
}
