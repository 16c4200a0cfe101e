/*
 * Hosts the app's single web view fragment in one container. onCreate builds a child Dagger
 * component from the application's component and injects the fragment helper and plugin manager.
 * On first launch it pushes a root ICEnterpriseWebViewFragment that carries the supported plugins.
 * Launch intents, new intents, activity results and permission results are all forwarded to that
 * fragment through mainWebViewFragment. Back presses go to the fragment helper first.
 */
package com.instacart.enterprise

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.instacart.enterprise.databinding.IcMainActivityBinding
import com.instacart.enterprise.di.ICEnterpriseMainComponent
import com.instacart.enterprise.fragment.ICFragmentHelper
import com.instacart.enterprise.logging.ICLogProperty
import com.instacart.enterprise.plugin.ICPluginManager
import com.instacart.enterprise.webengine.ICEnterpriseWebViewFragment
import javax.inject.Inject

class ICEnterpriseMainActivity : AppCompatActivity() {

    private val log by ICLogProperty()

    @Inject
    lateinit var fragmentHelper: ICFragmentHelper

    @Inject
    lateinit var pluginManager: ICPluginManager

    @Inject
    lateinit var eventRelay: ICMainEventRelay

    private lateinit var binding: IcMainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set if fragments
        // restored during that call use them.
        buildComponent().inject(this)
        super.onCreate(savedInstanceState)
        log.d("onCreate")
        binding = IcMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A saved state means the system restores the existing fragment, so a root fragment is
        // created and pushed only on a fresh start.
        if (savedInstanceState == null) {
            val mainFragment = ICEnterpriseWebViewFragment.newInstance()
                .apply {
                    addPlugins(pluginManager.supportedPlugins())
                }
            fragmentHelper.pushRootFragment(binding.containerView, mainFragment)
        }
        // This runs on every creation, recreation included, so the fragment present after setup
        // always receives the current intent.
        handleNewIntent(intent)
        clearWindowBackground()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // If the fragment helper does not consume the back press, the activity finishes.
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressed = { handleBackPressed() }
        )
    }

    override fun onNewIntent(intent: Intent) {
        log.d("onNewIntent")
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls, including one after recreation,
        // return the newest intent.
        setIntent(intent)
        handleNewIntent(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val mainFragment = mainWebViewFragment()
        // Comparing with != true sends both a missing fragment (null) and an unhandled result
        // (false) to the default handling.
        if (mainFragment?.handleActivityResult(requestCode, resultCode, data) != true) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val mainFragment = mainWebViewFragment()
        if (mainFragment?.handleRequestPermissionResult(requestCode, permissions, grantResults) != true) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun buildComponent(): ICEnterpriseMainComponent {
        // This assumes the application class is ICEnterpriseApplication and that its onCreate has
        // already set appComponent.
        return (applicationContext as ICEnterpriseApplication).appComponent
            .loggedInComponent()
            .mainComponentBuilder()
            .activity(this)
            .build()
    }

    private fun handleBackPressed() {
        if (!fragmentHelper.handleBackPress(binding.containerView)) {
            finish()
        }
    }

    private fun handleNewIntent(intent: Intent) {
        val mainFragment = mainWebViewFragment()
        if (mainFragment != null) {
            mainFragment.handleNewIntent(intent)
        } else {
            log.e("No fragment to handle new intent!")
        }
    }

    private fun clearWindowBackground() {
        // About 1000 ms after onCreate, the window background drawable is removed, leaving only
        // the layout's own drawing.
        binding.root.postDelayed({
            window.setBackgroundDrawable(null)
        }, 1_000)
    }

    private fun mainWebViewFragment(): ICEnterpriseWebViewFragment? {
        // Returns null when the container is empty or holds a fragment of another type.
        return fragmentHelper.findFragmentIn(binding.containerView) as? ICEnterpriseWebViewFragment
    }
}
