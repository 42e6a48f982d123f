package picker

import app.imagepicker.ImageRequest

/**
 * Camera input of the developer screen, built in onCreate (factory.CameraInputDelegateBuilders)
 * on the app's camera request: launch asks for the camera permission when needed, then opens the
 * camera; the captured file (or a cancel) goes to the listeners the builder was given.
 */
class CameraInputDelegate(private val request: ImageRequest) {

    fun launch() {
        request.invoke()
    }
}
