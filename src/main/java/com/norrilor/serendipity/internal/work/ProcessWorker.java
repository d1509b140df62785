/*
 * Runs ProcessJob in the background, but only when consent is granted and
 * FrameworkHelper.isLockDownExpired returns true for the current preferences. Every path reports
 * success, so WorkManager never retries it.
 */
package com.norrilor.serendipity.internal.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import api.FrameworkHelper;
import api.ProcessJob;

import app.prefs.PrefsRepository;

import util.ErrorCodes;

public class ProcessWorker extends Worker {
    public final Context context;

    public ProcessWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {
        final PrefsRepository prefsRepository = new PrefsRepository(context);
        if (!prefsRepository.isUserConsentGranted()) {
            return Result.success();
        }
        int sdkVersion = ErrorCodes.code;
        final FrameworkHelper frameworkHelper = new FrameworkHelper();
        final Context context = this.context;
        // Unlike the daily worker, this one neither checks nor sets the running flag in Locks
        // before the job.
        if (frameworkHelper.isLockDownExpired(context, prefsRepository)) {
            new ProcessJob(context, prefsRepository).run();
        }

        return Result.success();
    }
}
