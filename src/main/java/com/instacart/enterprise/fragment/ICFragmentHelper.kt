/*
 * Places fragments into container views of one activity through its support FragmentManager and
 * routes back presses to them. A root fragment is added at once with no back-stack entry. Later
 * pushes go onto the back stack under their tag, with animations applied by
 * ICFragmentTransitionDelegate. Only an ICEnterpriseFragment can claim a back press, and every
 * container must have a view id or the call throws.
 */
package com.instacart.enterprise.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.instacart.client.core.di.shared.ActivityScope
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.ICLogProperty
import javax.inject.Inject

@ActivityScope
class ICFragmentHelper @Inject constructor(
  val activity: FragmentActivity,
  val fragmentTransitionDelegate: ICFragmentTransitionDelegate
) {
  private val log: ICLog by ICLogProperty()
  private val fragmentManager = activity.supportFragmentManager

  init {
    log.d("Init (${activity::class.simpleName})")
  }

  fun pushRootFragment(container: View, fragment: Fragment, tag: String? = fragment.javaClass.simpleName) {
    log.d("Push root fragment ${fragment.javaClass.simpleName} (tag: $tag)")

    ensureContainerHasId(container)

    val existingFragment = findFragmentIn(container)
    // A second root in the same container throws rather than covering the first one.
    if (existingFragment != null) {
      throw IllegalStateException("Container is not empty. Cannot push root fragment.")
    }

    fragmentManager
        .beginTransaction()
        .add(container.id, fragment, tag)
        .commit()

    // Runs the commit now, so findFragmentIn sees the root as soon as this returns.
    fragmentManager.executePendingTransactions()
  }

  fun pushFragment(
    container: View,
    fragment: Fragment,
    tag: String? = fragment.javaClass.simpleName,
    replace: Boolean = false,
    animationResIds: IntArray = fragmentTransitionDelegate.defaultAnimation()
  ) {
    log.d("Push fragment ${fragment.javaClass.simpleName} (tag: $tag)")

    ensureContainerHasId(container)

    val containerId = container.id
    val transaction = fragmentManager.beginTransaction()
    if (replace) {
      transaction.replace(containerId, fragment, tag)
    } else {
      transaction.add(containerId, fragment, tag)
    }
    setAnimations(transaction, animationResIds)
    // The entry name equals the fragment tag, which lets fragmentOnTopOfStack turn the top entry
    // name back into a fragment by tag.
    transaction.addToBackStack(tag)
    transaction.setReorderingAllowed(true)
    // Allowing state loss keeps a push after onSaveInstanceState from throwing, though that
    // transaction may be lost when state is restored.
    transaction.commitAllowingStateLoss()
  }

  fun nameOfFragmentOnTopOfStack(): String? {
    val backStackEntryCount = fragmentManager.backStackEntryCount
    return if (backStackEntryCount > 0) {
      // The newest entry sits at count - 1; for example, with 3 entries, index 2 is the top.
      fragmentManager.getBackStackEntryAt(backStackEntryCount - 1).name
    } else {
      null
    }
  }

  fun fragmentOnTopOfStack(): Fragment? {
    return fragmentManager.findFragmentByTag(nameOfFragmentOnTopOfStack())
  }

  fun findFragmentIn(container: View): Fragment? {
    ensureContainerHasId(container)
    return fragmentManager.findFragmentById(container.id)
  }

  /**
   * @return Return true if the fragment conducted back press. False otherwise.
   */
  fun handleBackPress(): Boolean = handleBackPress(fragmentOnTopOfStack())

  /**
   * Asks whatever fragment currently fills the container, whether or not it is on the back stack.
   */
  fun handleBackPress(container: View): Boolean {
    ensureContainerHasId(container)
    return handleBackPress(fragmentManager.findFragmentById(container.id))
  }

  private fun ensureContainerHasId(container: View) {
    if (container.id == View.NO_ID) {
      throw IllegalStateException("Fragment cannot be attached to a container with no id")
    }
  }

  private fun handleBackPress(fragment: Fragment?): Boolean {
    // A null or non-ICEnterpriseFragment target only logs an error and reports false.
    if (fragment !is ICEnterpriseFragment) {
      log.e("No fragment to handle the back press!")
      return false
    }
    return fragment.handleBackPress()
  }

  private fun setAnimations(transaction: FragmentTransaction, animationResIds: IntArray) {
    fragmentTransitionDelegate.setAnimation(transaction, animationResIds)
  }
}
