/*
 * Dagger factory that supplies FirebaseInAppMessaging by calling
 * MarketingModule.provideFirebaseInAppMessaging on each get. The static provide method passes the
 * result through checkNotNullFromProvides, so a null from the module fails here instead of
 * reaching the consumer.
 */
package app.marketing.di;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InAppMessagingFactory implements Factory<FirebaseInAppMessaging> {
  public final MarketingModule module;

  public InAppMessagingFactory(MarketingModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInAppMessaging get() {
    return provideFirebaseInAppMessaging(module);
  }

  public static InAppMessagingFactory create(MarketingModule module) {
    return new InAppMessagingFactory(module);
  }

  public static FirebaseInAppMessaging provideFirebaseInAppMessaging(MarketingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseInAppMessaging());
  }
}
