package com.instacart.enterprise.fragment

import android.content.Intent

/**
 * ICFragmentHelper forwards back presses only to fragments implementing this interface.
 */
interface ICEnterpriseFragment {

  /**
   * Return true if the fragment handles back press.
   */
  fun handleBackPress(): Boolean = false

  fun handleNewIntent(intent: Intent?) {}

}
