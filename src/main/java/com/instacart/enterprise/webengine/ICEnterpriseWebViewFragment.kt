/*
 * A web view fragment that routes back presses, new intents, activity results and permission
 * results into the Capacitor bridge. Each handler logs whether the bridge exists yet. The result
 * handlers return false when it does not, so the caller treats the event as unhandled. The
 * activity's launch intent is forwarded once the activity is created.
 */
package com.instacart.enterprise.webengine

import android.content.Intent
import android.os.Bundle
import com.instacart.enterprise.fragment.ICEnterpriseFragment
import com.instacart.enterprise.ktx.isFromHistory
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.ICLogProperty

class ICEnterpriseWebViewFragment : ICEnterpriseBridgeFragment(), ICEnterpriseFragment {

    private val log: ICLog by ICLogProperty()

    companion object {
        fun newInstance(): ICEnterpriseWebViewFragment {
            return ICEnterpriseWebViewFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val intent = activity?.intent

        // A null intent still goes to handleNewIntent, and only an intent flagged by isFromHistory
        // is skipped.
        if (intent?.isFromHistory != true) {
            handleNewIntent(intent)
        }
    }

    override fun handleBackPress(): Boolean {
        val webView = bridge?.webView

        // When the web view has history, the press goes back within it and is consumed. Otherwise
        // the press falls to the ICEnterpriseFragment default.
        return if (webView != null && webView.canGoBack()) {
            log.d("[back press] Going back from: ${webView.url}")
            webView.goBack()
            true
        } else {
            log.d("[back press] WebView cannot go back")
            super<ICEnterpriseFragment>.handleBackPress()
        }
    }

    override fun handleNewIntent(intent: Intent?) {
        log.d("Dispatch new intent: $intent (bridge ready: ${bridge != null})")
        bridge?.onNewIntent(intent)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        log.d("Handle activity result: $requestCode, result: $resultCode (bridge ready: ${bridge != null})")
        return bridge?.onActivityResult(requestCode, resultCode, data) ?: false
    }

    fun handleRequestPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        log.d("Handle request permission result: $requestCode (bridge ready: ${bridge != null})")
        return bridge?.onRequestPermissionsResult(requestCode, permissions, grantResults) ?: false
    }
}
