package com.instacart.enterprise.debug;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ICDeveloperShortcutManager_Factory
    implements Factory<ICDeveloperShortcutManager> {
  private final Provider<android.content.Context> contextProvider;

  public ICDeveloperShortcutManager_Factory(Provider<android.content.Context> context) {
    this.contextProvider = context;
  }

  @Override
  public ICDeveloperShortcutManager get() {
    // Builds a new manager on every call and reads the context only at that moment. Reuse of one
    // instance depends on the caller wrapping this factory, as DoubleCheck does.
    return newInstance(contextProvider.get());
  }

  public static ICDeveloperShortcutManager_Factory create(
      Provider<android.content.Context> context) {
    return new ICDeveloperShortcutManager_Factory(context);
  }

  public static ICDeveloperShortcutManager newInstance(android.content.Context context) {
    return new ICDeveloperShortcutManager(context);
  }
}
