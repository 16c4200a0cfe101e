/*
 * Exercises the activity's fragment helper on the real main screen, whose container_view already
 * holds the root web view fragment. The tests cover placing a root fragment, pushing tagged
 * fragments with or without replacing, asking the top fragment to handle back, and the allowed
 * sizes of animation arrays.
 */
package com.instacart.enterprise.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.instacart.enterprise.ICEnterpriseMainActivity
import com.instacart.enterprise.R
import com.instacart.enterprise.launchMain
import com.instacart.enterprise.webengine.ICEnterpriseWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ICFragmentHelperTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a freshly launched activity.
     */
    private val activity: ICEnterpriseMainActivity = launchMain().get()
    private val helper = activity.fragmentHelper
    private val container = activity.findViewById<View>(R.id.container_view)!!

    /**
     * An enterprise fragment whose back handling answers with a fixed value.
     */
    class BackFragment(private val consumes: Boolean) : Fragment(), ICEnterpriseFragment {
        override fun handleBackPress() = consumes
    }

    private fun push(
        fragment: Fragment,
        tag: String,
        replace: Boolean = false,
        animations: IntArray = helper.fragmentTransitionDelegate.defaultAnimation()
    ) {
        helper.pushFragment(container, fragment, tag, replace, animations)
        // Runs the main looper so any fragment transaction the helper queued has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rootGoesOnlyIntoAnEmptyContainerWithAnId() {
        // A view with a generated id and no children: the two conditions a root needs, as the
        // throws below show.
        val empty = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(empty)
        val root = Fragment()

        helper.pushRootFragment(empty, root)

        assertSame(root, helper.findFragmentIn(empty))
        // A root fragment is not put on the back stack, so no name is on top.
        assertNull(helper.nameOfFragmentOnTopOfStack())
        // container_view already holds the web view fragment, and a new FrameLayout has no id;
        // both are refused.
        assertThrows(IllegalStateException::class.java) { helper.pushRootFragment(container, Fragment()) }
        assertThrows(IllegalStateException::class.java) { helper.pushRootFragment(FrameLayout(activity), Fragment()) }
    }

    @Test
    fun pushedFragmentsAreFoundOnTopOfTheStackByTag() {
        val added = Fragment()
        push(added, "added")
        assertEquals("added", helper.nameOfFragmentOnTopOfStack())
        assertSame(added, helper.fragmentOnTopOfStack())
        assertTrue(helper.findFragmentIn(container) !is ICEnterpriseWebViewFragment)

        val replacing = Fragment()
        push(replacing, "replacing", replace = true)
        assertSame(replacing, helper.fragmentOnTopOfStack())
        // Replacing removes the previous top fragment from the manager.
        assertFalse(added.isAdded)
    }

    @Test
    fun backPressIsAskedOfTheTopFragmentOnlyWhenItIsAnEnterpriseFragment() {
        // Nothing pushed yet, so back is not consumed.
        assertFalse(helper.handleBackPress())
        push(BackFragment(consumes = true), "consumes")
        assertTrue(helper.handleBackPress())
        push(BackFragment(consumes = false), "passes")
        assertFalse(helper.handleBackPress())
        push(Fragment(), "plain")
        // A plain Fragment is not an ICEnterpriseFragment, so back is not consumed.
        assertFalse(helper.handleBackPress())
    }

    @Test
    fun transitionsTakeZeroTwoOrFourAnimations() {
        val delegate = helper.fragmentTransitionDelegate
        delegate.defaultAnimation().forEach { assertTrue(AnimationUtils.loadAnimation(activity, it) != null) }

        push(Fragment(), "none", animations = delegate.noAnimation())
        // copyOf(2) keeps the first two ids of the right-to-left set, giving the two-animation
        // form.
        push(Fragment(), "two", animations = delegate.rightToLeftAnimation().copyOf(2))
        push(Fragment(), "four")
        assertEquals("four", helper.nameOfFragmentOnTopOfStack())

        val transaction = activity.supportFragmentManager.beginTransaction()
        // Three ids fit neither the two- nor the four-animation form, so setAnimation throws.
        assertThrows(IllegalStateException::class.java) { delegate.setAnimation(transaction, IntArray(3)) }
    }
}
