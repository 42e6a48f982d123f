package app.core

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import java.util.WeakHashMap

/**
 * Binding adapter of the phone number inputs: formats the typed number for the selected country
 * and hands every edit (as text) to the screen's phone-changed callback, which strips the dashes
 * again and validates the number.
 */
object CountryCodeAdapter {

    /** The watchers this adapter attached, so a new country or callback replaces them. */
    private val watchers = WeakHashMap<TextView, List<TextWatcher>>()

    @JvmStatic
    fun setCountry(view: TextView, country: PhoneCountry?, onPhoneChanged: ((String) -> Any?)?) {
        watchers.remove(view)?.forEach { view.removeTextChangedListener(it) }
        val added = ArrayList<TextWatcher>()
        val iso = country?.countryCode?.uppercase()
        if (!iso.isNullOrEmpty()) {
            added.add(PhoneNumberFormattingTextWatcher(iso))
        }
        if (onPhoneChanged != null) {
            added.add(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    onPhoneChanged(s?.toString().orEmpty())
                }
            })
        }
        added.forEach { view.addTextChangedListener(it) }
        watchers[view] = added
    }

    /** The same adapter under the name the sign-up phone binding calls. */
    @JvmStatic
    fun setPhoneCountry(view: TextView, country: PhoneCountry?, onPhoneChanged: ((String) -> Any?)?) =
        setCountry(view, country, onPhoneChanged)
}
