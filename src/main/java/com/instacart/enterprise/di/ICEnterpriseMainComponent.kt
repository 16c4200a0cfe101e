/*
 * Activity-scoped Dagger subcomponent whose builder binds the hosting FragmentActivity; the
 * injection methods it offers are inherited from ICEnterpriseMainInjector.
 */
package com.instacart.enterprise.di

import androidx.fragment.app.FragmentActivity
import com.instacart.client.core.di.shared.ActivityScope
import dagger.BindsInstance
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [
  ICEnterpriseMainModule::class
])
interface ICEnterpriseMainComponent : ICEnterpriseMainInjector {
  @Subcomponent.Builder
  interface Builder {
    @BindsInstance
    fun activity(activity: FragmentActivity): Builder

    fun build(): ICEnterpriseMainComponent
  }
}
