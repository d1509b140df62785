/*
 * Dagger factory that builds an InAppMessagingHandler through MarketingModule from a
 * FirebaseInAppMessaging and a CrashlyticsTrackingUseCase. get resolves both providers afresh on
 * every call and calls the module again, so whether instances are shared depends on what the
 * providers and the module return. The static provide method can also be called directly with
 * ready dependencies, and it rejects a null module result through checkNotNullFromProvides.
 */
package app.marketing.di;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import inappmessaging.InAppMessagingHandler;

public final class InAppMessagingHandlerFactory implements Factory<InAppMessagingHandler> {
  public final MarketingModule module;

  public final Provider<FirebaseInAppMessaging> messagingProvider;

  public final Provider<CrashlyticsTrackingUseCase> ctucProvider;

  public InAppMessagingHandlerFactory(MarketingModule module,
      Provider<FirebaseInAppMessaging> messagingProvider,
      Provider<CrashlyticsTrackingUseCase> ctucProvider) {
    this.module = module;
    this.messagingProvider = messagingProvider;
    this.ctucProvider = ctucProvider;
  }

  @Override
  public InAppMessagingHandler get() {
    // Arguments follow the module method's parameter order: the messaging instance first, then the
    // tracking use case.
    return provideInAppMessagingHandler(module, messagingProvider.get(), ctucProvider.get());
  }

  public static InAppMessagingHandlerFactory create(MarketingModule module,
      Provider<FirebaseInAppMessaging> messagingProvider,
      Provider<CrashlyticsTrackingUseCase> ctucProvider) {
    return new InAppMessagingHandlerFactory(module, messagingProvider, ctucProvider);
  }

  public static InAppMessagingHandler provideInAppMessagingHandler(MarketingModule instance,
      FirebaseInAppMessaging messaging, CrashlyticsTrackingUseCase ctuc) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppMessagingHandler(messaging, ctuc));
  }
}
