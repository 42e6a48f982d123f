package app.flow2

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Entry point of the fragment component for [BankSheetFragment]: the fragment checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface BankSheetFragmentInjector {
    fun injectBankSheetFragment(fragment: BankSheetFragment)
}
