/*
 * Shows a fixed web page in a WebView inside a pull-to-refresh layout; launch and each pull load
 * the start page, and back walks the page history before closing.
 */
package it.beldario.maxcasa_appstore

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MainActivity  : AppCompatActivity() {

    internal lateinit var webView: WebView
    internal lateinit var swipe: SwipeRefreshLayout

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        supportActionBar!!.hide();
        setContentView (R.layout.activity_main)

        swipe = findViewById<View>(R.id.swipe) as SwipeRefreshLayout
        // A pull reloads the start page, not the page currently shown.
        swipe.setOnRefreshListener { LoadWeb() }

        LoadWeb()
    }

    /**
     * Needs swipe already set, which onCreate does before the first call.
     */
    fun LoadWeb() {
        webView = findViewById<View>(R.id.webView) as WebView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        // The spinner stays on until the client below reports the page finished or failed.
        swipe.setRefreshing(true)
        webView.webViewClient = object: WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                swipe.setRefreshing(false)
            }

            override fun onPageFinished(view: WebView, url: String) {
                swipe.setRefreshing(false)
            }
        }
        webView.loadUrl("https://webshop.example/")
    }

    /**
     * Closes the activity only once the WebView has no earlier page to return to.
     */
    override fun onBackPressed() {
        if(webView.canGoBack())
            webView.goBack()
        else
            finish()
    }
}
