/*
 * Tests InAppWebViewActivity under Robolectric. A blank or missing URL finishes the activity, and
 * a real URL is loaded into a JavaScript-enabled WebView without zoom controls. Chrome client
 * callbacks drive the title text and the progress bar. Back goes back in the page history while
 * there is one, and finishes the activity otherwise.
 */
package com.solvilia.litechat

import android.content.Intent
import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppWebViewActivityTest {
    /**
     * setup() runs the whole create, start and resume sequence, so any finish() made on launch has
     * already happened when the activity is returned.
     */
    private fun open(url: String?) = Robolectric.buildActivity(InAppWebViewActivity::class.java,
        Intent().putExtra("extra_url", url)).setup().get()

    @Test
    fun browsesAndFinishes() {
        // A single space counts as missing, just like null.
        assertTrue(open(" ").isFinishing && open(null).isFinishing)
        val a = open("https://a.example/p")
        val web = a.webView
        assertEquals("https://a.example/p", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled && !web.settings.displayZoomControls)
        // Two titles are sent but the view still shows the first, so a later page title does not
        // replace it.
        web.webChromeClient!!.onReceivedTitle(web, "Page")
        web.webChromeClient!!.onReceivedTitle(web, "Other")
        // Progress 40 keeps the bar visible. Only 100 hides it.
        web.webChromeClient!!.onProgressChanged(web, 40)
        assertEquals(listOf("Page", View.VISIBLE), listOf(a.titleView.text.toString(), a.progressBar.visibility))
        web.webChromeClient!!.onProgressChanged(web, 100)
        assertEquals(View.GONE, a.progressBar.visibility)
        // With history available, the back button calls goBack exactly once and leaves the
        // activity open. With no history, onBackPressed finishes it.
        shadowOf(web).setCanGoBack(true)
        a.findViewById<View>(R.id.btnBack).performClick()
        assertEquals(listOf(1, false), listOf(shadowOf(web).goBackInvocations, a.isFinishing))
        shadowOf(web).setCanGoBack(false)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
