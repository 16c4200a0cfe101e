/*
 * Populates the fragment helper, plugin manager and event relay fields of an
 * ICEnterpriseMainActivity from three providers. injectMembers fetches each value and assigns it
 * through the matching static method, in the order fragment helper, plugin manager, event relay.
 * The static methods write the field directly with no null check, so a null from a provider ends
 * up in the activity's field.
 */
package com.instacart.enterprise;

import com.instacart.enterprise.fragment.ICFragmentHelper;
import com.instacart.enterprise.plugin.ICPluginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ICEnterpriseMainActivity_MembersInjector implements MembersInjector<ICEnterpriseMainActivity> {
    private final Provider<ICMainEventRelay> eventRelayProvider;
    private final Provider<ICFragmentHelper> fragmentHelperProvider;
    private final Provider<ICPluginManager> pluginManagerProvider;

    /**
     * The event relay provider comes last here, even though its field is declared first; create
     * and any other caller must pass the providers in this parameter order.
     */
    public ICEnterpriseMainActivity_MembersInjector(Provider<ICFragmentHelper> fragmentHelperProvider, Provider<ICPluginManager> pluginManagerProvider, Provider<ICMainEventRelay> eventRelayProvider) {
        this.fragmentHelperProvider = fragmentHelperProvider;
        this.pluginManagerProvider = pluginManagerProvider;
        this.eventRelayProvider = eventRelayProvider;
    }

    public static MembersInjector<ICEnterpriseMainActivity> create(Provider<ICFragmentHelper> fragmentHelperProvider, Provider<ICPluginManager> pluginManagerProvider, Provider<ICMainEventRelay> eventRelayProvider) {
        return new ICEnterpriseMainActivity_MembersInjector(fragmentHelperProvider, pluginManagerProvider, eventRelayProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ICEnterpriseMainActivity instance) {
        injectFragmentHelper(instance, this.fragmentHelperProvider.get());
        injectPluginManager(instance, this.pluginManagerProvider.get());
        injectEventRelay(instance, this.eventRelayProvider.get());
    }

    public static void injectFragmentHelper(ICEnterpriseMainActivity instance, ICFragmentHelper fragmentHelper) {
        instance.fragmentHelper = fragmentHelper;
    }

    public static void injectPluginManager(ICEnterpriseMainActivity instance, ICPluginManager pluginManager) {
        instance.pluginManager = pluginManager;
    }

    public static void injectEventRelay(ICEnterpriseMainActivity instance, ICMainEventRelay eventRelay) {
        instance.eventRelay = eventRelay;
    }
}
