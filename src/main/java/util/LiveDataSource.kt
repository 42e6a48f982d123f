package util

import androidx.lifecycle.LiveData

/**
 * A form input holder observed as the LiveData it already is (ForeignUserInfoUpdateFragment observes its
 * inputs through it). No evidence beyond that caller.
 */
fun <T> toLiveData(source: LiveData<T>): LiveData<T> = source
