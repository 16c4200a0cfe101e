package com.instacart.enterprise.debug.di

import dagger.Subcomponent

/**
 * Declares no bindings in this release variant.
 */
@Subcomponent
interface ICDeveloperComponent {
  @Subcomponent.Builder
  interface Builder {
    fun build(): ICDeveloperComponent
  }
}
