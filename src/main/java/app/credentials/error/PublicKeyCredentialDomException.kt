/*
 * Turns a DomError into a CreateCredentialError whose type is a fixed public-key DOM-exception
 * prefix followed by the DomError's type, with the message passed through.
 */
package app.credentials.error

import app.credentials.create.CreateCredentialError
import app.credentials.dom.DomError

class PublicKeyCredentialDomException(domError: DomError, errorMessage: String?) :
    CreateCredentialError(typeOf(domError), errorMessage) {

    init {
        require(typeOf(domError).isNotEmpty()) { "type must not be empty" }
    }

    private companion object {
        fun typeOf(domError: DomError): String =
            "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/" + domError.type
    }
}
