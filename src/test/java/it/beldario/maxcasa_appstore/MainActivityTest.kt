/*
 * Runs MainActivity under Robolectric and checks, in order, its hidden action bar, JavaScript,
 * refresh spinner and back navigation, calling WebView client callbacks directly.
 */
package it.beldario.maxcasa_appstore

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.setupActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.getField

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
@Test fun walksTheFourJobs() = with(setupActivity(MainActivity::class.java)) {
val shop = "https://webshop.example/"
val web = shadowOf(webView)
assertFalse(supportActionBar!!.isShowing)
assertTrue(webView.settings.javaScriptEnabled)
web.webViewClient.onPageFinished(webView, shop)
assertFalse(swipe.isRefreshing)
web.pushEntryToHistory(shop)
webView.loadUrl(shop + "cart")
web.pushEntryToHistory(shop + "cart")
// The listener is read from the private field and invoked directly because no swipe gesture
// happens here.
getField<OnRefreshListener>(swipe, "mListener").onRefresh()
assertTrue(swipe.isRefreshing)
assertEquals(shop, web.lastLoadedUrl)
web.webViewClient.onReceivedError(webView, -2, "", shop)
assertFalse(swipe.isRefreshing)
// With two history entries, this press goes back; only the second one finishes the activity.
onBackPressed()
assertFalse(isFinishing)
onBackPressed()
assertTrue(isFinishing)
}
}
