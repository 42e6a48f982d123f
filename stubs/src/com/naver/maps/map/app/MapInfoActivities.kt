// Stand-in for the Naver Maps SDK (not served here): the three information screens the map's logo
// dialog opens (legend, legal notice, open-source licences). Each shows its title in a plain text
// view; the SDK's own pages are not reproduced.
package com.naver.maps.map.app

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** Shows [title] as the whole screen. */
abstract class MapInfoActivity(private val title: String) : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(title)
        setContentView(TextView(this).apply { text = title })
    }
}

class LegendActivity : MapInfoActivity("Legend")

class LegalNoticeActivity : MapInfoActivity("Legal notice")

class OpenSourceLicenseActivity : MapInfoActivity("Open source licenses")
