/*
 * Builds ICFragmentHelper objects for Dagger from two providers, one for the activity and one for
 * the transition delegate. get pulls one value from each provider at call time and passes both to
 * newInstance. The static create and newInstance methods let callers build the factory or the
 * helper directly.
 */
package com.instacart.enterprise.fragment;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ICFragmentHelper_Factory implements Factory<ICFragmentHelper> {
  private final Provider<FragmentActivity> activityProvider;
  private final Provider<ICFragmentTransitionDelegate> fragmentTransitionDelegateProvider;

  public ICFragmentHelper_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<ICFragmentTransitionDelegate> fragmentTransitionDelegateProvider) {
    this.activityProvider = activityProvider;
    this.fragmentTransitionDelegateProvider = fragmentTransitionDelegateProvider;
  }

  @Override
  public ICFragmentHelper get() {
    // Both providers are read on every call, so whether helpers share one delegate depends on
    // whether the delegate provider passed in memoizes its value.
    return newInstance(
        activityProvider.get(), fragmentTransitionDelegateProvider.get());
  }

  public static ICFragmentHelper_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<ICFragmentTransitionDelegate> fragmentTransitionDelegateProvider) {
    return new ICFragmentHelper_Factory(activityProvider, fragmentTransitionDelegateProvider);
  }

  public static ICFragmentHelper newInstance(
      FragmentActivity activity, ICFragmentTransitionDelegate fragmentTransitionDelegate) {
    return new ICFragmentHelper(activity, fragmentTransitionDelegate);
  }
}
