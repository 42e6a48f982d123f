package jalvitro.mobile.ui.screen.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import jalvitro.mobile.ui.screen.base.AutoClearedHolder as IxviNixRouter

class ViewLifecycleCreateObserver(
    private val holder: IxviNixRouter,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // Waits for the fragment's view lifecycle owner, then watches that
        // lifecycle for the view being destroyed
        holder.fragment.viewLifecycleOwnerLiveData.observe(
            holder.fragment,
            Observer { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(
                    AutoClearedValueDestroyObserver(holder),
                )
            },
        )
    }
}
