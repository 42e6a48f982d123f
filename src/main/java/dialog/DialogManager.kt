/*
 * Shows modal dialogs built from data-binding layouts and keeps each shown one in activeDialogs,
 * paired with its ActionType key. Each show method returns early if a dialog with the same key is
 * already tracked. Otherwise it inflates a layout, passes the root view to showDialog and binds
 * text values and listener objects into the binding. showDialog makes the dialog non-cancelable,
 * attaches a kind-0 DismissListener, shows it and records the pair, which the listener removes
 * again on dismiss. dismissByKey and dismissSafely close tracked dialogs and report any error from
 * closing instead of throwing it.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog as h_2
import androidx.databinding.DataBindingUtil
import app.dialog.ActionType
import app.dialog.OneButton
import app.dialog.Permission
import app.dialog.TitleContents
import app.dialog.TwoButtonAction
import app.dialog.UpdateAction
import app.main.FinishOrToggleAction
import app.main.MainStartupAction
import app.support2.AbstractLogger
import app.ui.actions.TaskRunner
import app.ui.binding.AbstractFrameBinding
import app.ui.binding.DialogAppUpdateBinding
import app.ui.binding.ConsultationActionBinding
import app.ui.binding.FrameTextsBinding
import app.ui.binding.MessageBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger

object DialogManager {

    /**
     * Entries are added after show and removed by DismissListener on dismiss. That removal is what
     * lets the duplicate guards open a key again.
     * A confirm tap (DialogCallbackListener) removes its dialog's entry before its callback runs, so
     * the callback can open the same key again.
     */
    val activeDialogs = mutableSetOf<Pair<ActionType, h_2>>()

    /**
     * With ignoreException false, closes only the first matching tracked dialog. With true, it
     * ignores key and closes every tracked dialog. UPDATE and PERMISSION entries are skipped in
     * both cases, so dismissByKey(ActionType.UPDATE, false) closes nothing.
     */
    fun dismissByKey(key: ActionType, ignoreException: Boolean) {
        val ignoreSingleActionTypes = setOf(ActionType.UPDATE, ActionType.PERMISSION)
        // filter returns a separate list, so removals from activeDialogs while dialogs are being
        // closed don't change the list being iterated.
        val filtered = activeDialogs.filter { it.first !in ignoreSingleActionTypes }
        if (!ignoreException) {
            val matchedDialog = filtered.firstOrNull { it.first == key }?.second
            dismissSafely(matchedDialog)
        } else {
            filtered.forEach { dismissSafely(it.second) }
        }
    }

    @JvmStatic
    fun dismissSafely(dialog: h_2?) {
        runCatching {
            // A null dialog fails this check through the safe calls, so passing null does nothing.
            // A dialog whose decor view is no longer attached to a window is also left alone.
            if (dialog?.isShowing == true && dialog.window?.decorView?.isAttachedToWindow == true) {
                dialog.dismiss()
            }
        }.onFailure {
            try {
                CrashlyticsLogger.getInstance().recordException(it)
            } catch (e: IllegalStateException) {
                // 보고 실패는 무시
            }
        }
    }

    /**
     * The dismiss listener is set before show(), so any dialog recorded here can later be removed
     * from activeDialogs by its key and instance.
     */
    fun showDialog(context: Context, view: View, target: AbstractLogger): h_2 {
        return h_2.Builder(context).apply {
            setView(view)
            setCancelable(false)
        }.create().apply {
            setCanceledOnTouchOutside(false)
            setOnDismissListener(DismissListener(target, 0))
            // A dialog fresh from create() is not showing yet, so each call shows it and records
            // it after show() returns.
            if (!isShowing) {
                show()
                activeDialogs.add(target.key to this)
            }
            // The transparent background lets the inflated layout draw its own shape, and 0.4 dims
            // the screen behind the dialog to 40 percent.
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(0.4f)
            }
        }
    }

    @JvmStatic // called from Java (OneButtonDialogEventHandler)
    fun showEventDialog(context: Context, event: OneButton) {
        // 중복 방지
        if (activeDialogs.any { it.first == event.key }) return

        val inflater = LayoutInflater.from(context)
        // The !! throws a NullPointerException before any dialog is shown or tracked if no binding
        // comes back.
        val binding = DataBindingUtil.inflate<FrameTextsBinding>(inflater, 2131559052, null, false, null)!!
        val dialog = showDialog(context, binding.root, event)

        binding.setVariable(74, event.title)
        binding.setVariable(52, event.message)
        binding.setVariable(12, event.confirm)
        // The trailing integer passed to the listener differs between call sites: 0 here, 1 to 3
        // in the other show methods.
        binding.setVariable(43, DialogActionListener(event, dialog, 0))
    }

    fun showConfirmDialog(context: Context, onConfirmListener: TaskRunner) {
        // 중복 방지
        if (activeDialogs.any { it.first == ActionType.PERMISSION }) return

        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<AbstractFrameBinding>(inflater, 2131559050, null, false, null)!!
        // The guard above checks ActionType.PERMISSION, but the tracked entry takes its key from
        // this new Permission object.
        val dialog = showDialog(context, binding.root, Permission())

        // The width, height and gravity are changed after the dialog is shown. The params are then
        // assigned back, because editing the LayoutParams object alone does not update the window.
        dialog.window?.attributes?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dialog.window?.attributes = this
        }

        binding.setVariable(43, DialogActionListener(onConfirmListener, dialog, 1))
    }

    fun showButtonDialog(context: Context, event: TitleContents) {
        // 중복 방지
        if (activeDialogs.any { it.first == event.key }) return

        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<MessageBinding>(inflater, 2131559054, null, false, null)!!

        // Here the item is bound before the dialog is created, whereas the other show methods bind
        // values after showDialog returns.
        binding.setItem(event)

        val dialog = showDialog(context, binding.root, event)
        // The subtitle and title views act as the two buttons, told apart by kinds 0 and 1 on the
        // same event and dialog.
        binding.mSubtitleView.setOnClickListener(DialogCallbackListener(event, dialog, 0))
        binding.mTitleView.setOnClickListener(DialogCallbackListener(event, dialog, 1))
    }

    @JvmStatic // called from Java (ErrorDialogEventHandler)
    fun showPromptDialog(context: Context, event: TwoButtonAction) {
        // 중복 방지
        if (activeDialogs.any { it.first == event.key }) return

        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ConsultationActionBinding>(inflater, 2131559053, null, false, null)!!
        val dialog = showDialog(context, binding.root, event)

        binding.setVariable(74, event.title)
        binding.setVariable(52, event.message)
        binding.setVariable(21, event.description)
        binding.setVariable(13, event.confirm)
        binding.setVariable(14, event.cancel)
        // Variables 44 and 45 get listeners for the same event and dialog, told apart only by
        // kinds 0 and 1.
        binding.setVariable(44, DialogHandlerListener(event, dialog, 0))
        binding.setVariable(45, DialogHandlerListener(event, dialog, 1))
    }

    fun showConfirmCancelDialog(context: Context, event: UpdateAction,
                                onConfirmListener: MainStartupAction, onCancelListener: FinishOrToggleAction) {
        // 중복 방지
        if (activeDialogs.any { it.first == event.key }) return

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(2131559042, null, false)
        // bind can yield null here, so every later call uses ?.; if it is null, the dialog still
        // shows but no values or listeners are set.
        val binding = DataBindingUtil.bind<DialogAppUpdateBinding>(view)

        val dialog = showDialog(context, view, event)

        binding?.setVariable(36, event.isForceUpdate)
        binding?.setVariable(18, event.contents)
        binding?.setVariable(44, DialogActionListener(onConfirmListener, dialog, 2))
        binding?.setVariable(45, DialogActionListener(onCancelListener, dialog, 3))
    }
}
