/*
 * Builds a sorted catalog of the app's own drawable icons and publishes it through a diff-based
 * list manager. loadDrawableList reads a JSON array of names from an asset file and pairs each
 * name with its resource id when that id loads as a drawable. The init block drops the excluded
 * names, keeps names starting with the prefix, sorts by name, wraps each pair as a
 * FoundationIconModel and submits the result.
 */
package app.icons

import android.content.Context
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.developer.FoundationIconCell as FoundationIconModel
import app.adapter.createDiffListManager
import app.imagepicker.readAssetText
import app.ui.AppViewModel
import com.google.gson.Gson

class DrawableIconCatalog(private val appContext: Context) : AppViewModel() {

    private val iconPrefix = "ic_"

    /**
     * Names left out of the catalog even though they carry the prefix; a name here that is absent
     * from the asset file has no effect.
     */
    private val iconNames = listOf(
        "ic_launcher_background",
        "ic_launcher_foreground",
        "ic_call_answer",
        "ic_call_answer_low",
        "ic_call_answer_video",
        "ic_call_answer_video_low",
        "ic_call_decline",
        "ic_call_decline_low",
        "ic_rotate_left_24",
        "ic_rotate_right_24",
        "ic_camera_allowed",
        "ic_camera_blocked",
        "ic_m3_chip_check",
        "ic_m3_chip_checked_circle",
        "ic_passkey",
        "ic_password",
        "ic_arrow_back_black_24",
        "ic_arrow_down_24dp",
        "ic_clear_black_24",
        "ic_clock_black_24dp",
        "ic_delete",
        "ic_find",
        "ic_flip_24",
        "ic_keyboard_black_24dp",
        "ic_m3_chip_close",
        "ic_mtrl_checked_circle",
        "ic_mtrl_chip_checked_black",
        "ic_mtrl_chip_checked_circle",
        "ic_mtrl_chip_close_circle",
        "ic_other_sign_in",
        "ic_search_black_24",
        "ic_remove",
    )

    @JvmField val catalog: DiffListManager

    init {
        // Example: if ic_find, ic_zoom and bg_main all resolve, only ic_zoom is kept, because
        // ic_find is excluded and bg_main lacks the prefix.
        val now = loadDrawableList()
            .filterNot { it.first in iconNames }
            .filter { it.first.startsWith(iconPrefix) }
            .sortedBy { it.first }
            .map { FoundationIconModel(it.first, it.second)
        }.toList()

        catalog = createDiffListManager(ItemDiffCallback(), emptyList(), null)
        catalog.submitList(now, null)

        loadDrawableList()
    }

    /**
     * Reads "drawable_list.json" from assets.
     * JSON format:
     * ```json
     * [
     *   "drawable_name_1",
     *   "drawable_name_2",
     *   ...
     * ]
     * ```
     * Returns list of (name, drawableResId) pairs.
     */
    fun loadDrawableList(): List<Pair<String, Int>> {
        val text = appContext.readAssetText("drawable_list.json")
        // The token supplies List<String> as a runtime type, which a plain class literal cannot
        // express because generic types are erased.
        val names: List<String> = Gson().fromJson(text, IconListTypeToken().type)
        val resp: MutableList<Pair<String, Int>> = mutableListOf()
        for (name in names) {
            val pair = try {
                // getIdentifier returns 0 when no drawable has this name; getDrawable then throws,
                // and the catch turns that into null so the name is skipped.
                val resourceId = appContext.resources.getIdentifier(
                    name, "drawable", appContext.packageName
                )
                if (
                    androidx.core.content.ContextCompat.getDrawable(
                        appContext,
                        resourceId
                    ) != null
                ) Pair(name, resourceId)
                else null
            } catch (ignored: Exception) {
                null
            }
            // Failed names are dropped silently, so the result can be shorter than the JSON array,
            // but it keeps the file's order.
            if (pair != null) resp.add(pair)
        }
        return resp.toList()
    }
}
