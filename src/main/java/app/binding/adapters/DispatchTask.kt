/*
 * A Runnable that carries out one UI step, chosen by the action code, on target, with position and
 * payload as arguments. The steps are: scroll a RecyclerView toward a position, push a
 * controller's items into its adapter and notify a change, or hand a result to an
 * ActivityResultRegistry. Action 0 finishes by posting a ScrollTask, which does the final smooth
 * scroll. Each branch casts target and payload without checks, so a wrong type throws
 * ClassCastException. Action codes other than those listed do nothing.
 */
package app.binding.adapters

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import app.list.ItemListController
import app.list.adapter.ItemListAdapter
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import java.io.Serializable

class DispatchTask(private val target: Any?, private val position: Int, private val payload: Any?, private val action: Int) : Runnable {

    /**
     * Takes the same values with payload before position and forwards them in the primary order.
     */
    constructor(target: Any?, payload: Any?, position: Int, action: Int) : this(target, position, payload, action)

    override fun run() {
        when (action) {
            // positionState is true only when target is false. That case jumps straight to the
            // position, while true or null takes the gradual path below.
            0 -> ((target as Boolean?) == false).let { positionState ->
                val targetRV = payload as RecyclerView
                val focusPosition = position
                if (positionState) {
                    val manager = targetRV.getLayoutManager()
                    (manager as LinearLayoutManager).scrollToPositionWithOffset(focusPosition, 0)
                } else {
                    val currentManager = targetRV.getLayoutManager()
                    if (currentManager != null) {
                        if (currentManager is LinearLayoutManager) {
                            val startIndex = currentManager.findFirstVisibleItemPosition()
                            val delta = startIndex - focusPosition
                            // Jumps to within five items of the target so that the smooth scroll
                            // stays short. For example, first visible 40 and focus 10 give delta
                            // 30, so the list jumps to 15 and then glides to 10.
                            val currentPos = when {
                                delta > 5 -> focusPosition + 5
                                delta < -5 -> focusPosition - 5
                                else -> startIndex
                            }
                            // No jump happens when delta is within ±5, since currentPos then
                            // equals startIndex. A jump also needs a non-negative position below
                            // the last index.
                            if (currentPos != startIndex && currentPos >= 0) {
                                val adapter = targetRV.getAdapter()
                                if (adapter != null) {
                                    if (adapter.getItemCount() - 1 > currentPos) {
                                        targetRV.scrollToPosition(currentPos)
                                    }
                                }
                            }
                            // The smooth scroll is posted so that it runs after the jump above has
                            // been laid out. ScrollTask action 0 ignores positions that are out of
                            // range.
                            targetRV.post(ScrollTask(focusPosition, 0, targetRV))
                        } else if (focusPosition >= 0) {
                            val adapter = targetRV.getAdapter()
                            // Positions below zero, or not below the last index, are skipped.
                            if (adapter != null && adapter.getItemCount() - 1 > focusPosition) {
                                targetRV.smoothScrollToPosition(focusPosition)
                            }
                        }
                    }
                }
            }
            // The adapter gets the controller's current items before it is told about the change,
            // so it binds the new data. A null adapter skips both steps.
            3 -> (target as ItemListController).let { item ->
                val adapterRef = item.adapter
                if (adapterRef != null) {
                    (adapterRef as ItemListAdapter).setItems(item.items)
                    (adapterRef as ItemListAdapter).notifyItemChanged(position, payload)
                }
            }
            4 -> (target as DiffListManager).let {
                val concreteAdapter = it.listAdapter
                if (concreteAdapter != null) {
                    // Only a RecyclerView.Adapter receives the payload, which allows a partial
                    // rebind. Any other adapter gets the plain notify.
                    if (concreteAdapter is RecyclerView.Adapter<*>) concreteAdapter.notifyItemChanged(position, payload)
                    else concreteAdapter.notifyItemChanged(position)
                }
            }
            // The registry keeps a result with no registered callback until one is registered, and
            // delivers a result at most once.
            5 -> (target as ActivityResultRegistry).dispatchResult(
                position, (payload as ActivityResultContract.SynchronousResult<*>).value
            )
            // position serves as the request code. The send failure is wrapped in the
            // intent-sender contract's action and extra, then delivered with result code 0
            // (RESULT_CANCELED) so the caller can read it.
            6 -> (target as ActivityResultRegistry).let {
                val exception = payload as IntentSender.SendIntentException
                val fallback = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                it.dispatchResult(position, 0, fallback)
            }
        }
    }
}
