/*
 * Dagger factory for ICMainEventRelay: get() delegates to newInstance(), which builds a new relay
 * with the no-argument constructor on every call, so the factory itself caches no relay.
 */
package com.instacart.enterprise;

import dagger.internal.Factory;

public final class ICMainEventRelay_Factory implements Factory<ICMainEventRelay> {
  @Override
  public ICMainEventRelay get() {
    return newInstance();
  }

  /**
   * The factory has no state, so every caller shares one instance.
   */
  public static ICMainEventRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICMainEventRelay newInstance() {
    return new ICMainEventRelay();
  }

  private static final class InstanceHolder {
    private static final ICMainEventRelay_Factory INSTANCE = new ICMainEventRelay_Factory();
  }
}
