/*
 * Sets the developerShortcut field of an existing ICShortcutManager from a provider, for managers
 * whose constructor does not receive that value.
 */
package com.instacart.enterprise;

import com.instacart.enterprise.debug.ICDeveloperShortcutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ICShortcutManager_MembersInjector implements MembersInjector<ICShortcutManager> {
    private final Provider<ICDeveloperShortcutManager> developerShortcutProvider;

    public ICShortcutManager_MembersInjector(Provider<ICDeveloperShortcutManager> developerShortcutProvider) {
        this.developerShortcutProvider = developerShortcutProvider;
    }

    public static MembersInjector<ICShortcutManager> create(Provider<ICDeveloperShortcutManager> developerShortcutProvider) {
        return new ICShortcutManager_MembersInjector(developerShortcutProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ICShortcutManager instance) {
        // A value is taken from the provider on each call, so injecting the same manager twice may
        // replace the field with a different object.
        injectDeveloperShortcut(instance, this.developerShortcutProvider.get());
    }

    /**
     * ICShortcutManager_Factory.get also calls this directly, right after it constructs a manager.
     */
    public static void injectDeveloperShortcut(ICShortcutManager instance, ICDeveloperShortcutManager developerShortcut) {
        instance.developerShortcut = developerShortcut;
    }
}
