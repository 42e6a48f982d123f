/*
 * Maps each upstream value by switchIndex and passes the result to downstream, so one collector
 * class serves several flow transforms. Indices 0 to 2 turn an EditorMode into a flag or a title
 * string id, 3 filters, 4 tests a list for content, 5 unwraps, 6 prefixes text, and any other
 * index formats a country code.
 */
package app.photoeditor

import jalvitro.mobile.R
import app.dialog.AnalysesTimeOutEvent as DialogResult
import app.editor.cells.EditorMode
import app.list2.ModelWrapper
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import kotlinx.coroutines.flow.FlowCollector

class ToolTypeMapper(private val downstream: FlowCollector<Any?>,
                     private val switchIndex: Int) : FlowCollector<Any?> {
    /**
     * Each branch casts value to the type it expects, so a value of another type throws
     * ClassCastException; only case 3 drops such a value instead.
     */
    override suspend fun emit(value: Any?) {
        when(switchIndex) {
            0 -> {  // mapIsToolButtonVisible
                val mode = value as EditorMode
                // Any mode outside these three, CROP or NONE for instance, gives false.
                val visible = listOf(EditorMode.BRUSH, EditorMode.STICKER, EditorMode.MOSAIC).contains(mode)
                downstream.emit(visible)
            }
            1 -> {  // mapIsCropVisible
                val mode = value as EditorMode
                downstream.emit(mode == EditorMode.CROP)
            }
            2 -> {  // mapTitle
                val mode = value as EditorMode
                downstream.emit(if (mode == EditorMode.NONE) R.string.original_photos else R.string.edit)
            }
            3 -> {
                if (value is DialogResult) {
                    downstream.emit(value)
                }
            }
            4 -> {
                val stack = value as List<*>
                downstream.emit(stack.isNotEmpty())
            }
            5 -> {
                val wrapper = value as ModelWrapper
                downstream.emit(wrapper.model)
            }
            6 -> {
                downstream.emit("최근 사용 메뉴는?\n" + (value as String))
            }
            else -> {
                // A null model, or one whose countryCode is null or empty, emits null; otherwise
                // displayCountry() is emitted.
                val countryCode = value as CountryCodeModel?
                val phoneNumber = if (countryCode == null || countryCode.countryCode.isNullOrEmpty()) {
                    null
                } else {
                    countryCode.displayCountry()
                }
                downstream.emit(phoneNumber)
            }
        }
    }
}
