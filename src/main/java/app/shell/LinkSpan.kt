/*
 * Makes a run of text clickable. A click opens InAppWebViewActivity from the given MainActivity
 * and passes the url and title as intent extras, and the span draws its text in blue with no
 * underline.
 */
package app.shell

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.solvilia.litechat.InAppWebViewActivity
import com.solvilia.litechat.MainActivity

/**
 * LinkSpan 实现，用于处理链接点击事件
 * 点击链接时，打开应用内WebView
 */
class LinkSpan(
    private val activity: MainActivity,
    private val url: String?,
    private val title: String?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any failure to start the activity is swallowed, so a click can silently do nothing.
        try {
            val intent = Intent(activity, InAppWebViewActivity::class.java)
            
            // 存储链接和标题到 Intent
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_title", title)
            
            // 从应用内WebView打开URL
            activity.startActivity(intent)
        } catch (e: Throwable) {
            // do nothing
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#3B82F6")  // 链接颜色更改为蓝色
        ds.isUnderlineText = false  // 去掉下划线显示
    }
}
