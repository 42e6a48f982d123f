/*
 * Invoking it suspends in InputPhoneNumFragment.collectFifthFlow(fragment) and returns only when
 * that call returns.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment

class PhoneNumFifthCoroutine(
    private val fragment: InputPhoneNumFragment
){ suspend operator fun invoke() { InputPhoneNumFragment.collectFifthFlow(fragment) } }
