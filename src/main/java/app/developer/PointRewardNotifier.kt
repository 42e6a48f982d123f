/*
 * Reports the selected menu and loads a bitmap from a storage URL on the IO dispatcher. It then
 * emits the reward text as a message event and posts a notification with the same title and body,
 * the bitmap and a deeplink target.
 */
package app.developer

import app.deeplink.BitmapLoader
import app.dialog.EventBus as MessageEvent
import app.dialog.Text
import app.notification.NotificationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PointRewardNotifier(viewModel: DeveloperMenuViewModel, cell : DeveloperDefaultMenuCell) {
            with (viewModel) {
                onMenuSelected(cell.description)
                // withContext suspends until the loader returns, and a null bitmap is passed on to
                // showNotification as is.
                val image =
                    withContext(Dispatchers.IO, BitmapLoader(context, "https://firebasestorage.googleapis.com/v0/b/sample-app.example/o/test_image%2Fpoint.jpeg?alt=media&token=YOUR_STORAGE_TOKEN", null) as suspend kotlinx.coroutines.CoroutineScope.() -> android.graphics.Bitmap?)
                val message = arrayOf(
                    "피부연구소 이벤트 참여 보상 지급",
                    "고객님의 피부연구소 이벤트 참여 혜택으로 500P가 적립되었습니다.👏👏👏"
                ).asList().joinToString("\n")
                MessageEvent.emit(Text(message))
                NotificationHelper.showNotification (context,"피부연구소 이벤트 참여 보상 지급","고객님의 피부연구소 이벤트 참여 혜택으로 500P가 적립되었습니다.👏👏👏",
                    image, "DEEPLINK","sampleapp://Point")
            }
    }
