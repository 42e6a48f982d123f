/*
 * Collects independent helpers for LiveData debouncing and combining, recursive file deletion,
 * Navigation lookups and guarded navigation, asset text reading and image compression.
 * throttleLiveData passes its job and last-input references to InputChangeHandler, which launches
 * delayedValueCoroutine, so those three pieces form one debounce path. The LiveData helpers call
 * MediatorLiveData.addSource, so they belong on the main thread.
 */
package app.imagepicker

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.compress.ImageCompressor
import app.core.renameToJpg
import app.logging.Logger2
import jalvitro.mobile.R
import jalvitro.mobile.model.component.InputModel
import java.io.File
import java.io.IOException
import android.os.Bundle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

object AppUtils {

    /**
     * The mediator publishes source's current value 100 ms after the last data change. For
     * example, changes at 0 and 60 ms cancel the first job and publish once, around 160 ms.
     */
    fun throttleLiveData(source: LiveData<InputModel>): MediatorLiveData<InputModel> {
        val scope = CoroutineScope(Dispatchers.Main)
        val delayMs = 100L
        var jobRef = Ref.ObjectRef<Job?>()
        val mediator = MediatorLiveData<InputModel>()
        var lastInput: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>().apply {
            element = ""
        }
        val handler = InputChangeHandler(lastInput, jobRef, scope, delayMs, mediator, source)
        mediator.addSource(source) { handler(it) }
        return mediator
    }

    /**
     * Each change of any source recomputes the whole result through onChanged. A LiveData listed
     * twice is added again with a new lambda, which addSource rejects with
     * IllegalArgumentException.
     */
    fun <T> observeAll(mediator: MediatorLiveData<T>, liveDatas: Array<out LiveData<*>>, onChanged: () -> T) {
        liveDatas.forEach { liveData ->
            mediator.addSource(liveData) { mediator.value = onChanged() }
        }
    }


    fun deleteRecursively(file: File) {
        if (file.exists()) {
            // listFiles is null for a plain file or on an I/O error, so that entry is deleted
            // directly. Directories are emptied depth-first because File.delete cannot remove a
            // non-empty one.
            val files = file.listFiles() ?: run { file.delete(); return }
            files.forEach {
                if (it.isDirectory) {
                    deleteRecursively(it)
                } else {
                    it.delete()
                }
                it.path
                Logger2.debug()
            }
            file.delete()
        } else {
            file.delete()
        }
    }

    fun getNavHostCurrentFragment(activity: FragmentActivity): Fragment {
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // The first child of the NavHostFragment is taken as the shown screen. An empty child list
        // throws IndexOutOfBoundsException, and a missing container fails the cast.
        val currentFragment = navHostFragment.childFragmentManager.fragments[0]
        return currentFragment
    }

    // Navigates only when the action exists and does not lead to the current destination, unless forced.
    fun navigateTo(navController: NavController, destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null, replaceCurrent:Boolean = false) {
        val destination = navController.currentDestination
        val action = destination?.getAction(destinationId) ?: navController.graph.getAction(destinationId)
        if(replaceCurrent){
            navController.navigate(destinationId, args, navOptions)
        } else if (action != null) {
            // Example: if the action leads to the screen already shown, takeIf yields its id and
            // navigation is skipped, so a repeated tap does not stack a duplicate.
            val currentDestination = navController.currentDestination?.id?.takeIf { it == action.destinationId }
            if (currentDestination == null) {
                navController.navigate(destinationId, args, navOptions)
            }
        }
    }

    fun readAssetText(context: Context, fileName: String): String? {
        return try {
            // use closes the stream, and a missing or unreadable asset returns null.
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    suspend fun compressFile(file: File?, context: Context): File {
        val compressedFile = ImageCompressor.compress(context, file) { }
        // The compressor gets an empty configuration block, and its file is returned through
        // renameToJpg.
        return compressedFile.renameToJpg()
    }

}
