/*
 * Binds a text input to an input model: it shows the hint, the current text, a "count of max"
 * counter, and a message that appears when the length is below the minimum or above the maximum.
 * The model's text-length LiveData is observed as local field 0. Its change, new input text, a new
 * model or a full invalidation each set a dirty bit. executeBindings derives branch bits from the
 * length to choose between the min and max messages and to decide visibility. Typed text is
 * forwarded through textWatcher to the model's onTextChanged callback.
 */
package app.ui.binding

import jalvitro.mobile.R
import app.binding.adapters.setVisibleOrHidden
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import callback.TextChangeWatcher as TextChangedCallback
import jalvitro.mobile.model.component.InputChangedModel
import java.text.DecimalFormat
import callback.TextChangeListener
import app.core.setTextValue; import app.core.setTextWatcher

/**
 * The last base argument declares one observable local field, the model's textLength LiveData.
 */
class InputFieldBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 1),
    TextChangeListener {

    /**
     * Dirty bits: 1 means textLength changed, 2 means the input text was set, 4 means the model
     * was set, and 8 means a full invalidation. Bits 0x10 to 0x200 are set only inside
     * executeBindings, to record which branch applies.
     */
    var dirtyFlags: Long = -1

    var mInputText: String? = null

    var mInputModel: InputChangedModel? = null

    val textWatcher: TextChangedCallback

    val inputField: AppCompatEditText
    val countText: AppCompatTextView
    val hintText: AppCompatTextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 4, null, null)
    )

    init {

        this.inputField = bindings[1] as AppCompatEditText
        inputField.setTag(null)
        (bindings[0] as ConstraintLayout).tag = null
        this.hintText = bindings[2] as AppCompatTextView
        hintText.setTag(null)
        this.countText = bindings[3] as AppCompatTextView
        countText.setTag(null)
        setRootTag(root)
        // Source id 1 is passed back as sourceId in onTextChanged. The watcher is attached to
        // inputField only on a full rebind.
        textWatcher = TextChangedCallback(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCountTextLength(fieldId)
        }
        return false
    }

    private fun onChangeCountTextLength(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Id 72 sets the text and id 34 sets the model; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (72 == variableId) {
            setInputText(variable as String?)
        } else if (34 == variableId) {
            setInputModel(variable as InputChangedModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setInputModel(inputModel: InputChangedModel?) {
        mInputModel = inputModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    fun setInputText(inputText: String?) {
        mInputText = inputText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(72)
        requestRebind()
    }

    /**
     * Without a model, or when its callback is null, edits are dropped. Otherwise the model's tag
     * is passed so one callback can serve several fields.
     */
    override fun onTextChanged(sourceId: Int, start: Int, sequence: CharSequence?, before: Int, count: Int) {
        val model = mInputModel

        if (model != null) {
            val listener = model.onTextChanged
            listener?.invoke(sequence, start, before, count, model.tag)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val inputText = mInputText

        val inputModel = mInputModel

        var countTextLength: LiveData<Int>? = null
        var isCheckLengthAndChangeMessage = false
        var inputMaxLength: Int? = null
        var inputMaxLengthInt = 0
        var isContainLengthAndDisabled = false
        var inputText1: Int? = null
        var inputText1Length = 0
        var hintStr: String? = null
        var visibility = true

        // Mask 0xd is length change, model set, or full invalidation. Re-registering slot 0 moves
        // the observation to the new model's textLength.
        if (dirtyFlags and 0xdL != 0L) {
            var inputMinLength = 0

            if (inputModel != null) {
                inputMaxLength = inputModel.maxLength
                countTextLength = inputModel.textLength
                inputMinLength = inputModel.minLength
            }
            updateLiveDataRegistration(0, countTextLength)

            inputMaxLengthInt = safeUnbox(inputMaxLength)

            inputText1 = if (countTextLength != null) countTextLength.value else null
            inputText1Length = safeUnbox(inputText1)
            // A null model or length counts as 0 through safeUnbox. For example, with no text,
            // 0x100 is set instead of 0x200, and the message stays hidden.
            isContainLengthAndDisabled = inputText1Length > 0
            // This is true only while the text is shorter than the minimum. For example, with min
            // 5 and length 3 it is true and bit 0x20 selects the min message; with length 12 it is
            // false and bit 0x10 selects the max message.
            isCheckLengthAndChangeMessage = inputMinLength > inputText1Length
            if (dirtyFlags and 0xdL != 0L) {
                if (isContainLengthAndDisabled) {
                    dirtyFlags = dirtyFlags or 0x200
                } else {
                    dirtyFlags = dirtyFlags or 0x100
                }
            }
            if (dirtyFlags and 0xdL != 0L) {
                if (isCheckLengthAndChangeMessage) {
                    dirtyFlags = dirtyFlags or 0x20
                } else {
                    dirtyFlags = dirtyFlags or 0x10
                }
            }
            // Bit 0x40 (text present and minimum met) later triggers the greater-than-max check.
            if (dirtyFlags and 0x200L != 0L) {
                if (isCheckLengthAndChangeMessage) {
                    dirtyFlags = dirtyFlags or 0x80
                } else {
                    dirtyFlags = dirtyFlags or 0x40
                }
            }
            if (dirtyFlags and 0xcL != 0L && inputModel != null) {
                hintStr = inputModel.hint
            }
        }
        var minLengthOutputMsg: String? = null
        var isGreater = false
        var outputMsg: String? = null
        if (dirtyFlags and 0x70L != 0L) {

            if (dirtyFlags and 0x20L != 0L) {
                val minLengthMsg = inputModel?.minLengthString
                // The min-length template is formatted with the model's minLengthString; a null
                // model yields null for that argument.
                minLengthOutputMsg = String.format(hintText.resources.getString(R.string.text_input_min_length), minLengthMsg)
            }

            if (dirtyFlags and 0x40L != 0L) {
                if (inputModel != null) {
                    inputMaxLength = inputModel.maxLength
                    countTextLength = inputModel.textLength
                }
                updateLiveDataRegistration(0, countTextLength)
                inputMaxLengthInt = safeUnbox(inputMaxLength)

                // If the model has no LiveData, this falls back to the length read earlier. For
                // example, a length of 12 with max 10 makes isGreater true.
                inputText1Length = safeUnbox(if (countTextLength != null) countTextLength.value else inputText1)
                isGreater = inputText1Length > inputMaxLengthInt
            }
            if (dirtyFlags and 0x10L != 0L) {
                val maxLengthMsg = inputModel?.maxLengthString
                outputMsg = String.format(hintText.resources.getString(R.string.text_input_max_length), maxLengthMsg)
            }
        }
        val lengthDirty = dirtyFlags and 0xdL
        if (lengthDirty != 0L) {
            if (isCheckLengthAndChangeMessage) {
                outputMsg = minLengthOutputMsg
            }
        } else {
            outputMsg = null
        }
        // When there is text and the minimum is met, visibility follows the max check. When the
        // minimum is not met, visibility keeps its initial true, so the min message shows.
        if (dirtyFlags and 0x200L != 0L) {
            if (!isCheckLengthAndChangeMessage) {
                visibility = isGreater
            }
        } else {
            visibility = false
        }
        // Empty text, or a rebind without bit 0xd, always hides the message. For example, min 5
        // with length 0 selects the min message but leaves it hidden.
        if (lengthDirty == 0L || !isContainLengthAndDisabled) {
            visibility = false
        }
        if (dirtyFlags and 0xcL != 0L) {
            inputField.setHint(hintStr)
        }
        // Mask 0xa is input text set or full invalidation.
        if (dirtyFlags and 0xaL != 0L) {
            setTextValue(inputField, inputText)
        }
        if (dirtyFlags and 0x8L != 0L) {
            setTextWatcher(inputField, textWatcher, null)
        }
        if (lengthDirty != 0L) {
            // This hides the message without collapsing it, so the surrounding layout keeps its
            // size.
            hintText.setVisibleOrHidden(
                visibility
            )
            setTextValue(hintText, outputMsg)
            val countFormat = countText.resources.getString(R.string.text_input_max_count)
            // The "###,###" pattern groups thousands, so a count of 1234 is shown as "1,234" with
            // the default locale's separator.
            countText.text = String.format(
                countFormat, DecimalFormat("###,###").format(inputText1Length), DecimalFormat("###,###").format(inputMaxLengthInt)
            )
        }
    }

}
