/*
 * Runs the activity's landing-or-pop-up check once, on the next resume: the observer unregisters
 * itself before calling showLandingOrPopUp, so later resumes do not repeat it.
 */
package com.welmeren.presentation.main;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class LandingPageObserver implements DefaultLifecycleObserver {

    final MainActivity activity;

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        activity.getLifecycle().removeObserver(this);
        activity.showLandingOrPopUp();
    }

    LandingPageObserver(MainActivity activity) {
        this.activity = activity;
    }
}
