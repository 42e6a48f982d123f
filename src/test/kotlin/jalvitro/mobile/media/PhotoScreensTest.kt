package jalvitro.mobile.media

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.viewpager2.widget.ViewPager2
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import app.deeplink.AppNavigator
import app.receipt.upload.WebAppInterface
import app.ui.binding.AbstractPhotoEditorBinding
import app.ui.binding.FilterChipsBinding
import app.ui.photo.ViewModelHolder
import app.ui.binding.ItemDataBinding
import jalvitro.mobile.review.ReviewScreens
import jalvitro.mobile.ui.component.review.ReviewUserImageCell
import jalvitro.mobile.photoeditor.PhotoEditFragment
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.Finger
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.component.photoview.DotIndicatorCard
import jalvitro.mobile.ui.screen.photo.PhotoViewFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import reservation.UiEventHandler
import java.io.File

/**
 * The photo screens as the app opens them: a web page's PHOTO link shows its images in the photo
 * viewer, whose dots follow the page swiped to; the photo editor, given a picked photo, shows it with
 * its tools, crops it and hands the edited photo back saved to a file; a web page's camera capture and
 * picked photos are uploaded, and the page gets the picked ones.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class PhotoScreensTest {
    @Test
    fun photoViewShowsTheImagesOfAWebPageAndFollowsTheSwipe() = withLaunchedApp { activity, _ ->
        AppNavigator.openWebPage("https://web.stand-in.test/reviews/303")
        StartApp.settle(2000)
        val webView = ((currentScreen(activity) as WebFragment).getBinding2() as FilterChipsBinding).webView
        val bridge = shadowOf(webView).getJavascriptInterface("Yeoshin") as WebAppInterface
        bridge.callCustomScheme("jalvitro://photo?type=URLS&index=1&urls=https://img.stand-in.test/r303/1.png,https://img.stand-in.test/r303/2.png")
        StartApp.settle(2000)
        val photos = currentScreen(activity) as PhotoViewFragment
        val dots = { (photos.navigator as ViewModelHolder).indicatorItems.items.map { (it as DotIndicatorCard).selected } }
        assertEquals(listOf(false, true), dots())
        // The dots show over the black screen, one a page, the current one apart (opaque, the others faint).
        val drawn = { viewsOf(photos.requireView(), androidx.recyclerview.widget.RecyclerView::class.java).single { it !is ViewPager2 && it.parent !is ViewPager2 }
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) } } }
        StartApp.settle(500)
        assertTrue(drawn().all { it.isShown && it.width > 0 && it.height > 0 })
        assertEquals(listOf(false, true), drawn().map { viewsOf(it, ImageView::class.java).single().alpha == 1f })
        val pager = viewsOf(photos.requireView(), ViewPager2::class.java).first()
        assertEquals(2, pager.adapter!!.itemCount)
        // Each page asks Glide for its own image.
        val requests = viewsOf(pager, ImageView::class.java).map { it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString() }
        assertEquals(listOf(1, 2), (1..2).filter { n -> requests.any { "image=https://img.stand-in.test/r303/$n.png" in it } })
        pager.currentItem = 0
        StartApp.settle(500)
        assertEquals(listOf(true, false), dots())
        assertEquals(listOf(true, false), drawn().map { viewsOf(it, ImageView::class.java).single().alpha == 1f })
        // The close reads its word and its icon on the black screen; a tap on the word closes the viewer.
        val word = viewsOf(photos.requireView(), TextView::class.java).single { it.isShown && it.text == activity.getString(R.string.common_close) }
        assertTrue(ColorUtils.calculateContrast(word.currentTextColor, Color.BLACK) >= 4.5)
        val at = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) } }
        val close = viewsOf(photos.requireView(), View::class.java).last { v -> v.isShown && v.hasOnClickListeners() &&
            (at(word)[0] + word.width / 2 - at(v)[0]) in 0 until v.width && (at(word)[1] + word.height / 2 - at(v)[1]) in 0 until v.height }
        val icon = Bitmap.createBitmap(close.width, close.height, Bitmap.Config.ARGB_8888).also { close.draw(Canvas(it)) }
        assertTrue(ColorUtils.calculateContrast(icon.getPixel(close.width / 2, (close.paddingTop + close.height - close.paddingBottom) / 2), Color.BLACK) >= 4.5)
        Finger.tap(close)
        StartApp.settle(1000)
        assertTrue(currentScreen(activity) is WebFragment)
    }

    @Test
    fun photoViewOpensFromAReviewCardsPhoto() = withLaunchedApp(signedIn = true) { activity, _ ->
        ReviewScreens.openReviewTab(activity)
        val photo = ReviewScreens.bindings<ItemDataBinding>(activity.window.decorView).first { it.kind == 17 }
        val cell = photo.item as ReviewUserImageCell
        // The photo shows at a thumbnail's size; the first tap expands the card, the second opens its photos at the
        // one tapped.
        ReviewScreens.tap(photo.root); StartApp.settle(1500)
        // The opened card keeps no tappable row without a size (a review with no clinic reply has no reply row).
        val card = ReviewScreens.bindings<app.ui.binding.CellReviewTreatmentEventBinding>(activity.window.decorView).first { it.root.isShown }.root
        assertTrue(viewsOf(card, android.view.View::class.java).filter { it.isShown && it.hasOnClickListeners() }.all { it.width > 0 && it.height > 0 })
        ReviewScreens.tap(photo.root); StartApp.settle(1500)
        val photos = currentScreen(activity) as PhotoViewFragment
        val dots = (photos.navigator as ViewModelHolder).indicatorItems.items.map { (it as DotIndicatorCard).selected }
        assertEquals(cell.reviewContent.images.map { it == cell.image }, dots)
    }

    @Test
    fun photoEditorCropsAPhotoAndHandsItBackSavedToAFile() = withLaunchedApp { activity, _ ->
        val photo = File(File(activity.cacheDir, "tmpImages").apply { mkdirs() }, "picked.png")
        val bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        var result: Bundle? = null
        menuHost(activity).childFragmentManager.setFragmentResultListener("photoEditComplete", activity) { _, b -> result = b }
        // The write-review screen's picker hands its picked photos to the editor this way.
        UiEventHandler(3)(listOf(photo))
        StartApp.settle(2000)
        val editor = currentScreen(activity) as PhotoEditFragment
        val binding = editor.getBinding2() as AbstractPhotoEditorBinding
        // The editor opens on its page, with a cell for each tool (brush, sticker, mosaic, crop) under it.
        assertTrue(binding.pager.isShown)
        val tools = binding.secondRecycler
        assertTrue(tools.isShown && tools.childCount == 4)
        val crop = viewsOf(tools, android.widget.TextView::class.java).single { it.text == activity.getString(jalvitro.mobile.R.string.title_photo_edit_crop) }
        ReviewScreens.tap(crop)
        StartApp.settle(1000)
        assertTrue(binding.cropView.isShown)
        binding.cropView.cropRect = Rect(0, 0, 100, 60)
        val window = binding.cropView.cropRect!!
        ReviewScreens.tap(binding.firstText)
        StartApp.settle(1000)
        activity.onBackPressedDispatcher.onBackPressed()
        StartApp.settle(1000)
        ReviewScreens.tap(binding.firstText)
        StartApp.settle(2000)
        val saved = BitmapFactory.decodeFile(result!!.getStringArrayList("editFiles")!!.single())!!
        assertEquals(window.width() to window.height(), saved.width to saved.height)
        assertTrue(saved.width < 200)
    }

    @Test
    fun webPageCameraCaptureAndPickedPhotoAreUploadedToTheStandIn() = withLaunchedApp(signedIn = true) { activity, server ->
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        AppNavigator.openWebPage("https://web.stand-in.test/reviews/new")
        StartApp.settle(2000)
        val webView = ((currentScreen(activity) as WebFragment).getBinding2() as FilterChipsBinding).webView
        val bridge = shadowOf(webView).getJavascriptInterface("Yeoshin") as WebAppInterface
        val picture = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }

        bridge.callCustomScheme("jalvitro://review?type=CAPTURE")
        StartApp.settle(1000)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("jalvitro.mobile.provider", output.authority)
        // The camera app writes its picture through the app's capture provider.
        activity.contentResolver.openOutputStream(output)!!.use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        StartApp.settle(1000)
        // The capture's crop step: the cropper's screen crops the picture to the window the user sets.
        val crop = shadowOf(activity).nextStartedActivityForResult
        // Robolectric has no EGL natives: the cropper's probe of the largest texture is given its own fallback size.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val cropScreen = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        StartApp.settle(2000)
        cropScreen.findViewById<CropImageView>(com.canhub.cropper.R.id.cropImageView)!!.cropRect = Rect(0, 0, 100, 60)
        cropScreen.cropImage()
        StartApp.settle(2000)
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        cropScreen.finish()
        StartApp.settle(3000)

        // The picker for two photos: both are uploaded, and the page gets their addresses.
        bridge.callCustomScheme("jalvitro://picker?maxCount=2")
        StartApp.settle(1000)
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = (1..2).map { n -> Uri.fromFile(File(activity.cacheDir, "gallery$n.jpg").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) } }) }
        val choice = Intent().apply { clipData = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])) } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, choice)
        StartApp.settle(3000)

        assertEquals(List(3) { "TREATMENT_REVIEW" }, server.state.uploadedImages.values.map { it.first })
        val captured = server.state.uploadedImages.values.first().third
        val uploaded = BitmapFactory.decodeByteArray(captured, 0, captured.size)
        assertEquals(100 to 60, uploaded.width to uploaded.height)
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, server.state.uploadedImages.keys.drop(1).all { id -> "uploads/treatment_review/$id-" in page })
    }
}
