/*
 * Single-argument function whose behavior is chosen by the kind fixed at construction. Each invoke
 * casts input to the type that kind expects, so a mismatched input throws ClassCastException.
 * Kinds 2–4, 17 and 18 turn files into file URIs and post a MoveAction to the write-review
 * destination. Kinds 6–8 read fields of a review write request, 19–23 show dialogs or set
 * AppConfiguration flags, and 26 resets a compression builder. Only kinds 1 and 5–8 return a
 * value; all others return Unit.
 */
package reservation
import app.logging.Logger2

import androidx.core.os.bundleOf
import app.dialog.MoveAction
import app.dialog.EventBus
import app.developer.DeveloperDefaultMenuCell
import app.navigation.DialogHelper
import android.graphics.Bitmap
import android.net.Uri
import com.google.android.gms.tasks.Task
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.AppConfiguration
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.template.FrayTemplates
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import java.io.File
import java.util.Locale
import java.util.Objects
import app.compress.ImageCompressor.Compression

class UiEventHandler(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Only checks that input is a ReservationTicketContentCard; kinds 10–15 and 25
                // likewise only cast their input and return Unit.
                input as ReservationTicketContentCard
                return Unit
            }

            1 -> {
                val type = input as FrayTemplates.FRayImageType
                // Locale.ROOT keeps the result the same on every device locale; under a Turkish
                // locale, for example, a lowercase i would otherwise become a dotted capital.
                return type.name.uppercase(Locale.ROOT)
            }

            2 -> {
                val file = input as File
                val defaultIndex = WriteReviewFragment.defaultIndex
                // One file becomes a one-element list, so the bundle always carries a list of
                // URIs.
                val files = listOf(file)
                val uris = ArrayList<Uri>(files.size)
                val iterator = files.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as File
                    // Uri.fromFile builds a file-scheme URI from the path without checking that
                    // the file exists.
                    uris.add(Uri.fromFile(item))
                }
                val pairArray = arrayOf<Pair<String, Any?>>(Pair("photoUris", uris))
                // The destination receives the URIs under the key photoUris, in the same order as
                // the files.
                EventBus.post(MoveAction(R.id.gotoWriteReview, bundleOf(*pairArray)))
                return Unit
            }

            3 -> {
                val files = input as List<File>
                val defaultIndex = WriteReviewFragment.defaultIndex
                // An empty list still posts the navigation, with an empty photoUris list.
                val uris = ArrayList<Uri>(files.size)
                val iterator = files.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as File
                    uris.add(Uri.fromFile(item))
                }
                val pairArray = arrayOf<Pair<String, Any?>>(Pair("photoUris", uris))
                EventBus.post(MoveAction(R.id.gotoWriteReview, bundleOf(*pairArray)))
                return Unit
            }

            // Same as kind 2: one file becomes a one-element photoUris list for the write-review
            // destination.
            4 -> {
                val file = input as File
                val defaultIndex = WriteReviewFragment.defaultIndex
                val files = listOf(file)
                val uris = ArrayList<Uri>(files.size)
                val iterator = files.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as File
                    uris.add(Uri.fromFile(item))
                }
                val pairArray = arrayOf<Pair<String, Any?>>(Pair("photoUris", uris))
                EventBus.post(MoveAction(R.id.gotoWriteReview, bundleOf(*pairArray)))
                return Unit
            }

            5 -> {
                val list: List<*> = input as List<*>
                // Returns the element count, which is 0 for an empty list.
                val result = list.size
                return result
            }

            6 -> {
                val request = input as Review.WriteRQ
                // Dividing by 2.0f keeps a fractional half, e.g. starPoint 9 gives 4.5.
                val starPoint = request.starPoint / 2.0f
                return starPoint
            }

            7 -> {
                val request = input as Review.WriteRQ
                // Returns contents unchanged; kind 8 does the same for tip.
                val contents = request.contents
                return contents
            }

            8 -> {
                val request = input as Review.WriteRQ
                val tip = request.tip
                return tip
            }

            9 -> {
                val task = input as Task<*>
                // task.result is read only after isSuccessful is true, since reading it throws if
                // the Task has not completed or has failed.
                val isSuccessful = task.isSuccessful
                val result = if (isSuccessful) task.result else null
                Objects.toString(result)
                val args = arrayOf<Any>()
                Logger2.d(*args)
                return Unit
            }

            10 -> {
                input as Int
                return Unit
            }

            11 -> {
                input as IntRange
                return Unit
            }

            12 -> {
                input as Int
                return Unit
            }

            13 -> {
                input as IntRange
                return Unit
            }

            14 -> {
                input as Int
                return Unit
            }

            15 -> {
                input as IntRange
                return Unit
            }

            16 -> {
                val log = input as IxviNix
                // The whole IxviNix object is handed to the skin-log detail screen under
                // KEY_BUNDLE_IXVINIX.
                val pairArray = arrayOf<Pair<String, Any?>>(Pair("KEY_BUNDLE_IXVINIX", log))
                EventBus.post(MoveAction(R.id.gotoIxviNixSearch, bundleOf(*pairArray)))
                return Unit
            }

            17 -> {
                // Same photo flow as kind 2, also posting to gotoWriteReview; kind 18 mirrors kind
                // 3 for file lists.
                val file = input as File
                val defaultIndex = DeveloperModeFragment.DEFAULT_INDEX
                val files = listOf(file)
                val uris = ArrayList<Uri>(files.size)
                val iterator = files.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as File
                    uris.add(Uri.fromFile(item))
                }
                val pairArray = arrayOf<Pair<String, Any?>>(Pair("photoUris", uris))
                EventBus.post(MoveAction(R.id.gotoWriteReview, bundleOf(*pairArray)))
                return Unit
            }

            18 -> {
                val files = input as List<File>
                val defaultIndex = DeveloperModeFragment.DEFAULT_INDEX
                val uris = ArrayList<Uri>(files.size)
                val iterator = files.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as File
                    uris.add(Uri.fromFile(item))
                }
                val pairArray = arrayOf<Pair<String, Any?>>(Pair("photoUris", uris))
                EventBus.post(MoveAction(R.id.gotoWriteReview, bundleOf(*pairArray)))
                return Unit
            }

            19 -> {
                input as DeveloperDefaultMenuCell
                // The menu cell is only type-checked. This shows the main modal dialog with no
                // arguments, passing EventBus, and kind 20 shows the input modal the same way.
                DialogHelper.show(R.id.dialog_main_dialog_modal, null, EventBus)
                return Unit
            }

            20 -> {
                input as DeveloperDefaultMenuCell
                DialogHelper.show(R.id.dialog_input_dialog_modal, null, EventBus)
                return Unit
            }

            21 -> {
                val booleanValue = input as Boolean
                // Writes a global setting that stays for all later readers in the process until
                // set again; kinds 22 and 23 do the same for their flags.
                AppConfiguration.WEBVIEW_DEBUG = booleanValue
                return Unit
            }

            22 -> {
                val booleanValue = input as Boolean
                AppConfiguration.NETWORK_DISCONNECT_DIALOG = booleanValue
                return Unit
            }

            23 -> {
                val booleanValue = input as Boolean
                AppConfiguration.WEBVIEW_DISABLE_NEWPAGE = booleanValue
                return Unit
            }

            24 -> {
                // The string is only type-checked, and Logger2.f is called with no arguments.
                input as String
                val defaultMode = WebFragment.DEFAULT_MODE
                val args = arrayOf<Any>()
                Logger2.f(*args)
                return Unit
            }

            25 -> {
                input as String
                return Unit
            }

            26 -> {
                val builder = input as Compression
                // The default size and quality are applied first, then the JPEG format.
                val quality = Compression()
                // The values come from a fresh Compression, so any width, height or quality
                // already set on builder is overwritten.
                builder.maxWidth = quality.maxWidth
                builder.maxHeight = quality.maxHeight
                builder.quality = quality.quality
                val format = Bitmap.CompressFormat.JPEG
                // Format is set last, so the builder always ends with JPEG whatever format it held
                // before.
                builder.format = format
                return Unit
            }

            else -> {
                // Kinds above 26 or below 0 accept only null and return Unit; any other input
                // throws ClassCastException.
                if (input != null) throw ClassCastException()
                return Unit
            }
        }
    }
}
