package com.solvilia.litechat

import android.content.Intent
import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppWebViewActivityTest {
    private fun open(url: String?, title: String?) = Robolectric.buildActivity(InAppWebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), InAppWebViewActivity::class.java).putExtra("extra_url", url).putExtra("extra_title", title)
    ).setup().get()

    @Test
    fun loadsPageWithTitleProgressAndBack() {
        val activity = open("https://a.example/p", "Terms")
        val web = activity.webView
        assertEquals("https://a.example/p", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled && !web.settings.displayZoomControls)
        web.webChromeClient!!.onReceivedTitle(web, "Page")
        assertEquals("Terms", activity.titleView.text.toString())
        web.webChromeClient!!.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, activity.progressBar.visibility)
        web.webChromeClient!!.onProgressChanged(web, 100)
        assertEquals(View.GONE, activity.progressBar.visibility)
        shadowOf(web).setCanGoBack(true)
        activity.findViewById<View>(R.id.btnBack).performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(web).setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyTitleTakesPageTitle() {
        val activity = open("https://a.example/p", null)
        activity.webView.webChromeClient!!.onReceivedTitle(activity.webView, "Page")
        assertEquals("Page", activity.titleView.text.toString())
    }

    @Test
    fun blankUrlFinishesAtOnce() {
        assertTrue(open(" ", "T").isFinishing && open(null, "T").isFinishing)
    }
}
