/*
 * Wires the application-wide object graph with Dagger and hands out child components for developer
 * tools and for the logged-in session. A caller must give the Builder both an Application and a
 * Context; the constructor then runs initialize, which builds memoized providers in dependency
 * order. loggedInComponent returns a session component whose main-component builder takes a
 * FragmentActivity. That yields a component which injects ICEnterpriseMainActivity, combining
 * activity-level providers with the app-level plugin manager and event relay. inject fills
 * ICEnterpriseApplication with a new integration manager and the shared shortcut manager.
 */
package com.instacart.enterprise.di;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.instacart.enterprise.ICCoreIntegrationManager;
import com.instacart.enterprise.ICEnterpriseApplication;
import com.instacart.enterprise.ICEnterpriseApplication_MembersInjector;
import com.instacart.enterprise.ICEnterpriseMainActivity;
import com.instacart.enterprise.ICEnterpriseMainActivity_MembersInjector;
import com.instacart.enterprise.ICMainEventRelay;
import com.instacart.enterprise.ICMainEventRelay_Factory;
import com.instacart.enterprise.ICShortcutManager;
import com.instacart.enterprise.ICShortcutManager_Factory;
import com.instacart.enterprise.debug.ICDeveloperShortcutManager;
import com.instacart.enterprise.debug.ICDeveloperShortcutManager_Factory;
import com.instacart.enterprise.debug.di.ICDeveloperComponent;
import com.instacart.enterprise.fragment.ICFragmentHelper;
import com.instacart.enterprise.fragment.ICFragmentHelper_Factory;
import com.instacart.enterprise.fragment.ICFragmentTransitionDelegate;
import com.instacart.enterprise.fragment.ICFragmentTransitionDelegate_Factory;
import com.instacart.enterprise.plugin.ICPluginManager;
import com.instacart.enterprise.plugin.ICPluginManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerICEnterpriseAppComponent implements ICEnterpriseAppComponent {
  private final Application application;

  /**
   * Self-reference passed to child builders and components so they can reach this component's
   * app-level provider fields.
   */
  private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent = this;

  /**
   * The provider fields are assigned only in initialize, so they stay null until the constructor
   * has run it.
   */
  private Provider<Context> applicationContextProvider;

  private Provider<ICDeveloperShortcutManager> iCDeveloperShortcutManagerProvider;

  private Provider<ICShortcutManager> iCShortcutManagerProvider;

  private Provider<ICPluginManager> iCPluginManagerProvider;

  private Provider<ICMainEventRelay> iCMainEventRelayProvider;

  /**
   * Private, so only Builder.build creates the component, and only after both inputs have passed
   * its null checks.
   */
  private DaggerICEnterpriseAppComponent(Application applicationParam, Context applicationContextParam) {

    this.application = applicationParam;
    initialize(applicationParam, applicationContextParam);

  }

  public static ICEnterpriseAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Not memoized: each call, and so each injection of the application, constructs a new
   * ICCoreIntegrationManager from the stored Application.
   */
  private ICCoreIntegrationManager iCCoreIntegrationManager() {
    return new ICCoreIntegrationManager(application);
  }

  private static final class Builder implements ICEnterpriseAppComponent.Builder {
    private Application application;

    private Context applicationContext;

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException at once, so build's later check only catches a
      // setter that was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public ICEnterpriseAppComponent build() {
      // Both inputs are required; a missing one makes build throw IllegalStateException naming the
      // absent type, before any provider is created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerICEnterpriseAppComponent(application, applicationContext);
    }
  }

  /**
   * Builds developer components that hold only a reference back to this app component.
   */
  private static final class ICDeveloperComponentBuilder implements ICDeveloperComponent.Builder {
    private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

    private ICDeveloperComponentBuilder(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent) {
      this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;
    }

    @Override
    public ICDeveloperComponent build() {
      return new ICDeveloperComponentImpl(iCEnterpriseAppComponent);
    }
  }

  private static final class ICDeveloperComponentImpl implements ICDeveloperComponent {
    private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

    private final ICDeveloperComponentImpl iCDeveloperComponentImpl = this;

    private ICDeveloperComponentImpl(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent) {

      this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;


    }
  }

  /**
   * Each loggedInComponent call makes a new instance; it keeps no providers of its own and only
   * passes the app component down to the main-component builder.
   */
  private static final class ICEnterpriseLoggedInComponentImpl implements ICEnterpriseLoggedInComponent {
    private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

    private final ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl = this;

    private ICEnterpriseLoggedInComponentImpl(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent) {

      this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;


    }

    @Override
    public ICEnterpriseMainComponent.Builder mainComponentBuilder() {
      // Returns a new builder on each call, so each activity given to one gets its own main
      // component.
      return new ICEnterpriseMainComponentBuilder(iCEnterpriseAppComponent, iCEnterpriseLoggedInComponentImpl);
    }

    private static final class ICEnterpriseMainComponentBuilder implements ICEnterpriseMainComponent.Builder {
      private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

      private final ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl;

      private FragmentActivity activity;

      private ICEnterpriseMainComponentBuilder(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent, ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl) {
        this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;
        this.iCEnterpriseLoggedInComponentImpl = iCEnterpriseLoggedInComponentImpl;
      }

      @Override
      public ICEnterpriseMainComponentBuilder activity(FragmentActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ICEnterpriseMainComponent build() {
        // activity has no default value, so calling build before activity throws
        // IllegalStateException.
        Preconditions.checkBuilderRequirement(activity, FragmentActivity.class);
        return new ICEnterpriseMainComponentImpl(iCEnterpriseAppComponent, iCEnterpriseLoggedInComponentImpl, activity);
      }
    }

    /**
     * Holds activity-level providers, giving one ICFragmentHelper per main component instance. The
     * plugin manager and event relay come from the app component and are shared by every activity
     * it injects.
     */
    private static final class ICEnterpriseMainComponentImpl implements ICEnterpriseMainComponent {
      private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

      private final ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl;

      private final ICEnterpriseMainComponentImpl iCEnterpriseMainComponentImpl = this;

      private Provider<FragmentActivity> activityProvider;

      private Provider<ICFragmentTransitionDelegate> iCFragmentTransitionDelegateProvider;

      private Provider<ICFragmentHelper> iCFragmentHelperProvider;

      private ICEnterpriseMainComponentImpl(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent, ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl, FragmentActivity activityParam) {

        this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;
        this.iCEnterpriseLoggedInComponentImpl = iCEnterpriseLoggedInComponentImpl;
        initialize(activityParam);

      }

      /**
       * Order matters because create only stores the provider objects it is given.
       * activityProvider and iCFragmentTransitionDelegateProvider must be assigned before the
       * helper factory is built; otherwise the factory would hold null and fail on its first get.
       */
      private void initialize(final FragmentActivity activityParam) {
        this.activityProvider = InstanceFactory.create(activityParam);
        // DoubleCheck memoizes with double-checked locking: the first get builds the value, and
        // later gets return that same instance.
        this.iCFragmentTransitionDelegateProvider = DoubleCheck.provider(ICFragmentTransitionDelegate_Factory.create());
        this.iCFragmentHelperProvider = DoubleCheck.provider(ICFragmentHelper_Factory.create(activityProvider, iCFragmentTransitionDelegateProvider));
      }

      @Override
      public void inject(ICEnterpriseMainActivity activity) {
        injectICEnterpriseMainActivity(activity);
      }

      private ICEnterpriseMainActivity injectICEnterpriseMainActivity(ICEnterpriseMainActivity instance) {
        // The first injection creates the fragment helper and its transition delegate; later
        // injections through the same component reuse both.
        ICEnterpriseMainActivity_MembersInjector.injectFragmentHelper(instance, iCFragmentHelperProvider.get());
        ICEnterpriseMainActivity_MembersInjector.injectPluginManager(instance, iCEnterpriseAppComponent.iCPluginManagerProvider.get());
        ICEnterpriseMainActivity_MembersInjector.injectEventRelay(instance, iCEnterpriseAppComponent.iCMainEventRelayProvider.get());
        return instance;
      }
    }
  }

  @Override
  public ICDeveloperComponent.Builder developerComponentBuilder() {
    // Each call returns a new builder tied to this app component.
    return new ICDeveloperComponentBuilder(iCEnterpriseAppComponent);
  }

  /**
   * Follows the same ordering rule as the main component: applicationContextProvider comes first,
   * then the developer shortcut manager, then the shortcut manager that needs both. Swapping the
   * two shortcut lines would pass a null provider into ICShortcutManager_Factory.create.
   */
  @SuppressWarnings("unchecked") private void initialize(final Application applicationParam,
      final Context applicationContextParam) {
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Wrapped in DoubleCheck so every get returns the one developer shortcut manager created on
    // the first get.
    this.iCDeveloperShortcutManagerProvider = DoubleCheck.provider(ICDeveloperShortcutManager_Factory.create(applicationContextProvider));
    this.iCShortcutManagerProvider = DoubleCheck.provider(ICShortcutManager_Factory.create(applicationContextProvider, iCDeveloperShortcutManagerProvider));
    // Has no dependencies but is still memoized, so every injected main activity receives the same
    // plugin manager, and likewise the same event relay.
    this.iCPluginManagerProvider = DoubleCheck.provider(ICPluginManager_Factory.create());
    this.iCMainEventRelayProvider = DoubleCheck.provider(ICMainEventRelay_Factory.create());
  }

  @Override
  public void inject(ICEnterpriseApplication application) {
    injectICEnterpriseApplication(application);
  }

  @Override
  public ICEnterpriseLoggedInComponent loggedInComponent() {
    return new ICEnterpriseLoggedInComponentImpl(iCEnterpriseAppComponent);
  }

  private ICEnterpriseApplication injectICEnterpriseApplication(ICEnterpriseApplication instance) {
    // The integration manager is new for each inject call, while the shortcut manager is the
    // memoized app-wide one.
    ICEnterpriseApplication_MembersInjector.injectIntegrationManager(instance, iCCoreIntegrationManager());
    ICEnterpriseApplication_MembersInjector.injectShortcutManager(instance, iCShortcutManagerProvider.get());
    return instance;
  }
}
