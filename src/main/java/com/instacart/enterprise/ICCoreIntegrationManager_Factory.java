/*
 * Supplies ICCoreIntegrationManager instances to a dependency graph: each get call pulls the
 * Application from its provider and passes it to the manager's constructor, and nothing is cached
 * here, so every call yields a new manager.
 */
package com.instacart.enterprise;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ICCoreIntegrationManager_Factory implements Factory<ICCoreIntegrationManager> {
    private final Provider<Application> applicationProvider;

    public ICCoreIntegrationManager_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override // javax.inject.Provider
    public ICCoreIntegrationManager get() {
        return newInstance(this.applicationProvider.get());
    }

    public static ICCoreIntegrationManager_Factory create(Provider<Application> applicationProvider) {
        return new ICCoreIntegrationManager_Factory(applicationProvider);
    }

    /**
     * Static so a caller that already holds an Application can build a manager without wrapping it
     * in a Provider.
     */
    public static ICCoreIntegrationManager newInstance(Application application) {
        return new ICCoreIntegrationManager(application);
    }
}
