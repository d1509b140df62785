package com.wd.mobile.frames.frames.signinoutbtn;

import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.zensario.login.data.CredentialsRepository;

/** The theater app's component for the sign-in/out test: the button's holder reads the given credentials. */
class SignInTestComponent extends WDFramesTestComponent {
    private final CredentialsRepository credentials;

    SignInTestComponent(NewsKitComponent nk, CredentialsRepository credentials) {
        super(nk, null, null);
        this.credentials = credentials;
    }

    @Override public void inject(SignInSignOutViewHolder holder) {
        SignInSignOutViewHolder_MembersInjector.injectCredentialsRepository(holder, credentials);
    }
}
