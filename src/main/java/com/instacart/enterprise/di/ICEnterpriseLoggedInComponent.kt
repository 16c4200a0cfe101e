/*
 * Dagger subcomponent under LoggedInScope; its one entry point hands out the main component's
 * builder.
 */
package com.instacart.enterprise.di

import com.instacart.client.user.LoggedInScope
import dagger.Subcomponent

@LoggedInScope
@Subcomponent
interface ICEnterpriseLoggedInComponent {
  fun mainComponentBuilder(): ICEnterpriseMainComponent.Builder
}
