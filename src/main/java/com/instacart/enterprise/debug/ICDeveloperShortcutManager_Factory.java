/*
 * Supplies ICDeveloperShortcutManager objects through Dagger. get reads a Context from the
 * injected provider each time and passes it to newInstance, so each call builds a new manager
 * unless the caller wraps this factory, as the app component does with DoubleCheck.
 */
package com.instacart.enterprise.debug;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ICDeveloperShortcutManager_Factory
    implements Factory<ICDeveloperShortcutManager> {
  private final Provider<Context> contextProvider;

  public ICDeveloperShortcutManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ICDeveloperShortcutManager get() {
    return newInstance(contextProvider.get());
  }

  public static ICDeveloperShortcutManager_Factory create(
      Provider<Context> contextProvider) {
    return new ICDeveloperShortcutManager_Factory(contextProvider);
  }

  public static ICDeveloperShortcutManager newInstance(Context context) {
    return new ICDeveloperShortcutManager(context);
  }
}
