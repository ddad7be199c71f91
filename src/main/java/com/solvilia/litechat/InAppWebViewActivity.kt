/*
 * Opens the URL passed in the launching intent in a WebView under a title bar, and closes at once
 * when no usable URL is given. onCreate reads the extras, binds the views, configures the WebView
 * and starts the load. The title-bar back button and the system back key share one path that walks
 * the WebView history before finishing the activity. onDestroy detaches the clients and releases
 * the WebView, guarded because the views stay unbound when onCreate exits early.
 */
package com.solvilia.litechat

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.shell.InAppWebViewChromeClient
import app.shell.PageLoadClient

/**
 * App 内置轻量网页浏览器，显示标题栏（含返回按钮）和 WebView。
 */
class InAppWebViewActivity : FragmentActivity() {

    /**
     * These three views are assigned only after the URL check passes, so after an early exit they
     * stay uninitialized; that is why the back and destroy paths test webView with isInitialized.
     */
    lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    lateinit var titleView: TextView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_webview)

        val url = intent.getStringExtra(EXTRA_URL)
        val title = intent.getStringExtra("extra_title")

        // A null, empty or whitespace-only URL ends the activity before any view is bound or any
        // page is loaded.
        if (url.isNullOrBlank()) {
            finish()
            return
        }

        val backButton = findViewById<ImageButton>(R.id.btnBack)
        titleView = findViewById(R.id.tvTitle)
        progressBar = findViewById(R.id.progressBar)
        webView = findViewById(R.id.webView)

        // A missing title extra leaves the bar blank instead of showing the text null.
        titleView.text = title ?: ""
        backButton.setOnClickListener { navigateBackOrFinish() }

        webView.setBackgroundColor(Color.WHITE)
        val wvSettings = webView.settings
        wvSettings.javaScriptEnabled = true
        wvSettings.domStorageEnabled = true
        wvSettings.useWideViewPort = true
        wvSettings.loadWithOverviewMode = true
        wvSettings.builtInZoomControls = true
        wvSettings.displayZoomControls = false
        wvSettings.setSupportZoom(true)
        wvSettings.mediaPlaybackRequiresUserGesture = true
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // every one of them.
        wvSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // safeBrowsingEnabled only exists from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wvSettings.safeBrowsingEnabled = true
        }
        webView.webViewClient = PageLoadClient(this)
        webView.webChromeClient = InAppWebViewChromeClient(this)
        webView.loadUrl(url)
    }

    override fun onBackPressed() {
        navigateBackOrFinish()
    }

    private fun navigateBackOrFinish() {
        // Goes back one page while the WebView has history, otherwise closes; for example, after
        // following two links the first two presses go back and the third finishes.
        if (!::webView.isInitialized || !webView.canGoBack()) {
            finish()
            return
        }
        webView.goBack()
    }

    companion object {
        const val EXTRA_URL = "extra_url"
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            try {
                webView.stopLoading()
                // Plain clients are swapped in before the blank load, so the app's own clients get
                // no callbacks for the teardown navigation.
                webView.webChromeClient = WebChromeClient()
                webView.webViewClient = WebViewClient()
                webView.loadUrl("about:blank")
                webView.clearHistory()
                webView.removeAllViews()
                webView.destroy()
            } catch (e: Throwable) {
                // ignore cleanup errors
            }
        }
        super.onDestroy()
    }
}
