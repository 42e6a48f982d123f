package app.ui.binding

import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/*
 * Star-projected observable types for bindings that cast an observed field without its value type
 * (the list-container bindings' onFieldChange and executeBindings).
 */
typealias AnyLiveData = LiveData<*>
typealias AnyMutableLiveData = MutableLiveData<*>
typealias AnyStateFlow = StateFlow<*>
