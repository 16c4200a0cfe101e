/*
 * Empty Dagger module for the activity subcomponent that declares no bindings.
 */
package com.instacart.enterprise.di

import dagger.Module

@Module
object ICEnterpriseMainModule
