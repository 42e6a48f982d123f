// Stand-in for Google's open-source licences screens (not served here). The menu lists the
// libraries named in the raw resource "third_party_license_metadata" (lines "offset:length name"
// pointing into the raw resource "third_party_licenses"); a tap shows that licence text. Without
// those resources the list is empty.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView

internal object LicenseResources {
    data class Entry(val name: String, val offset: Long, val length: Int)

    private fun raw(context: Context, name: String): ByteArray? {
        val id = context.resources.getIdentifier(name, "raw", context.packageName)
        if (id == 0) return null
        return context.resources.openRawResource(id).use { it.readBytes() }
    }

    fun entries(context: Context): List<Entry> {
        val text = raw(context, "third_party_license_metadata")?.toString(Charsets.UTF_8) ?: return emptyList()
        return text.lineSequence().mapNotNull { line ->
            val space = line.indexOf(' ')
            if (space <= 0) return@mapNotNull null
            val (offset, length) = line.substring(0, space).split(':').takeIf { it.size == 2 } ?: return@mapNotNull null
            Entry(line.substring(space + 1), offset.toLongOrNull() ?: return@mapNotNull null, length.toIntOrNull() ?: return@mapNotNull null)
        }.toList()
    }

    fun text(context: Context, offset: Long, length: Int): String {
        val bytes = raw(context, "third_party_licenses") ?: return ""
        val start = offset.toInt().coerceIn(0, bytes.size)
        val end = (start + length).coerceIn(start, bytes.size)
        return String(bytes, start, end - start, Charsets.UTF_8)
    }
}

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f?.let { title = it }
        // The metadata is read and parsed on the main thread during onCreate, whereas the
        // library's menu loads it in the background with a loader.
        val entries = LicenseResources.entries(this)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, entries.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            val entry = entries[position]
            startActivity(
                Intent(this, OssLicensesActivity::class.java)
                    .putExtra(OssLicensesActivity.EXTRA_NAME, entry.name)
                    .putExtra(OssLicensesActivity.EXTRA_OFFSET, entry.offset)
                    .putExtra(OssLicensesActivity.EXTRA_LENGTH, entry.length),
            )
        }
        setContentView(list)
    }

    companion object {
        /** The menu's title; the app sets it before starting the menu. */
        @JvmField
        var f: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            f = title
        }
    }
}

class OssLicensesActivity : Activity() {
    /** The scroll view holding the text. */
    lateinit var c: ScrollView

    /** The licence text. */
    lateinit var d: TextView

    /** The character offset the view scrolls back to (kept across recreation). */
    @JvmField
    var e: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_NAME) ?: ""
        d = TextView(this).apply {
            text = LicenseResources.text(
                this@OssLicensesActivity,
                intent.getLongExtra(EXTRA_OFFSET, 0L),
                intent.getIntExtra(EXTRA_LENGTH, 0),
            )
            setTextIsSelectable(true)
        }
        c = ScrollView(this).apply { addView(d) }
        e = savedInstanceState?.getInt(STATE_OFFSET) ?: 0
        setContentView(c)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val layout = d.layout
        if (layout != null) {
            outState.putInt(STATE_OFFSET, layout.getLineStart(layout.getLineForVertical(c.scrollY)))
        }
    }

    companion object {
        const val EXTRA_NAME = "license_name"
        const val EXTRA_OFFSET = "license_offset"
        const val EXTRA_LENGTH = "license_length"
        private const val STATE_OFFSET = "scroll_pos"
    }
}
