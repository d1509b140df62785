/*
 * Shows a screen with three actions for consent settings. One opens the SourcePointCmp privacy
 * manager. One loads a consent object, shows a message dialog and opens the privacy manager once
 * that dialog closes. One finishes the activity. Every label comes from the view model's
 * stringResources, so onCreate needs inject to have already set viewModel. inject builds the
 * Dagger component, obtains the view model through the factory and injects fields.
 */
package com.welmeren.presentation.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.welmeren.common.SSApplication
import com.zensario.tsliveen.R

import viewmodel.ViewModelHelper
import viewmodel.ViewModelProviders
import factory.ViewModelFactory
import databinding.ActivityPrivacyPreferencesBinding
import base.LiveEventsAdapter
import consent.SourcePointCmp
import di.AppComponent
import privacy.PrivacyPreferencesComponent
import privacy.PrivacyPreferencesViewModel

/**
 * As a ComponentOwner it hands out the component built in inject through getComponent.
 */
class PrivacyPreferencesActivity : LiveEventsAdapter(), ViewModelHelper.ComponentOwner {

    private lateinit var binding: ActivityPrivacyPreferencesBinding
    private lateinit var viewModel: PrivacyPreferencesViewModel
    /**
     * All three fields are lateinit, and reading one before inject assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: PrivacyPreferencesComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is the first read of viewModel, so inject must already have run by this point.
        binding.title.text = viewModel.stringResources.getString(R.string.settings_cmp_preferences)
        binding.editConsent.text =
            viewModel.stringResources.getString(R.string.privacy_preferences_edit_consent)
        binding.editConsent.setOnClickListener {
            openPrivacyOptions(this, it)
        }

        binding.deleteUserData.text =
            viewModel.stringResources.getString(R.string.privacy_preferences_delete_user_data)
        binding.deleteUserData.setOnClickListener {
            showDeleteUserDataDialog(this, it)
        }

        binding.cancel.text = viewModel.stringResources.getString(R.string.privacy_preferences_cancel)
        binding.cancel.setOnClickListener {
            onCancelClicked(this, it)
        }

    }

    private fun openPrivacyOptions(context: Context, view: View) {
        // A new SourcePointCmp is created on each click from the view model's shared-preference
        // data source.
        SourcePointCmp(viewModel.getSharedPrefDataSource(), true, context, null
        ).showPrivacyManager()
    }

    private fun showDeleteUserDataDialog(context: Context, view: View) {
        // The same loaded instance is captured by the dismiss listener, so loading and showing the
        // privacy manager act on one object.
        val cmp = SourcePointCmp(viewModel.getSharedPrefDataSource(), true, context, null)
        cmp.load()

        // The message and button are looked up after show(), because an AlertDialog given a layout
        // through setView only installs its content views when it is shown.
        AlertDialog.Builder(context, R.style.ShowMoreDialog)
            .setView(R.layout.startup_error_dialog)
            .setOnDismissListener { onDeleteDialogDismissed(cmp, it) }
            .create().apply dialog@{
                show()

                (this.findViewById<View>(R.id.startup_dialog_error_message) as TextView).apply {
                    text = viewModel.stringResources
                        .getString(R.string.privacy_preferences_delete_user_data_successful)
                }

                (this.findViewById<View>(R.id.startup_dialog_dismiss_button) as Button).apply {
                    text = viewModel.stringResources.getString(R.string.dialog_ok_text)
                    // The dialog label is needed because inside this apply block this refers to
                    // the Button, not the dialog.
                    setOnClickListener { dismissDialog(this@dialog, it) }
                }
            }
    }

    private fun onDeleteDialogDismissed(cmp: SourcePointCmp, dialog: DialogInterface) {
        // The dismiss listener fires however the dialog closes, whether by the OK button, Back or
        // a touch outside, so the privacy manager opens in every case.
        cmp.showPrivacyManager()
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun onCancelClicked(context: Context, view: View) {
        finish()
    }

    override fun inject() {
        // The screen's component is built on top of the application-wide component.
        component = DaggerPrivacyPreferencesComponent.builder()
            .appComponent(SSApplication.getAppComponent(this))
            .build()

        // The factory is cast to ViewModelFactory, so a factory of another type makes this line
        // throw ClassCastException.
        viewModel = ViewModelProviders.getViewModel(
            PrivacyPreferencesViewModel::class.java,
            ViewModelHelper.getFactory(this, AppComponent::class.java) as ViewModelFactory, this
        )

        // Field injection runs after viewModel is assigned, so nothing injected here is needed to
        // obtain it.
        component.inject(this)
    }

    override fun getComponent() = component

    companion object {
        fun start(context: Context) {
            // The Intent carries no extras, because the screen reads everything it shows from its
            // view model.
            context.startActivity(Intent(context, PrivacyPreferencesActivity::class.java))
        }
    }

}
