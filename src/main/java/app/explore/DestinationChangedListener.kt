package app.explore

import jalvitro.mobile.ui.root.MainRootFragment

class DestinationChangedListener(private val fragment: MainRootFragment) : y2.m_2 {
    override fun a(
        controller: y2.D_2,
        destination: y2.z_2
    ) {
        // Nothing happens unless both controller.f() and its h are non-null.
        controller.f()?.h?.let { id ->
            d9.c_2.d()
            MainRootFragment.selectMenuItem(fragment, id)
        }
    }
}
