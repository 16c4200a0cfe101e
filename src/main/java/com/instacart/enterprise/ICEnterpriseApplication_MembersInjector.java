/*
 * Fills the two injected fields of an ICEnterpriseApplication, which receives them after creation
 * rather than through a constructor. injectMembers pulls one value from each provider and writes
 * it straight into the instance, the integration manager first and the shortcut manager second.
 * The static inject methods do the same assignment with a value the caller already has.
 */
package com.instacart.enterprise;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ICEnterpriseApplication_MembersInjector implements MembersInjector<ICEnterpriseApplication> {
    private final Provider<ICCoreIntegrationManager> integrationManagerProvider;
    private final Provider<ICShortcutManager> shortcutManagerProvider;

    public ICEnterpriseApplication_MembersInjector(Provider<ICCoreIntegrationManager> integrationManagerProvider, Provider<ICShortcutManager> shortcutManagerProvider) {
        this.integrationManagerProvider = integrationManagerProvider;
        this.shortcutManagerProvider = shortcutManagerProvider;
    }

    public static MembersInjector<ICEnterpriseApplication> create(Provider<ICCoreIntegrationManager> integrationManagerProvider, Provider<ICShortcutManager> shortcutManagerProvider) {
        return new ICEnterpriseApplication_MembersInjector(integrationManagerProvider, shortcutManagerProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ICEnterpriseApplication instance) {
        // Each call asks the providers anew, so whether these fields share instances with other
        // objects depends on how the providers are scoped.
        injectIntegrationManager(instance, this.integrationManagerProvider.get());
        injectShortcutManager(instance, this.shortcutManagerProvider.get());
    }

    public static void injectIntegrationManager(ICEnterpriseApplication instance, ICCoreIntegrationManager integrationManager) {
        instance.integrationManager = integrationManager;
    }

    public static void injectShortcutManager(ICEnterpriseApplication instance, ICShortcutManager shortcutManager) {
        instance.shortcutManager = shortcutManager;
    }
}
