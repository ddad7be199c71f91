/*
 * Mirrors WebView loading progress and page titles onto the progressBar and titleView of the
 * InAppWebViewActivity passed in, writing to those views directly.
 */
package app.shell

import android.view.View
import android.webkit.WebChromeClient
import com.solvilia.litechat.InAppWebViewActivity

/**
 * 在应用内 WebView 中更新进度条和标题的 WebChromeClient
 */
class InAppWebViewChromeClient(
    private val activity: InAppWebViewActivity
) : WebChromeClient() {

    override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
        // 加载未完成时显示进度条，完成后隐藏
        activity.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        activity.progressBar.progress = newProgress
    }

    override fun onReceivedTitle(view: android.webkit.WebView?, title: String?) {
        // Only fills an empty title view, so once any title is shown, later page titles never
        // replace it.
        if (!title.isNullOrBlank() && activity.titleView.text.isNullOrBlank()) {
            activity.titleView.text = title
        }
    }
}
