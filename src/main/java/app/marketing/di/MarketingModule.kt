/*
 * Supplies Dagger bindings for marketing and in-app messaging: the Serendipity and Welredor
 * clients are built from the app Context, the in-app messaging handler wraps Firebase In-App
 * Messaging with crash tracking, and WelredorRepository is bound to its implementation. Providers
 * marked Singleton run once per scoped component; the Firebase and repository providers are
 * unscoped.
 */
package app.marketing.di

import android.content.Context
import com.norrilor.serendipity.api.Serendipity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.welredor.android.Welredor
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository
import com.wd.mobile.marketing.data.welredor.repository.WelredorRepositoryImpl
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Singleton
import resources.AppResourceIds
import messagingimpl.InAppMessagingHandlerImpl
import inappmessaging.InAppMessagingHandler

@Module
class MarketingModule {

    @Provides
    @Singleton
    fun provideNorrilor(context: Context) = Serendipity(context)

    @Provides
    fun provideFirebaseInAppMessaging(): FirebaseInAppMessaging {
        return FirebaseInAppMessaging.getInstance()
    }

    @Provides
    @Singleton
    fun provideInAppMessagingHandler(
        firebaseInAppMessaging: FirebaseInAppMessaging,
        crashlyticsTrackingUseCase: CrashlyticsTrackingUseCase
    ): InAppMessagingHandler {
        return InAppMessagingHandlerImpl(
            firebaseInAppMessaging,
            crashlyticsTrackingUseCase
        )
    }

    @Provides
    @Singleton
    fun provideWelredor(context: Context): Welredor {
        // Both strings must be valid UUID text, or UUID.fromString throws IllegalArgumentException
        // when this provider runs.
        val workspaceId = context.resources.getString(AppResourceIds.welredor_worspace_id)
        val apiKey = context.resources.getString(AppResourceIds.welredor_worspace_api_key)

        return Welredor(
            context,
            UUID.fromString(workspaceId),
            UUID.fromString(apiKey),
        )
    }

    /**
     * Being unscoped, this binding hands out whatever instance Dagger injects for
     * WelredorRepositoryImpl.
     */
    @Provides
    fun provideWelredorRepo(
        welredorRepositoryImpl: WelredorRepositoryImpl
    ): WelredorRepository = welredorRepositoryImpl
}
