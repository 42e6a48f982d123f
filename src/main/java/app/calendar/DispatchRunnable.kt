package app.calendar

import android.util.Log
import android.webkit.PermissionRequest
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.dispatch.IndexedDispatchRunnable
import app.imagepicker.DebouncedClickListener
import app.receipt.upload.WebFragmentTask
import app.ui.dialog.showTwoButtonDialog
import com.google.android.material.sidesheet.SideSheetBehavior
import com.kizitonwose.calendar.view.internal.monthcalendar.MonthCalendarLayoutManager
import com.zhpan.bannerview.BannerViewPager
import jalvitro.mobile.ui.root.ExploreRootFragment
import jalvitro.mobile.ui.screen.search.SearchFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import java.util.concurrent.atomic.AtomicMarkableReference
import v.V_2
import v.W_2
import webview.FullscreenChromeClient
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import zendesk.ui.android.conversation.articleviewer.articlecontent.`ArticleContentView$setupWebViewClient$1`
import zendesk.ui.android.conversation.receipt.MessageReceiptView
import zendesk.ui.android.internal.`ImageViewExtensionKt$applyLoopingAnimatedVectorDrawable$1`

class DispatchRunnable(
  val target: Any,
  val kind: Int,
) : Runnable {

  constructor(target: E.i0_2, unused: E.k0_2) : this(target, 14)

  override fun run() {
    when (kind) {
      0 -> {
        ((target as MonthCalendarLayoutManager).b.adapter as ea.b_2).e()
      }
      1 -> {
        val executor = target as e.k
        val pending = executor.b
        if (pending != null) {
          pending.run()
          executor.b = null
        }
      }
      2 -> {
        (target as ea.b_2).e()
      }
      3 -> {
        BannerViewPager.a(target as BannerViewPager)
      }
      4 -> {
        val request = target as PermissionRequest
        request.grant(request.resources)
      }
      5 -> {
        with(target as FullscreenChromeClient) {
          customViewContainer?.systemUiVisibility = systemUiFlags
          customViewContainer?.setPadding(0, 0, 0, 0)
        }
      }
      6 -> {
        val fragment = target as SearchFragment
        val binding = fragment.binding
        val length = fragment.binding.inputField.text.length
        binding.inputField.setSelection(length)
      }
      7 -> {
        val fragment = target as ExploreRootFragment
        val arguments = fragment.arguments
        if (arguments != null) {
          val tabIndex = arguments.getInt("extra_tab_index")
          fragment.binding.pager.post(IndexedDispatchRunnable(tabIndex, 5, fragment))
        }
      }
      8 -> {
        val worker = target as ConstraintTrackingWorker
        if (worker.h.a !is m3.a_2) {
          val workerClassName =
            worker.b.b.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"]
              as? String
          val logger = b3.r_2.d()
          if (workerClassName != null && workerClassName.length != 0) {
            val delegate = b3.C_2.a(worker.a, workerClassName, worker.e)
            worker.i = delegate
            if (delegate == null) {
              logger.a(o3.a_2.a, "No worker to delegate to.")
              worker.h.j(b3.m_2())
            } else {
              val instance = c3.o_2.f0(worker.a)
              val workSpec = instance.d.t().h(worker.b.a.toString())
              if (workSpec == null) {
                worker.h.j(b3.m_2())
              } else {
                val workConstraintsTracker = k3.n_2(instance.k, worker)
                workConstraintsTracker.H(Ve.A_2.c(workSpec))
                if (workConstraintsTracker.f(worker.b.a.toString())) {
                  logger.a(o3.a_2.a, "Constraints met for delegate $workerClassName")
                  try {
                    val innerFuture = worker.i!!.f()
                    innerFuture.e(
                      com.facebook.appevents.ondeviceprocessing.a_2(15, worker, innerFuture),
                      worker.b.d,
                    )
                  } catch (th: Throwable) {
                    val tag = o3.a_2.a
                    val message =
                      "Delegated worker $workerClassName threw exception in startWork."
                    if (logger.a <= 3) {
                      Log.d(tag, message, th)
                    }
                    synchronized(worker.f) {
                      if (worker.g) {
                        logger.a(tag, "Constraints were unmet, Retrying.")
                        worker.h.j(b3.n_2())
                      } else {
                        worker.h.j(b3.m_2())
                      }
                    }
                  }
                } else {
                  logger.a(
                    o3.a_2.a,
                    "Constraints not met for delegate " +
                      workerClassName +
                      ". Requesting retry.",
                  )
                  worker.h.j(b3.n_2())
                }
              }
            }
          } else {
            logger.b(o3.a_2.a, "No worker to delegate to.")
            worker.h.j(b3.m_2())
          }
        }
      }
      9 -> {
        val metadata = target as s8.b_2
        @Suppress("UNCHECKED_CAST")
        val marker = metadata.g as AtomicMarkableReference<String?>
        var changed = false
        var reference: String? = null
        synchronized(marker) {
          if (marker.isMarked) {
            reference = marker.reference
            marker.set(reference, false)
            changed = true
          }
        }
        if (changed) {
          (metadata.b as o8.g_2).j(metadata.a as String, reference)
        }
      }
      10 -> {
        val scrollView = target as NestedScrollView
        scrollView.w(scrollView.height)
      }
      11 -> {
        val callback = target as E3.b_2
        callback.c = false
        val sheet = callback.e as SideSheetBehavior<*>
        val dragHelper = sheet.i
        if (dragHelper != null && dragHelper.f()) {
          callback.b(callback.b)
        } else if (sheet.h == 2) {
          sheet.x(callback.b)
        }
      }
      12 -> {
        val manager = target as s0.c_2
        if (manager.d()) {
          val view = manager.a
          view.q(true)
          manager.h(view.semanticsOwner.a(), manager.o)
          manager.f(view.semanticsOwner.a(), manager.o)

          val currentNodes = manager.b()
          val keys = currentNodes.b
          val metadata = currentNodes.a
          val lastGroup = metadata.size - 2
          val previousNodes = manager.n
          // Each metadata word holds eight slot bytes; a byte below 0x80 marks an occupied slot.
          if (lastGroup >= 0) {
            var group = 0
            while (true) {
              var slots = metadata[group]
              if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (slot in 0 until slotCount) {
                  if ((slots and 0xffL) < 128L) {
                    val key = keys[(group shl 3) + slot]
                    val previousCopy = previousNodes.e(key) as L0.F0?
                    val node = (currentNodes.e(key) as L0.G0_2?)?.a
                    if (node == null) {
                      C9.b6_2.d("no value for specified key")
                      throw NullPointerException()
                    }
                    val config = node.d
                    val id = node.g
                    val values = config.a
                    if (previousCopy == null) {
                      for (entry in config) {
                        val textKey = Q0.m_2.s
                        if (entry.key == textKey) {
                          val list = values[textKey] as List<*>?
                          val text = if (list != null) Ve.L_2.J(list) as S0.e_2? else null
                          manager.g(id, text.toString())
                        }
                      }
                    } else {
                      for (entry in config) {
                        val textKey = Q0.m_2.s
                        if (entry.key == textKey) {
                          val oldList = previousCopy.a.a[textKey] as List<*>?
                          val oldText = if (oldList != null) Ve.L_2.J(oldList) as S0.e_2? else null
                          val newList = values[textKey] as List<*>?
                          val newText = if (newList != null) Ve.L_2.J(newList) as S0.e_2? else null
                          if (oldText != newText) {
                            manager.g(id, newText.toString())
                          }
                        }
                      }
                    }
                  }
                  slots = slots shr 8
                }
                if (slotCount != 8) {
                  break
                }
              }
              if (group == lastGroup) {
                break
              }
              group++
            }
          }

          previousNodes.a()

          val nodes = manager.b()
          val nodeKeys = nodes.b
          val nodeValues = nodes.c
          val nodeMetadata = nodes.a
          val lastNodeGroup = nodeMetadata.size - 2
          if (lastNodeGroup >= 0) {
            var group = 0
            while (true) {
              var slots = nodeMetadata[group]
              if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                val slotCount = 8 - ((group - lastNodeGroup).inv() ushr 31)
                for (slot in 0 until slotCount) {
                  if ((slots and 0xffL) < 128L) {
                    val index = (group shl 3) + slot
                    val key = nodeKeys[index]
                    val node = (nodeValues[index] as L0.G0_2).a
                    previousNodes.h(key, L0.F0(node, manager.b()))
                  }
                  slots = slots shr 8
                }
                if (slotCount != 8) {
                  break
                }
              }
              if (group == lastNodeGroup) {
                break
              }
              group++
            }
          }

          manager.o = L0.F0(view.semanticsOwner.a(), manager.b())
          manager.p = false
        }
      }
      13 -> {
        (target as E.j_2).a()
      }
      14 -> {
        (target as E.i0_2).onError()
      }
      15 -> {
        val cycle = target as Y6.b_2
        if (!cycle.b) {
          p8.u0_2.h(null, (cycle.d as v.o_2).f.z_3 == 7)
          if ((cycle.d as v.o_2).c()) {
            (cycle.d as v.o_2).f.G(true)
          } else {
            (cycle.d as v.o_2).f.H(true)
          }
        }
      }
      16 -> {
        @Suppress("UNCHECKED_CAST")
        for (session in target as LinkedHashSet<V_2>) {
          session.c(session)
        }
      }
      17 -> {
        val session = target as V_2
        session.g(session)
      }
      18 -> {
        W_2.s(target as W_2)
      }
      19 -> {
        (target as C.f0_2).c()
      }
      20 -> {
        val fragment = target as WebFragment
        fragment.dialogHost.showTwoButtonDialog(
          message = fragment.getString(2132018955),
          positiveText = fragment.getString(2132017344),
          negativeText = fragment.getString(2132017545),
          onPositive = WebFragmentTask(fragment, 1),
          onNegative = WebFragmentTask(fragment, 2),
        )
      }
      21 -> {
        w.e_2.a((target as w.t_2).b)
      }
      22 -> {
        (target as DebouncedClickListener).enabled = true
      }
      23 -> {
        MessageLogView.m(target as MessageLogView)
      }
      24 -> {
        ConversationsListView.a(target as ConversationsListView)
      }
      25 -> {
        `ArticleContentView$setupWebViewClient$1`.a(target as ArticleContentView)
      }
      26 -> {
        MessageReceiptView.d(target as TextView)
      }
      27 -> {
        MessageReceiptView.c(target as ImageView)
      }
      else -> {
        `ImageViewExtensionKt$applyLoopingAnimatedVectorDrawable$1`.a(
          target as androidx.vectordrawable.graphics.drawable.f_2,
        )
      }
    }
  }
}
