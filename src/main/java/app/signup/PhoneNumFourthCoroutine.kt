/*
 * Invoking it suspends in InputPhoneNumFragment.collectFourthFlow(fragment) and returns only when
 * that call returns.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment

class PhoneNumFourthCoroutine(
    private val fragment: InputPhoneNumFragment
){ suspend operator fun invoke() { InputPhoneNumFragment.collectFourthFlow(fragment) } }
