/*
 * Loads the accounts for the SNS variant of the info view model.
 */
package app.mypage

import app.mypage.MyInfoSnsViewModel as MyInfoViewModel

suspend fun MyInfoViewModel.load() {
    loadAccounts()
}
