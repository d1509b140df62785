/*
 * Hosts one section screen. start() packs an endpoint, a live-event flag and a parent title into
 * the launching Intent, and onCreate reads them back to pick the fragment shown in the section
 * container. inject() builds the section component from the application component and keeps it so
 * getComponent() can hand it out.
 */
package com.welmeren.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.welmeren.common.SSApplication;
import com.welmeren.presentation.live.LiveEventsFragment;
import com.welmeren.presentation.sections.SectionFragment;
import com.zensario.tsliveen.R;

import base.BaseActivity;
import helper.ViewModelHelper;

public class NewSectionActivity extends BaseActivity implements ViewModelHelper.HasComponent {

    private SectionComponent component;

    public static void start(Context context, String endpoint, boolean isLiveEventSection, String parentTitle) {
        context.startActivity(new Intent(context, NewSectionActivity.class)
                .putExtra("endpoint", endpoint)
                .putExtra("is_live_event_section_key", isLiveEventSection)
                .putExtra("parent_title", parentTitle)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_section_activity_layout);

        String endpoint = getIntent().getStringExtra("endpoint");
        // With a missing or empty endpoint no fragment is added and the layout stays empty. The
        // live-event branch uses the endpoint only for this check and creates LiveEventsFragment
        // without it.
        if (!TextUtils.isEmpty(endpoint)) {
            Fragment fragment = getIntent().getBooleanExtra("is_live_event_section_key", false)
                    ? LiveEventsFragment.newInstance()
                    : SectionFragment.newInstance(endpoint, false, getIntent().getStringExtra("parent_title"));

            getSupportFragmentManager()
                    .p()
                    .p(R.id.section_fragment_container, fragment)
                    .h();
        }

    }

    @Override
    public void inject() {
        // The component is stored before injecting into this activity, so later getComponent()
        // calls return the same instance.
        component = DaggerSectionComponent.builder()
                .appComponent(SSApplication.getAppComponent(this))
                .build();
        component.inject(this);
    }

    @Override
    public SectionComponent getComponent() {
        return component;
    }
}
