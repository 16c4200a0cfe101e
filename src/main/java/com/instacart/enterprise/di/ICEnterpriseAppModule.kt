/*
 * Empty Dagger module on the application component that declares no bindings.
 */
package com.instacart.enterprise.di

import dagger.Module

@Module
interface ICEnterpriseAppModule
