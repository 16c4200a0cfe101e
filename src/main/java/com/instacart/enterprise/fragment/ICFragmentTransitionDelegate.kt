/*
 * Supplies animation resource arrays for fragment transactions and applies them to a transaction
 * according to the array length.
 */
package com.instacart.enterprise.fragment

import androidx.fragment.app.FragmentTransaction
import com.instacart.client.core.di.shared.ActivityScope
import com.instacart.enterprise.R
import javax.inject.Inject

@ActivityScope
class ICFragmentTransitionDelegate @Inject constructor() {
  companion object {
    /**
     * Four ids in setCustomAnimations order, which is enter, exit, pop enter, pop exit; the new
     * fragment slides in and slides back out on pop, while the other fragment stays still.
     */
    private val RIGHT_TO_LEFT = intArrayOf(
      R.anim.ic_ent_slide_righttoleft,
      R.anim.ic_ent_no_animation,
      R.anim.ic_ent_no_animation,
      R.anim.ic_ent_slide_lefttoright
    )

    private val NONE = intArrayOf()
  }

  fun defaultAnimation(): IntArray {
    return rightToLeftAnimation()
  }

  fun noAnimation(): IntArray {
    return NONE
  }

  fun rightToLeftAnimation(): IntArray {
    return RIGHT_TO_LEFT
  }

  fun setAnimation(transaction: FragmentTransaction, animationResIds: IntArray) {
    // Length 4 also sets the pop animations, length 2 sets only enter and exit, and an empty array
    // sets none; a 3-element array, for example, throws.
    when (animationResIds.size) {
      4 -> transaction.setCustomAnimations(
          animationResIds[0],
          animationResIds[1],
          animationResIds[2],
          animationResIds[3]
      )
      2 -> transaction.setCustomAnimations(
          animationResIds[0],
          animationResIds[1]
      )
      0 -> {}
      else -> throw IllegalStateException("Invalid number of animation res ids (Supported: 0, 2, 4). Received: " + animationResIds.size)
    }
  }
}
