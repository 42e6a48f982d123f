/*
 * Invoking it suspends in InputPhoneNumFragment.collectSecondFlow(fragment) and returns only when
 * that call returns.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment

class PhoneNumSecondCoroutine(
    private val fragment: InputPhoneNumFragment
){ suspend operator fun invoke() { InputPhoneNumFragment.collectSecondFlow(fragment) } }
