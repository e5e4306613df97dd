/*
 * Implements the app component using Dagger's internal helpers: a Builder takes the network and
 * application modules, initialize wires six memoized providers into a chain, and each inject
 * method assigns a service and a service manager to the object passed in. The chain runs from the
 * converter factory and HTTP client into Retrofit, from Retrofit into the service, and from the
 * service plus the context into the service manager. Each provider caches its first result, so all
 * objects injected by one component instance share one service and one service manager. Nothing on
 * the chain is built until the first inject call asks for it.
 */
package com.solrito.commentsoldkit.dagger;

import android.content.Context;

import com.solrito.commentsoldkit.api.CSService;
import com.solrito.commentsoldkit.api.CSServiceManager;
import com.solrito.commentsoldkit.modules.card.CardInteractor;
import com.solrito.commentsoldkit.modules.card.CardInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.checkout.CheckoutInteractor;
import com.solrito.commentsoldkit.modules.checkout.CheckoutInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.email.EmailInteractor;
import com.solrito.commentsoldkit.modules.email.EmailInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.feed.FeedInteractor;
import com.solrito.commentsoldkit.modules.feed.FeedInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.history.OrderHistoryInteractor;
import com.solrito.commentsoldkit.modules.history.OrderHistoryInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.landing.LandingInteractor;
import com.solrito.commentsoldkit.modules.landing.LandingInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.login.LoginInteractor;
import com.solrito.commentsoldkit.modules.login.LoginInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.major.MajorInteractor;
import com.solrito.commentsoldkit.modules.major.MajorInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.major.MockMajorActivity;
import com.solrito.commentsoldkit.modules.password.PasswordInteractor;
import com.solrito.commentsoldkit.modules.password.PasswordInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.product.ProductInteractor;
import com.solrito.commentsoldkit.modules.product.ProductInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.register.RegisterInteractor;
import com.solrito.commentsoldkit.modules.register.RegisterInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.search.SearchInteractor;
import com.solrito.commentsoldkit.modules.search.SearchInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.shipping.ShippingInteractor;
import com.solrito.commentsoldkit.modules.shipping.ShippingInteractor_MembersInjector;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthInteractor;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthInteractor_MembersInjector;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSCartSingleton_MembersInjector;
import com.solrito.commentsoldkit.utils.CSFirebaseMessagingService;
import com.solrito.commentsoldkit.utils.CSFirebaseMessagingService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of these six providers is wrapped by DoubleCheck in initialize, so get() builds the value
   * on the first call and returns that same instance afterward, even when called from several
   * threads.
   */
  private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<CSService> provideCSServiceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CSServiceManager> provideCSServiceManagerProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * network or application module.
   */
  private DaggerAppComponent(Builder builder) {
    
    initialize(builder);
  }

  /**
   * Entry point for creating a component: call the module setters, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields passed to it at that moment.
   * The converter and client providers must be set before the Retrofit factory, Retrofit before
   * the service, and the service and context before the manager; moving a line up would capture
   * null and fail on the first get(). Only the provider chain is set up here, and no value is
   * built yet.
   */
  private void initialize(final Builder builder) {
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(builder.networkModule));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideGsonConverterFactoryProvider, provideOkHttpClientProvider));
    this.provideCSServiceProvider = DoubleCheck.provider(NetworkModule_ProvideCSServiceFactory.create(builder.networkModule, provideRetrofitProvider));
    // The context provider does not depend on the network chain, but it must exist before the
    // service manager factory on the next line captures it.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.provideCSServiceManagerProvider = DoubleCheck.provider(NetworkModule_ProvideCSServiceManagerFactory.create(builder.networkModule, provideCSServiceProvider, provideContextProvider));
  }

  /**
   * Each public inject overload delegates to a private helper for the same type that assigns the
   * injected members; the helper's return value is discarded.
   */
  @Override
  public void inject(CSFirebaseMessagingService csFirebaseMessagingService) {
    injectCSFirebaseMessagingService(csFirebaseMessagingService);
  }

  @Override
  public void inject(CSCartSingleton cartSingleton) {
    injectCSCartSingleton(cartSingleton);
  }

  @Override
  public void inject(FeedInteractor feedInteractor) {
    injectFeedInteractor(feedInteractor);
  }

  @Override
  public void inject(SearchInteractor searchInteractor) {
    injectSearchInteractor(searchInteractor);
  }

  @Override
  public void inject(LandingInteractor landingInteractor) {
    injectLandingInteractor(landingInteractor);
  }

  @Override
  public void inject(LoginInteractor loginInteractor) {
    injectLoginInteractor(loginInteractor);
  }

  @Override
  public void inject(RegisterInteractor registerInteractor) {
    injectRegisterInteractor(registerInteractor);
  }

  @Override
  public void inject(MajorInteractor majorInteractor) {
    injectMajorInteractor(majorInteractor);
  }

  @Override
  public void inject(CheckoutInteractor checkoutInteractor) {
    injectCheckoutInteractor(checkoutInteractor);
  }

  @Override
  public void inject(EmailInteractor emailInteractor) {
    injectEmailInteractor(emailInteractor);
  }

  @Override
  public void inject(ShippingInteractor shippingInteractor) {
    injectShippingInteractor(shippingInteractor);
  }

  @Override
  public void inject(ProductInteractor productInteractor) {
    injectProductInteractor(productInteractor);
  }

  @Override
  public void inject(OrderHistoryInteractor orderHistoryInteractor) {
    injectOrderHistoryInteractor(orderHistoryInteractor);
  }

  @Override
  public void inject(CardInteractor cardInteractor) {
    injectCardInteractor(cardInteractor);
  }

  @Override
  public void inject(PasswordInteractor passwordInteractor) {
    injectPasswordInteractor(passwordInteractor);
  }

  @Override
  public void inject(WaitlistAuthInteractor waitlistAuthInteractor) {
    injectWaitlistAuthInteractor(waitlistAuthInteractor);
  }

  /**
   * Does nothing: no members of MockMajorActivity are injected, so calling this leaves the
   * activity unchanged.
   */
  @Override
  public void inject(MockMajorActivity mockMajorActivity) {
    // No members to inject.
  }

  /**
   * Gets the shared service, then the shared manager. The first such call in a component's life
   * triggers the whole provider chain; for example, the manager's get() builds it from the already
   * cached service and the context. The same instance is returned.
   */
  private CSFirebaseMessagingService injectCSFirebaseMessagingService(
      CSFirebaseMessagingService instance) {
    CSFirebaseMessagingService_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    CSFirebaseMessagingService_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * The cart object receives the same cached instances as the interactors, so cart calls and
   * interactor calls go through one service manager per component.
   */
  private CSCartSingleton injectCSCartSingleton(CSCartSingleton instance) {
    CSCartSingleton_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    CSCartSingleton_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * Both fields receive the component-wide cached instances, so a FeedInteractor and a
   * SearchInteractor injected by one component hold the very same service object.
   */
  private FeedInteractor injectFeedInteractor(FeedInteractor instance) {
    FeedInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    FeedInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private SearchInteractor injectSearchInteractor(SearchInteractor instance) {
    SearchInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    SearchInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private LandingInteractor injectLandingInteractor(LandingInteractor instance) {
    LandingInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    LandingInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private LoginInteractor injectLoginInteractor(LoginInteractor instance) {
    LoginInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    LoginInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private RegisterInteractor injectRegisterInteractor(RegisterInteractor instance) {
    RegisterInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    RegisterInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private MajorInteractor injectMajorInteractor(MajorInteractor instance) {
    MajorInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    MajorInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * Like every helper here, this assigns service first and manager second; the manager's provider
   * reuses the service already cached by the first line rather than building another.
   */
  private CheckoutInteractor injectCheckoutInteractor(CheckoutInteractor instance) {
    CheckoutInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    CheckoutInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private EmailInteractor injectEmailInteractor(EmailInteractor instance) {
    EmailInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    EmailInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private ShippingInteractor injectShippingInteractor(ShippingInteractor instance) {
    ShippingInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    ShippingInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private ProductInteractor injectProductInteractor(ProductInteractor instance) {
    ProductInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    ProductInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private OrderHistoryInteractor injectOrderHistoryInteractor(OrderHistoryInteractor instance) {
    OrderHistoryInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    OrderHistoryInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private CardInteractor injectCardInteractor(CardInteractor instance) {
    CardInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    CardInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  private PasswordInteractor injectPasswordInteractor(PasswordInteractor instance) {
    PasswordInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    PasswordInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * Like the rest, this helper only assigns fields and never constructs the interactor, so the
   * caller must call inject before using either field.
   */
  private WaitlistAuthInteractor injectWaitlistAuthInteractor(WaitlistAuthInteractor instance) {
    WaitlistAuthInteractor_MembersInjector.injectService(instance, provideCSServiceProvider.get());
    WaitlistAuthInteractor_MembersInjector.injectServiceManager(instance, provideCSServiceManagerProvider.get());
    return instance;
  }

  /**
   * Collects modules before build. The setters may be called in any order and more than once, and
   * the last value wins.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Checks that both required modules were set. A missing one raises IllegalStateException
     * naming that module's class; for example, calling only applicationModule(...) fails on the
     * network check, which runs first.
     */
    public AppComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * rather than later in build().
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * This setter only rejects null and keeps no reference, so omitting it has no effect on
     * build().
     */
    @Deprecated
    public Builder imageGlideModule(ImageGlideModule imageGlideModule) {
      Preconditions.checkNotNull(imageGlideModule);
      return this;
    }

    /**
     * Required for the context binding; it uses the same null check as networkModule.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
