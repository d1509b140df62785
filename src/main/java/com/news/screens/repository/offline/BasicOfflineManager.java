/*
 * Implements OfflineManager without doing any offline work. Every operation returns at once, the
 * prefetch callbacks are not invoked, and both refresh checks answer false. The coroutine-style
 * methods return Unit.INSTANCE, which Kotlin treats as completing without suspending. getCacheDir
 * is the only helper that does anything: it finds a cache subfolder and creates it.
 */
package com.news.screens.repository.offline;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.List;

public class BasicOfflineManager implements OfflineManager{

	@NonNull
	static File getCacheDir(@NonNull final Context context, @NonNull final String dirName) {

		final File file;

		// Uses the external cache directory when there is one, and the internal cache directory
		// when getExternalCacheDir returns null.
		if(context.getExternalCacheDir()!=null){
			file = new File(context.getExternalCacheDir(), dirName);
		}else {
			file = new File(context.getCacheDir(), dirName);
		}

		// mkdirs also returns false when the folder already exists, so this warning does not by
		// itself mean the folder is missing. The File is returned either way.
		if (!file.mkdirs()) {
			Timber.w("Failed to create the folder %s", file);
		}

		return file;

	}

	@Override
	public void checkAndPrefetch(@NonNull NetworkData networkData) {

	}

	@Override
	public void checkAndPrefetchManifest(@NonNull NetworkData networkData) {

	}

	@Override
	public void dumpCache() {

	}

	@Override
	public void dumpDomain(@Nullable String domain) {

	}

	public boolean refreshIntervalHasPassed(long lastRefreshDate) {
		return false;
	}

	@Override
	public Object prefetch(@NonNull String publicationId, @NonNull Continuation<? super Unit> continuation) {
		return Unit.INSTANCE;
	}

	@Override
	public void prefetch(@Nullable String url, @Nullable Function0<Unit> onOfflined) {

	}

	@Override
	public void prefetchAll(@NonNull String domain, @Nullable Function0<Unit> onOfflineItem) {

	}

	@Override
	public Object prefetchManifest(@NonNull Continuation<? super Unit> continuation) {
		return Unit.INSTANCE;
	}

	@Override
	public void prefetchManifest(@Nullable final Function0<Unit> onOfflined) {

	}

	@Override
	public Object prefetchTheaters(@NonNull String publicationId, @NonNull Continuation<? super Unit> continuation) {
		return Unit.INSTANCE;
	}

	@Override
	public Object prefetchTheater(@NonNull String theater, @NonNull List<String> screens, @NonNull String domain,
		@NonNull Continuation<? super Unit> continuation) {
		return Unit.INSTANCE;
	}

	@Override
	public void prefetchTheater(
		@Nullable final String domain,
		@Nullable final List<String> issuePaths,
		@Nullable final String theaterId,
		@Nullable final Function0<Unit> onOfflined) {

	}

	/**
	 * Returning false means no network data is ever reported as due for a refresh.
	 */
	@Override
	public boolean shouldRefresh(@NonNull NetworkData data) {
		return false;
	}

	@Override
	public void startPrefetch() {

	}

	@Override
	public void close() {

	}
}
