/*
 * Builds an ICShortcutManager in two steps. The constructor receives only a Context, and the
 * developer shortcut field is set afterwards through ICShortcutManager_MembersInjector.
 */
package com.instacart.enterprise;

import android.content.Context;

import com.instacart.enterprise.debug.ICDeveloperShortcutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ICShortcutManager_Factory implements Factory<ICShortcutManager> {
    private final Provider<Context> contextProvider;
    private final Provider<ICDeveloperShortcutManager> developerShortcutProvider;

    public ICShortcutManager_Factory(Provider<Context> contextProvider, Provider<ICDeveloperShortcutManager> developerShortcutProvider) {
        this.contextProvider = contextProvider;
        this.developerShortcutProvider = developerShortcutProvider;
    }

    @Override // javax.inject.Provider
    public ICShortcutManager get() {
        // The developer shortcut is assigned only after construction, so the ICShortcutManager
        // constructor runs while that field is still unset and cannot rely on it.
        ICShortcutManager manager = newInstance(this.contextProvider.get());
        ICShortcutManager_MembersInjector.injectDeveloperShortcut(manager, this.developerShortcutProvider.get());
        return manager;
    }

    public static ICShortcutManager_Factory create(Provider<Context> contextProvider, Provider<ICDeveloperShortcutManager> developerShortcutProvider) {
        return new ICShortcutManager_Factory(contextProvider, developerShortcutProvider);
    }

    /**
     * Unlike get, this returns a manager whose developer shortcut has not been injected.
     */
    public static ICShortcutManager newInstance(Context context) {
        return new ICShortcutManager(context);
    }
}
