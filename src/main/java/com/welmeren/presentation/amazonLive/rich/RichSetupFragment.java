/*
 * Drives a TV input setup screen. onCreate reads the input id from the launching intent and builds
 * the string source from a private preferences file, and onCreateView fills in the header texts
 * and the button label. startSync queues one EPG sync run. When a sync failure is reported,
 * showSyncError records it and shows an error description, and finishWithResult later turns that
 * flag into the activity result before closing it.
 */
package com.welmeren.presentation.amazonLive.rich;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.tv.TvInputInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.welmeren.presentation.amazonLive.LiveEpgSyncWorker;
import com.zensario.tsliveen.R;

import db.BaseSetupFragment;

import storage.SharedPrefDataSource;

import helpers.LiveEventItemSource;

public class RichSetupFragment extends BaseSetupFragment {

    private String inputId = null;
    private LiveEventItemSource stringProvider;
    /**
     * Only ever set to true, so once any sync error is shown the setup ends as canceled, even if a
     * later sync succeeds.
     */
    private boolean hasError;

    @Override
    public void showSyncError(int error) {
        hasError = true;

        // Codes 1, 3 and 4 get fixed messages. Any other code is inserted into the generic
        // message, so for example 7 yields sync_error_other formatted with 7.
        switch (error) {
            case 1:
                setDescription(stringProvider.getString(R.string.sync_error_canceled));
                break;

            case 3:
            case 4:
                setDescription(stringProvider.getString(R.string.sync_error_no_data));
                break;

            default:
                setDescription(stringProvider.formatString(R.string.sync_error_other, error));
        }
    }

    @Override
    public void finishWithResult() {
        if (!hasError) {
            getActivity().setResult(Activity.RESULT_OK);
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }

        getActivity().finish();
    }

    @Override
    public void startSync() {
        // Queues a single sync run and relabels the button to show progress. The button is not
        // disabled here.
        LiveEpgSyncWorker.runSyncOnce(getContext());
        setButtonText(stringProvider.getString(R.string.rich_setup_in_progress));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent carries no input id extra, and getInputId returns this value
        // unchanged.
        inputId = getActivity().getIntent().getStringExtra(TvInputInfo.EXTRA_INPUT_ID);
        SharedPreferences preferences = getContext().getSharedPreferences(
                "TRACE_SHARED_PREFS_FILE", Context.MODE_PRIVATE);
        SharedPrefDataSource sharedPrefDataSource = new SharedPrefDataSource
                (preferences, null);

        // Must be built here, before onCreateView and any sync callback, because both read
        // stringProvider.
        stringProvider = new LiveEventItemSource(getContext(), sharedPrefDataSource);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.windowBackground));
        setLogo(getResources().getDrawable(R.drawable.logo_main));
        setListVisible(true);
        setTitle(stringProvider.
                formatString(R.string.rich_input_label, getString(R.string.app_name)));
        setDescription(stringProvider.getString(R.string.app_name));
        setButtonText(stringProvider.getString(R.string.rich_setup_add_channel));

        return view;
    }

    @Override
    public String getInputId() {
        return inputId;
    }
}
