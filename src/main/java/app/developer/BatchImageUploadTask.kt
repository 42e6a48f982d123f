/*
 * Uploads the files one at a time behind the loading indicator. If menuItems then holds any
 * entries, it offers a dialog whose yes answer calls registerReview.
 */
package app.developer

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch

/** 이미지를 한 장씩 업로드한 뒤, 업로드된 이미지가 있으면 확인 다이얼로그를 띄운다. */
internal suspend fun DeveloperMenuViewModel.batchImageUploadTask(files: List<File>) {
    showLoading()

    files.forEach { file ->
        viewModelScope.launch(dispatcher) {
            imageUploadTask(file = file)
        }.join()
    }

    hideLoading()

    if (menuItems.isNotEmpty()) {
        // The count covers every entry in menuItems, not only the ones this call added.
        val totalImages = menuItems.size

        showTwoButtonDialog(
            content = "${totalImages}장이 업로드 되었습니다. 포토뷰어로 업로드를 확인하시겠습니까?",
            noText = "아니오",
            yesText = "네",
            cancelAction = {},
            yesAction = {
                registerReview()
            }
        )
    }
}
