/*
 * Bundles several unrelated no-argument actions behind one Function0. The arity given at
 * construction picks the branch, and that branch applies to target. The branches attach a layout
 * listener, flip a toggle, hash a map, read retention arguments, dismiss the main popup, page two
 * list view models and describe strictness settings. Each branch casts target to its own type, so
 * pairing an arity with the wrong target throws ClassCastException.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames as AnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor as RetentionAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper as TargetMapper
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument as EnumArgument
import app.coroutines.CoroutineLauncher as Launcher
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames as BuiltinNames
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue as EnumConstant
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention as RetentionKind
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassRef
import kotlin.reflect.jvm.internal.impl.name.Name as SimpleName
import ticket.ui.TicketListViewModel as SearchListViewModel
import ticket.ui.SearchNextPageTask
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings as StrictnessSettings
import app.templates.NextPageTask
import app.mypage.NotificationViewModel as TemplateListViewModel
import app.toggle.ToggleModel
import jalvitro.mobile.ui.MainActivity
import java.util.Arrays
import kotlin.Unit

class TaskRunner(@JvmField var target: Any?, val arity: Int) : Function0<Any?> {

    private val instance: Any? get() = target

    /**
     * This leaves target null, so it must be assigned before invoke, because every branch casts it
     * to a non-null type.
     */
    constructor(arity: Int) : this(null, arity)

    /**
     * An arity without its own branch throws.
     */
    override fun invoke(): Any? = when (arity) {
        0 -> {
            // If rootRef or the view it holds is null, nothing is registered and the branch still
            // returns Unit.
            val watcher = (instance as HomeViewModel).layoutWatcher
            (watcher.rootRef?.get() as RecyclerView?)?.let {
                it.getViewTreeObserver().addOnGlobalLayoutListener(watcher.layoutListener)
            }
            Unit
        }

        5 -> {
            val state = (instance as ToggleModel).toggle
            // Inverts the current value; unlike the layout branch this one returns null.
            state.value = state.value.not()
            null
        }

        28 -> {
            // Annotation-style hash: sum of (value hash xor name hash * 127), arrays by content.
            var hash = 0
            for ((key, value) in instance as Map<*, *>) {
                val name = key as String
                val valueHash = when (value) {
                    is BooleanArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is Array<*> -> Arrays.hashCode(value)
                    else -> value!!.hashCode()
                }
                // Example: an entry "a" to 1 gives "a".hashCode() 97, times 127 is 12319, and 1
                // xor 12319 is 12318. The sum wraps on Int overflow, and the order of entries
                // cannot change it.
                hash += valueHash xor (name.hashCode() * 127)
            }
            hash
        }

        2 -> {
            // The retention annotation's value map (the Retention entry as an enum constant, or
            // empty for an unknown entry) is computed by the library descriptor itself.
            (instance as RetentionAnnotation).allValueArguments
        }

        23 -> {
            (instance as MainActivity).apply {
                // The popup is hidden and the show_popup preference is stored before the event
                // fires.
                showPopup(false); mainViewModel().preferences.putBooleanPref("show_popup", true)
            }
            // A link kept until the popup was seen opens now (the main root's DeeplinkEvent collector).
            app.dialog.DeeplinkEvent.trigger(app.dialog.DeeplinkEvent)
            Unit
        }

        6 -> {
            val viewModel = instance as TemplateListViewModel
            // A missing pageable or next token becomes an empty string, which launches nothing, so
            // paging stops after the last page.
            val next = viewModel.pageable?.next ?: ""
            if (next.isNotEmpty()) {
                Launcher.launchWithDefaults(viewModel.viewModelScope, null, null, NextPageTask(viewModel, next, null), 3)
            }
            null
        }

        7 -> {
            val viewModel = instance as SearchListViewModel
            val next = viewModel.pageable?.next ?: ""
            if (next.isNotEmpty()) {
                // Same paging rule as arity 6, but with the search list view model and
                // SearchNextPageTask.
                Launcher.launchWithDefaults(viewModel.viewModelScope, null, null, SearchNextPageTask(viewModel, next, null), 3)
            }
            null
        }

        1 -> {
            val settings = instance as StrictnessSettings
            buildList {
                // The global level always comes first, then an under-migration entry only when
                // migrationLevel is set, then one "@key:level" per override. With neither of those
                // set, the array holds only the global description.
                add(settings.globalLevel.description)
                settings.migrationLevel?.let { add("under-migration:" + it.description) }
                for ((key, value) in settings.userDefinedLevelForSpecificAnnotation) {
                    add("@" + key + ":" + value.description)
                }
            }.toTypedArray()
        }

        else -> throw IllegalArgumentException("No branch for arity $arity")
    }
}
