/*
 * Shows a web page for a given URL by hosting a WebFragment. start passes the URL as an intent
 * extra, and onCreate reads it back. The fragment is added only when there is no saved state,
 * since after recreation the fragment manager restores it. injectDependencies builds the
 * component, and getComponent hands it out as a ComponentProvider.
 */
package com.welmeren.presentation.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import databinding.WebBinding;

import com.welmeren.common.SSApplication;
import com.zensario.tsliveen.R;

import viewmodel.ViewModelHelper;

import core.WebBaseActivity;

import web.WebComponent;
import web.WebFragment;

public class WebActivity extends WebBaseActivity implements ViewModelHelper.ComponentProvider {

    private WebComponent component;

    /**
     * The URL travels under the "EXTRA_URL" key, which onCreate reads back.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("EXTRA_URL", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebBinding binding = WebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String url = getIntent().getStringExtra("EXTRA_URL");

        // Add the fragment only on first creation
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .q(R.id.fragment_container, WebFragment.newInstance(url), WebFragment.class.getSimpleName())
                    .h();
        }
    }

    @Override
    public void injectDependencies() {
        // The built component is kept in the field so that getComponent can return it later.
        component = WebComponentFactory
                .builder()
                .appComponent(SSApplication.getAppComponent(this))
                .build();

        component.inject(this);
    }

    @Override
    public WebComponent getComponent() {
        return component;
    }

}
