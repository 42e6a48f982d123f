/*
 * Request and response shapes for recovering an account ID by name through a chosen channel, with
 * phone or email verification fields that default to null. The response builds MyAccounts in
 * mapToMyAccounts, which puts SYSTEM accounts first and otherwise falls back to the account
 * flagged primary.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.enums.AuthChannel
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.MemberAccountTemplate
import jalvitro.mobile.domain.model.ui.auth.Account
import jalvitro.mobile.domain.model.ui.auth.MyAccounts

object RecoverId {
  class RQ(
    val channel : AuthChannel,
    val name : String,
    val verification : Verification
  ) {
    class Verification(
      val countryCallingCode : String? = null,
      val cellPhone : String? = null,
      val email : String? = null
    )
  }
  class RS : BaseModel {
    val payload : Payload
    constructor(payload: Payload) {
      this.payload = payload
    }
    private fun findSystemIds(
      ids: List<*>
    ) = ids.joinToString("\n")
    /**
     * Throws NoSuchElementException when there is no SYSTEM account, so it is called only after
     * the SYSTEM id list has proved non-empty.
     */
    private fun findFirstSystemId() = payload.accounts.first { it.provider == MemberProviderType.SYSTEM }.id
    // todo : extensions
    fun mapToMyAccounts(): MyAccounts {
      // Each SYSTEM account gives its providerId, or its id when the providerId is empty. For
      // example, providerIds "a" and "" with ids "x" and "y" give maskedId "a\ny" and primary id
      // "x".
      payload.accounts.filter { it.provider == MemberProviderType.SYSTEM }.map {
        it.providerId.ifEmpty { it.id }
      }.let { ids ->
        if (ids.isNotEmpty()) {
          return MyAccounts(
            primary = Account(
              id = findFirstSystemId(),
              provider = MemberProviderType.SYSTEM,
              maskedId = findSystemIds(ids)
            ),
            moreAccount = payload.accounts.filter { it.provider != MemberProviderType.SYSTEM }.map { it.mapToAccount() }.toMutableList()
          )
        }
      }
      // Throws NoSuchElementException when no account is flagged primary.
      return payload.accounts.first { it.primary }.run {
        mapToAccount().let { primary ->
          MyAccounts(
            primary = primary,
            moreAccount = payload.accounts.filter { it.id != primary.id }.map { it.mapToAccount() }.toMutableList()
          )
        }
      }
    }
    data class Payload(
      val accounts: List<MemberAccountTemplate>
    )
  }
}
