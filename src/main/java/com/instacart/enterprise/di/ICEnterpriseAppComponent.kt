/*
 * Declares the application-scoped Dagger graph. Its builder binds the Application and its
 * qualified Context. The built component injects ICEnterpriseApplication, exposes the logged-in
 * component and hands out a builder for the developer component.
 */
package com.instacart.enterprise.di

import android.app.Application
import android.content.Context
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.ICEnterpriseApplication
import com.instacart.enterprise.debug.di.ICDeveloperComponent
import dagger.BindsInstance
import dagger.Component

@ApplicationScope
@Component(modules = [ICEnterpriseAppModule::class])
interface ICEnterpriseAppComponent {
  @Component.Builder
  interface Builder {
    @BindsInstance
    fun application(application: Application): Builder

    /**
     * Only injection points carrying the ApplicationContext qualifier get this Context.
     */
    @BindsInstance
    fun applicationContext(@ApplicationContext context: Context): Builder

    fun build(): ICEnterpriseAppComponent
  }

  fun inject(application: ICEnterpriseApplication)

  fun loggedInComponent(): ICEnterpriseLoggedInComponent

  fun developerComponentBuilder(): ICDeveloperComponent.Builder
}
