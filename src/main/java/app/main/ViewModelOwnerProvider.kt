/*
 * Supplies one view model piece of the activity on demand, chosen by switchIndex. A value of 1
 * gives the store, 0 gives the default factory, and any other value gives the default creation
 * extras.
 */
package app.main

import jalvitro.mobile.ui.MainActivity

class ViewModelOwnerProvider(private val activity: MainActivity, private val switchIndex: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (switchIndex) {
            1 -> activity.viewModelStore
            0 -> activity.defaultViewModelProviderFactory
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
