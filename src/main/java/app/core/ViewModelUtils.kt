/*
 * Creates view models by reflection and opens the login bottom sheet. createViewModel needs an
 * accessible no-argument constructor and rethrows the listed reflective failures as
 * RuntimeException naming the class. showLoginDialog passes the background resource and login type
 * to the sheet through its arguments bundle and hands the sheet the caller's callback.
 */
package app.core

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import app.dialog.LoginType
import app.delegate.TextCompatHelper
import app.login.LoginBottomSheet

object ViewModelUtils {
    fun createViewModel(modelClass: Class<out ViewModel>): ViewModel {
        return try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }

    }

    fun showLoginDialog(
        fragmentManager: FragmentManager,
        backgroundRes: Int,
        loginType: LoginType,
        targetFragment: TextCompatHelper?
    ) {
        val tag = "MainActivity"
        // Checking the tag first keeps a repeat call from stacking a second sheet while one with
        // this tag is still attached.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val dialogFragment = LoginBottomSheet()
            dialogFragment.arguments = bundleOf(
                "EXTRA_LOGIN_BACKGROUND_RES" to backgroundRes,
                "EXTRA_LOGIN_TYPE" to loginType
            )
            // targetFragment may be null; it is stored as given.
            dialogFragment.resultCallback = targetFragment
            dialogFragment.show(fragmentManager, tag)
        }
    }
}
