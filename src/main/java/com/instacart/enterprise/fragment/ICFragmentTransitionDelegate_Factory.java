/*
 * Dagger factory for ICFragmentTransitionDelegate: get() and newInstance() build a new delegate
 * with its no-argument constructor on every call.
 */
package com.instacart.enterprise.fragment;

import dagger.internal.Factory;

public final class ICFragmentTransitionDelegate_Factory implements Factory<ICFragmentTransitionDelegate> {
  @Override
  public ICFragmentTransitionDelegate get() {
    return newInstance();
  }

  /**
   * The factory has no state, so every caller shares one instance.
   */
  public static ICFragmentTransitionDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICFragmentTransitionDelegate newInstance() {
    return new ICFragmentTransitionDelegate();
  }

  /**
   * The nested class is initialised on the first create() call, so the shared factory is built
   * then, and only once.
   */
  private static final class InstanceHolder {
    private static final ICFragmentTransitionDelegate_Factory INSTANCE = new ICFragmentTransitionDelegate_Factory();
  }
}
