/*
 * Downloads a splash template's image through the view model's download manager, filed under the
 * intro background type.
 */
package app.main

import jalvitro.mobile.domain.model.template.SplashImageTemplate

suspend fun SplashBackgroundLoader(viewModel: MainViewModel, template: SplashImageTemplate) {
    viewModel.imageDownloadManager.download(
        imageUrl = template.image,
        imageLabel = template.type,
        imageType = "/introBackground/",
    )
}
