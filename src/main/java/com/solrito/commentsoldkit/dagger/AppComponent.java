/*
 * Declares the Dagger component for the app's object graph, built from the application, image and
 * network modules, and lists the classes whose injected fields it can fill. Callers construct each
 * object themselves and then pass it to the matching inject method, which assigns the fields
 * before the object uses them.
 */
package com.solrito.commentsoldkit.dagger;

import com.solrito.commentsoldkit.modules.card.CardInteractor;
import com.solrito.commentsoldkit.modules.checkout.CheckoutInteractor;
import com.solrito.commentsoldkit.modules.email.EmailInteractor;
import com.solrito.commentsoldkit.modules.feed.FeedInteractor;
import com.solrito.commentsoldkit.modules.history.OrderHistoryInteractor;
import com.solrito.commentsoldkit.modules.landing.LandingInteractor;
import com.solrito.commentsoldkit.modules.login.LoginInteractor;
import com.solrito.commentsoldkit.modules.major.MajorInteractor;
import com.solrito.commentsoldkit.modules.major.MockMajorActivity;
import com.solrito.commentsoldkit.modules.password.PasswordInteractor;
import com.solrito.commentsoldkit.modules.product.ProductInteractor;
import com.solrito.commentsoldkit.modules.register.RegisterInteractor;
import com.solrito.commentsoldkit.modules.search.SearchInteractor;
import com.solrito.commentsoldkit.modules.shipping.ShippingInteractor;
import com.solrito.commentsoldkit.modules.waitlistauth.WaitlistAuthInteractor;
import com.solrito.commentsoldkit.utils.CSCartSingleton;
import com.solrito.commentsoldkit.utils.CSFirebaseMessagingService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings in these modules are created once per component instance, so every
 * object injected by one component shares them.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ImageGlideModule.class, NetworkModule.class})
public interface AppComponent {
    // Each inject overload fills the fields of an object that already exists rather than creating
    // one. The argument's static type picks the overload, so only the members known for that type
    // are assigned.
    void inject(CSFirebaseMessagingService csFirebaseMessagingService);
    void inject(CSCartSingleton cartSingleton);

    void inject(FeedInteractor feedInteractor);
    void inject(SearchInteractor searchInteractor);
    void inject(LandingInteractor landingInteractor);
    void inject(LoginInteractor loginInteractor);
    void inject(RegisterInteractor registerInteractor);
    void inject(MajorInteractor majorInteractor);
    void inject(MockMajorActivity mockMajorActivity);
    void inject(CheckoutInteractor checkoutInteractor);
    void inject(EmailInteractor emailInteractor);
    void inject(ShippingInteractor shippingInteractor);
    void inject(ProductInteractor productInteractor);
    void inject(OrderHistoryInteractor orderHistoryInteractor);
    void inject(CardInteractor cardInteractor);
    void inject(PasswordInteractor passwordInteractor);
    void inject(WaitlistAuthInteractor waitlistAuthInteractor);
}
