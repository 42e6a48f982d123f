/*
 * Binds content to a parent view by reusing or creating a ComposeViewHost as its first child, and
 * it caches one ComposeDisposable per host view in a view tag. The first call in the process also
 * starts a channel consumer on the main context and registers an apply observer with
 * SnapshotRegistry. Later calls skip that setup; they only bind the content and bring the host's
 * coroutine context in line with the render config.
 */
package app.ui.host

import android.view.ViewGroup
import app.callbacks.DispatchLambda
import app.content.ContentSpec
import app.coroutines.CoroutineLauncher
import app.render.core.NodeApplier
import app.render.core.RenderComposition
import app.render.core.RenderConfig
import app.render.core.RenderHost
import app.snapshot.SnapshotRegistry
import jalvitro.mobile.R
import kotlin.coroutines.CoroutineContext

/**
 * 부모 뷰에 ComposeViewHost를 붙이고 콘텐츠를 연결하는 유틸리티입니다.
 */
object ViewHostBinder {
    val wrapContentParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    fun attachContent(
        parent: ToolbarBindingBase,
        renderContext: RenderHost,
        contentSpec: ContentSpec,
    ): ComposeDisposable {
        // 최초 호출 시 한 번만 스냅샷 변경 알림 처리를 시작한다
        if (InitializeOnceHelper.started.compareAndSet(false, true)) {
            val channel = com.google.android.play.core.appupdate.b_2.a(1, 6, null)
            CoroutineLauncher.launch(
                CoroutineLauncher.scopeOf(UiDispatcher.mainContext.value as CoroutineContext),
                null,
                null,
                ChannelConsumer(channel, null),
                3,
            )
            val observer = DispatchLambda(channel, 5)
            // The observer collection is replaced by a new one under SnapshotRegistry.lock, so
            // concurrent registrations do not drop each other's entries.
            synchronized(SnapshotRegistry.lock) {
                SnapshotRegistry.applyObservers = (SnapshotRegistry.applyObservers as Collection<Any?>) + observer
            }
            SnapshotRegistry.refresh()
        }

        // If the first child is not a ComposeViewHost, host becomes null and a new host is
        // appended after it. An empty parent is cleared and then gets a fresh host.
        var host = if (parent.childCount > 0) {
            parent.getChildAt(0) as? ComposeViewHost
        } else {
            parent.removeAllViews()
            null
        }
        if (host == null) {
            host = ComposeViewHost(parent.context, (renderContext as RenderConfig).effectCoroutineContext)
            parent.addView(host.view, wrapContentParams)
        }

        val applier = NodeApplier(host.root)
        val service = RenderComposition(renderContext, applier)
        val disposable = run {
            val view = host.view
            val key = R.id.composeDisposable
            // A disposable from an earlier call is reused, so the RenderComposition built just
            // above is used only on the first bind of this host view.
            val existing = view.getTag(key) as? ComposeDisposable
            if (existing != null) {
                existing
            } else {
                val created = ComposeDisposable(host, service)
                view.setTag(key, created)
                created
            }
        }
        disposable.setContent(contentSpec)
        if (host.coroutineContext != (renderContext as RenderConfig).effectCoroutineContext) {
            host.coroutineContext = renderContext.effectCoroutineContext
        }
        return disposable
    }
}
