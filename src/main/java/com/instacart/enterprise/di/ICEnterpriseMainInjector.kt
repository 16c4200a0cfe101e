/*
 * A component extending this fills ICEnterpriseMainActivity's injected members.
 */
package com.instacart.enterprise.di

import com.instacart.enterprise.ICEnterpriseMainActivity

interface ICEnterpriseMainInjector {
  fun inject(activity: ICEnterpriseMainActivity)
}
