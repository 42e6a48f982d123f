/*
 * Invoking it suspends in InputPhoneNumFragment.collectFirstFlow(fragment) and returns only when
 * that call returns.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment

class PhoneNumFirstCoroutine(
    private val fragment: InputPhoneNumFragment
){ suspend operator fun invoke() { InputPhoneNumFragment.collectFirstFlow(fragment) } }
