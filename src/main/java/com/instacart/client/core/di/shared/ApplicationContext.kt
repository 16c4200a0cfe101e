package com.instacart.client.core.di.shared

import javax.inject.Qualifier

/**
 * Dagger qualifier: marks the application's Context, as distinct from an activity's.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
