package com.wd.mobile.frames.frames.signinoutbtn

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.auth0.android.result.Credentials
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.theatermetadata.model.ActionButtonStyleDto
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.zensario.login.data.AuthenticationStorage
import com.zensario.login.data.CredentialsRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sign-in/out button as its holder factory makes it: it injects the listener's credentials and names the step they allow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class SignInSignOutViewHolderTest {
    private var signedIn = false

    @Test
    fun theButtonOffersSignInToASignedOutListenerAndSignOutToASignedInOne() {
        val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
        val storage = object : AuthenticationStorage {
            override suspend fun credentials() = throw UnsupportedOperationException()
            override suspend fun store(credentials: Credentials) = Unit
            override fun hasValidCredentials() = signedIn
            override suspend fun clearCredentials() = Unit
        }
        val credentials = CredentialsRepository(storage, storage, app.getSharedPreferences("login", 0), Dispatchers.Unconfined)
        // the holder injects itself from the theater app's component: here, these credentials
        app.appComponent = SignInTestComponent(app.newsKitComponent, credentials)
        val themed = ContextThemeWrapper(app, com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar)
        val frame = SignInSignOutFrame.Factory().make(app, SignInSignOutParams(Text("Sign in"), Text("Sign out"),
            ActionButtonStyleDto(8, "#FF0000", null, null, null, null)))
        val holder = SignInSignOutViewHolder.ViewHolderFactory().makeViewHolder(LayoutInflater.from(themed), FrameLayout(themed), SignInSignOutFrame.VIEW_TYPE_SIGNIN_SIGNOUT_ITEM)
        val button = holder.itemView.findViewById<Button>(R.id.btn_signin_signout)!!

        holder.bind(frame)
        assertEquals("Sign in", button.text.toString())
        signedIn = true
        holder.bind(frame)
        assertEquals("Sign out", button.text.toString())
    }
}
