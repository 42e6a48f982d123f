/*
 * Invoking it suspends in InputPhoneNumFragment.collectThirdFlow(fragment) and returns only when
 * that call returns.
 */
package app.signup

import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment

class PhoneNumThirdCoroutine(
    private val fragment: InputPhoneNumFragment
){ suspend operator fun invoke() { InputPhoneNumFragment.collectThirdFlow(fragment) } }
