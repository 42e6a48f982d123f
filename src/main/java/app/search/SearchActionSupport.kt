package app.search

import app.imagepicker.InputValidators
import jalvitro.mobile.model.component.InputModel

/** Writes the picked label into the input (SearchActionHandler kind 5: the birthdate picker). */
@Suppress("UnusedReceiverParameter")
fun InputValidators.applyText(model: InputModel, text: String) = model.setData(text)
