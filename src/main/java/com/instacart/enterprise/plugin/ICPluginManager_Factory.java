/*
 * Dagger factory for ICPluginManager: get() delegates to newInstance(), which builds a new manager
 * with the no-argument constructor on every call, so the factory itself caches no manager.
 */
package com.instacart.enterprise.plugin;

import dagger.internal.Factory;

public final class ICPluginManager_Factory implements Factory<ICPluginManager> {
  @Override
  public ICPluginManager get() {
    return newInstance();
  }

  /**
   * The factory has no state, so every caller shares one instance.
   */
  public static ICPluginManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICPluginManager newInstance() {
    return new ICPluginManager();
  }

  private static final class InstanceHolder {
    private static final ICPluginManager_Factory INSTANCE = new ICPluginManager_Factory();
  }
}
