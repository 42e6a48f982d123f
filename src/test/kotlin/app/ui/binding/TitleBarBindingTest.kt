/*
 * Inflates the title bar layout through DataBindingUtil, binds a TitleBarModel, and reads the
 * views after each pending-binding pass.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The app's binding mapper inflates the title bar, and its model's title and buttons reach the views. */
@RunWith(AppTestRunner::class)
class TitleBarBindingTest {
    @Test
    fun mapperBindsTheTitleBarModel() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<AppbarTitleBarBinding>(inflater, R.layout.appbar_title_bar, null, false)
        val model = TitleBarModel()
        model.setTitle("Hospitals")
        // setVariable returns true only when the layout declares that variable id, so this proves
        // the model is bound.
        assertTrue(binding.setVariable(BR.model, model))
        binding.executePendingBindings()
        assertEquals("Hospitals", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        // With nothing set for the back button, it stays hidden.
        assertEquals(View.GONE, binding.backButton.visibility)

        model.setTitle("")
        // Marks every binding dirty, so the next pass re-reads the model whatever setTitle
        // notifies.
        binding.invalidateAll()
        binding.executePendingBindings()
        // An empty title hides the title view.
        assertEquals(View.GONE, binding.titleText.visibility)
    }
}
