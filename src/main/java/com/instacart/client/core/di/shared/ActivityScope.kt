/*
 * Defines a Dagger scope annotation that stays visible at runtime.
 */
package com.instacart.client.core.di.shared

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
