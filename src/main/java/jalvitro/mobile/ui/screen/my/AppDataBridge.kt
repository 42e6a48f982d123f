package jalvitro.mobile.ui.screen.my

import android.os.Bundle

/**
 * Hands small result bundles from one screen to another under a key (MyInfoFragment puts
 * "myInfo" / "MyInfoApple" after its dialogs close). A put replaces the earlier bundle of that key;
 * [take] hands it out once.
 */
object AppDataBridge {
    private val entries = HashMap<String, Bundle>()

    fun put(key: String, bundle: Bundle) {
        synchronized(entries) { entries[key] = bundle }
    }

    /** The bundle stored under [key], removed from the bridge; null when none is waiting. */
    fun take(key: String): Bundle? = synchronized(entries) { entries.remove(key) }
}
