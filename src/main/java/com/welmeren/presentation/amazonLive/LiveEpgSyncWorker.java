/*
 * Background job that copies live-channel listings from the app's backend into the Android TV
 * provider and broadcasts its progress. doWork first calls buildChannelsToSync, which blocks on
 * the settings, subscription and per-day EPG calls and fills the shared fields allowedChannels,
 * entitlementNames, tileItemsByChannel and homeModel; only after that do buildProgramsInWindow and
 * applyProgramUpdates read them. Channels are written through TvChannelHelper and read back from
 * the provider. Each channel's tiles become programs, which are merged into the stored rows by
 * batched inserts, updates and deletes. scheduleSync and runSyncOnce enqueue the job with
 * WorkManager and pass the input id and sync period as input data.
 */
package com.welmeren.presentation.amazonLive;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import broadcast.LocalBroadcaster;

import com.welmeren.common.SSApplication;
import com.welmeren.common.data.models.api.ApiSubscription;
import com.welmeren.common.data.models.api.SettingsResponse;
import com.welmeren.common.presentation.models.HomeUiModel;
import com.welmeren.common.presentation.models.SectionUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.zensario.tsliveen.R;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;

import prefs.BaseUrlProvider;
import prefs.SharedPrefDataSource;

import rx.Observable;
import rx.ObservableSource;
import rx.Single;
import rx.SingleSource;

import api.ApiService;
import api.AuthApi;
import api.SettingsRepository;

import sources.LiveEventItemSource;

import adapters.LiveEventsAdapter;
import factories.ViewModelFactory;
import components.LiveWorkerComponent;
import tv.Channel;
import tv.ChannelOptions;
import tv.Program;
import helpers.TvChannelHelper;

public class LiveEpgSyncWorker extends Worker implements LiveEventsAdapter.Injector {

    /**
     * Every status broadcast uses this action, and the sync_status extra tells them apart
     * (sync_started, sync_scanned, sync_finished or sync_error); the extra keys below carry the
     * same package-name prefix.
     */
    public static final String ACTION_SYNC_STATUS_CHANGED = LiveEpgSyncWorker.class.getPackage().getName()
            + ".ACTION_SYNC_STATUS_CHANGED";
    public static final String EXTRA_INPUT_ID = LiveEpgSyncWorker.class.getPackage().getName()
            + ".bundle_key_input_id";
    public static final String EXTRA_CHANNELS_SCANNED = LiveEpgSyncWorker.class.getPackage().getName()
            + ".bundle_key_channels_scanned";
    public static final String EXTRA_CHANNEL_COUNT = LiveEpgSyncWorker.class.getPackage().getName()
            + ".bundle_key_channel_count";
    public static final String EXTRA_SCANNED_CHANNEL_DISPLAY_NAME = LiveEpgSyncWorker.class.getPackage().getName()
            + ".bundle_key_scanned_channel_display_name";
    public static final String EXTRA_SCANNED_CHANNEL_DISPLAY_NUMBER = LiveEpgSyncWorker.class.getPackage().getName()
            + ".bundle_key_scanned_channel_display_number";
    public static final String EXTRA_ERROR_REASON = LiveEpgSyncWorker.class.getPackage().getName()
            + ".bundle_key_error_reason";
    public static final String PREFERENCE_EPG_SYNC = LiveEpgSyncWorker.class.getPackage().getName()
            + ".preference_epg_sync";
    private static final String TAG = "LiveEpgSyncWorker";
    /**
     * Repeat interval of the periodic requests. The two periods below set both how many days of
     * EPG are fetched and how far ahead programs are written.
     */
    private static final long PERIODIC_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(12);
    private static final long DEFAULT_SYNC_PERIOD = TimeUnit.DAYS.toMillis(1);
    private static final long WEEK_SYNC_PERIOD = TimeUnit.DAYS.toMillis(7);

    SettingsRepository settingsRepository;

    LiveEventItemSource stringResolver;

    ApiService apiService;

    AuthApi authApi;

    SharedPrefDataSource userSession;

    BaseUrlProvider baseUrlProvider;

    private String inputId;
    /**
     * Starts with no sections, so the channel loop yields nothing when no day-0 EPG has been
     * stored, for example when the account id is empty.
     */
    private HomeUiModel homeModel = HomeUiModel.builder()
            .setSections(new ArrayList<>())
            .build();

    /**
     * Filled by buildChannelsToSync and its callbacks and read by the channel and program
     * builders, so these fields only hold data after that call within one doWork run.
     */
    private List entitlementNames = new ArrayList();
    private Map tileItemsByChannel = new HashMap();
    private List allowedChannels = new ArrayList();

    private final WorkerParameters workerParams;
    private final Context appContext;

    public LiveEpgSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.appContext = context;
        this.workerParams = workerParams;
        // Injects the repository, API and session fields through a component built on the
        // application's component; all later network and session calls depend on these fields.
        LiveComponent.builder()
                .appComponent(SSApplication.getAppComponent(getApplicationContext()))
                .build()
                .inject(this);
    }

    /**
     * The error extra carries whatever inputId the field holds, which is still null when doWork
     * fails because the input id is missing.
     */
    private void sendSyncError(int reason) {
        Intent broadcast = new Intent(LiveEpgSyncWorker.ACTION_SYNC_STATUS_CHANGED);
        broadcast.putExtra(LiveEpgSyncWorker.EXTRA_INPUT_ID, this.inputId);
        broadcast.putExtra("sync_status", "sync_error");
        broadcast.putExtra(LiveEpgSyncWorker.EXTRA_ERROR_REASON, reason);
        LocalBroadcaster.getInstance(this.appContext).sendBroadcast(broadcast);
    }

    private void sendSyncFinished(String inputId) {
        Log.d(TAG, "Send out broadcast");
        Intent finishedIntent = new Intent(LiveEpgSyncWorker.ACTION_SYNC_STATUS_CHANGED);
        finishedIntent.putExtra(LiveEpgSyncWorker.EXTRA_INPUT_ID, inputId);
        finishedIntent.putExtra("sync_status", "sync_finished");
        LocalBroadcaster.getInstance(this.appContext).sendBroadcast(finishedIntent);
    }

    private List buildChannelsToSync() {
        List channels = new ArrayList();
        String accountId = this.userSession.getAccountId();
        // The sync period is cut to whole days: the 7-day period gives 7 and the 1-day default
        // gives 1, and this count later sets how many extra days of EPG are requested.
        long period = this.workerParams.getInputData().getLong("bundle_key_sync_period", DEFAULT_SYNC_PERIOD);
        int days = (int)new Duration(period).getStandardDays();

        // Without an account id no network call is made, homeModel keeps its empty sections, and
        // the returned list stays empty.
        if (!TextUtils.isEmpty(accountId)) {
            // A settings error becomes an empty list, and an empty allow-list ends the sync here
            // before any subscription or EPG request is made.
            this.allowedChannels = (List)this.settingsRepository.getSettings()
                    .map(response -> parseAllowedChannels((SettingsResponse)response))
                    .onErrorReturnItem(new ArrayList<>())
                    .blockingSingle(new ArrayList());
            if (this.allowedChannels.isEmpty()) {
                return new ArrayList();
            }

            // The subscriptions feed fetchEpgForSubscriptions, which records entitlement names and
            // downloads the EPG; any error is printed and replaced by an empty tile map.
            this.tileItemsByChannel = (Map)this.authApi.getSubscriptions(
                    accountId, "Bearer " + this.userSession.getAccessToken())
                    .single(new ArrayList<ApiSubscription>())
                    .flatMap(subs -> fetchEpgForSubscriptions(days, (List)subs))
                    .doOnError(throwable -> ((Throwable)throwable).printStackTrace())
                    .onErrorReturnItem(new HashMap<>())
                    .blockingGet();
        }

        ChannelOptions options = new ChannelOptions();
        options.setRepeatable(false);

        for (SectionUiModel section : (List<SectionUiModel>)homeModel.getSections()) {
            // A section becomes a channel only if its id is in the allow-list and at least one of
            // its entitlements matches a subscription's entitlement name. The id must parse as an
            // int, because it becomes the original network id that later keys the tile lookup.
            if (section.getEntitlements() != null && allowedChannels.contains(section.getId())) {
                List entitlements = section.getEntitlements();
                boolean hasEntitlement = false;

                for (Object entitlement : entitlements) {
                    if (entitlementNames.contains(entitlement)) {
                        hasEntitlement = true;
                        break;
                    }
                }

                if (hasEntitlement) {
                    channels.add(new Channel.Builder()
                            .setDisplayName(section.getTitle())
                            .setDisplayNumber(section.getChannelNumber())
                            .setOriginalNetworkId(Integer.parseInt(section.getId()))
                            .setOptions(options)
                            .setInputId("com.zensario.tsliveen/com.welmeren.presentation.amazonLive.rich.RichTvInputService")
                            .build());
                }
            }
        }

        return channels;
    }

    /**
     * Turns the tiles stored under this channel's original network id into programs inside the
     * window. A channel with no tiles gives an empty list, which applyProgramUpdates reports as an
     * error.
     */
    private List buildProgramsInWindow(Uri channelUri, Channel channel, long windowStart, long windowEnd) {
        List programs = new ArrayList();
        List tiles = (List)tileItemsByChannel.get(String.valueOf(channel.getOriginalNetworkId()));
        if (tiles == null) return programs;

        for (TileItemUiModel tile : (List<TileItemUiModel>)tiles) {
            // Missing times count as 0, so a tile without an end time has a non-positive length
            // and is dropped below.
            long startMs = tile.getStartTime() != null ? tile.getStartTime().getMillis() : 0L;
            long endMs = tile.getEndTime() != null ? tile.getEndTime().getMillis() : 0L;
            // A tile is kept if it starts or ends inside the window or spans all of it; e.g. for a
            // window from 10:00 to 10:00 the next day, a tile from 09:00 to 11:00 qualifies by its
            // end.
            boolean inWindow = (startMs >= windowStart && startMs <= windowEnd) ||
                    (endMs >= windowStart && endMs <= windowEnd) ||
                    (startMs < windowStart && endMs > windowEnd);

            // Tiles titled Missing data, in any letter case, are skipped.
            if (inWindow && endMs - startMs > 0L && !"Missing data".equalsIgnoreCase(tile.getTitle())) {
                // The image URL gets overlay=1 and its scheme is set to http, and the same URL is
                // used as both poster and thumbnail.
                String url = Uri.parse(tile.getImageUrl()).buildUpon()
                        .appendQueryParameter("overlay", "1")
                        .scheme("http")
                        .toString();

                programs.add(new Program.Builder()
                        .setChannelId(channel.getId())
                        .setDescription(TextUtils.isEmpty(tile.getDescription()) ? stringResolver.getString(R.string.amazon_live_no_description) : tile.getDescription())
                        .setTitle(tile.getTitle())
                        .setStartTimeUtcMillis(startMs + 1000L)
                        .setEndTimeUtcMillis(endMs)
                        .setPosterArtUri(url)
                        .setThumbnailUri(url)
                        .build());
            }
        }

        return programs;
    }

    /**
     * Builds the midnight time part of the EPG date path. The printed offset comes from the
     * formatter's own zone, which is the device default; the GMT calendar only supplies the
     * current instant.
     */
    private String buildTimeSuffix() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        SimpleDateFormat format = new SimpleDateFormat("ZZZZZ", Locale.getDefault());
        return "T00:00:00" + format.format(cal.getTime());
    }

    /**
     * Splits the comma list from settings without trimming, so each entry must equal a section id
     * exactly; an empty or null string gives an empty list.
     */
    private static List parseAllowedChannels(SettingsResponse response) {
        return Arrays.asList(!TextUtils.isEmpty(response.getAllowedAmazonLiveChannels().getAllowed()) ?
                response.getAllowedAmazonLiveChannels().getAllowed().split(",") : new String[0]);
    }

    /**
     * Only the day-0 response is kept, because that model's sections decide which channels exist.
     */
    private void storeHomeModel(Integer day, HomeUiModel model) {
        if (day == 0) {
            this.homeModel = model;
        }
    }

    /**
     * Requests the EPG for today plus the given number of days from the epg-nocache endpoint, and
     * stores the day-0 model as it arrives.
     */
    private ObservableSource fetchEpgForDay(Integer day) {
        String url = baseUrlProvider.getBaseUrl() + "epg-nocache";

        return buildEpgRequest(url, DateTime.now().plusDays(day))
                .doOnNext(model -> storeHomeModel(day, (HomeUiModel)model));
    }

    /**
     * Groups tiles by section id across days. The first list seen for a section is stored and
     * later days' tiles are appended to it, so each channel's tiles run from day 0 onward.
     */
    private static void mergeTileItems(HashMap map, HomeUiModel model) {
        for (SectionUiModel section : (List<SectionUiModel>)model.getSections()) {
            if (map.containsKey(section.getId())) {
                ((List)map.get(section.getId())).addAll(section.getTiles());
            } else {
                map.put(section.getId(), section.getTiles());
            }
        }
    }

    /**
     * Records every subscription's entitlement name, then requests days 0 through days in order.
     * concat starts each request only after the previous one completes, so day 0 always comes
     * first; with the 7-day period that makes eight requests. No subscriptions gives an empty map
     * and no entitlement names, so no channel passes the filter.
     */
    private SingleSource fetchEpgForSubscriptions(int days, List subscriptions) {
        if (subscriptions.size() > 0) {
            for (Object sub : subscriptions) {
                entitlementNames.add(((ApiSubscription)sub).getEntitlementName());
            }

            return Observable.concat(Observable.range(1, days)
                    .startWith(0)
                    .map(day -> fetchEpgForDay((Integer)day)))
                    .collectInto(new HashMap<>(),
                            (map, model) -> mergeTileItems((HashMap)map, (HomeUiModel)model));
        } else {
            return Single.just(new HashMap());
        }
    }

    /**
     * Builds the base URL plus the encoded date as a further path segment. Encoding turns
     * characters such as : and + into percent escapes, and appendEncodedPath keeps them from being
     * encoded a second time. If encoding fails, the raw string is used.
     */
    private Observable buildEpgRequest(String baseUrl, DateTime date) {
        String dateStr = DateTimeFormat.forPattern("YYYY-MM-dd")
                .print(date)
                .concat(buildTimeSuffix());

        try {
            dateStr = URLEncoder.encode(dateStr, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String fullUrl = Uri.parse(baseUrl)
                .buildUpon()
                .appendEncodedPath(dateStr)
                .build()
                .toString();

        return apiService.getEpg(fullUrl);
    }

    /**
     * Does nothing unless the has_amazon_live_integration flag is set. Otherwise it enqueues an
     * untagged one-time run over one day, and replaces any tagged work with a periodic run every
     * 12 hours over seven days. Cancelling by tag first means repeated calls leave a single tagged
     * periodic request.
     */
    public static void scheduleSync(Context context) {
        if (!context.getResources().getBoolean(R.bool.has_amazon_live_integration)) {
            return;
        }

        OneTimeWorkRequest immediateSync = (OneTimeWorkRequest)
                new OneTimeWorkRequest.Builder(LiveEpgSyncWorker.class)
                        .setInputData(new Data.Builder()
                                .putString(LiveEpgSyncWorker.EXTRA_INPUT_ID,
                                        "com.zensario.tsliveen/com.welmeren.presentation.amazonLive.rich.RichTvInputService")
                                .putLong("bundle_key_sync_period", DEFAULT_SYNC_PERIOD)
                                .build())
                        .build();

        WorkManager.getInstance(context).cancelAllWorkByTag("sync_job_tag");

        PeriodicWorkRequest periodicSync = (PeriodicWorkRequest)
                new PeriodicWorkRequest.Builder(LiveEpgSyncWorker.class, PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                        .setInputData(new Data.Builder()
                                .putString(LiveEpgSyncWorker.EXTRA_INPUT_ID,
                                        "com.zensario.tsliveen/com.welmeren.presentation.amazonLive.rich.RichTvInputService")
                                .putLong("bundle_key_sync_period", WEEK_SYNC_PERIOD)
                                .build())
                        .k(10L, TimeUnit.MINUTES)
                        .addTag("sync_job_tag")
                        .build();

        WorkManager.getInstance(context).enqueue(immediateSync);
        WorkManager.getInstance(context).enqueue(periodicSync);
    }

    /**
     * Behind the same flag, replaces the tagged work with one periodic seven-day request like
     * scheduleSync's, differing only in the time unit passed to k. It enqueues no one-time
     * request.
     */
    public static void runSyncOnce(Context context) {
        if (!context.getResources().getBoolean(R.bool.has_amazon_live_integration)) {
            return;
        }

        WorkManager.getInstance(context).cancelAllWorkByTag("sync_job_tag");

        PeriodicWorkRequest request = (PeriodicWorkRequest)
                new PeriodicWorkRequest.Builder(LiveEpgSyncWorker.class, PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                        .setInputData(new Data.Builder()
                                .putString(LiveEpgSyncWorker.EXTRA_INPUT_ID,
                                        "com.zensario.tsliveen/com.welmeren.presentation.amazonLive.rich.RichTvInputService")
                                .putLong("bundle_key_sync_period", WEEK_SYNC_PERIOD)
                                .build())
                        .k(10L, TimeUnit.SECONDS)
                        .addTag("sync_job_tag")
                        .build();

        WorkManager.getInstance(context).enqueue(request);
    }

    /**
     * Treats two programs as the same airing when their titles match and their time ranges touch
     * or intersect, ends included; e.g. 10:00–11:00 against 10:00:01–11:00 with the same title
     * overlaps.
     */
    private boolean isOverlapping(Program existing, Program incoming) {
        return existing.getTitle().equals(incoming.getTitle()) &&
                existing.getStartTimeUtcMillis() <= incoming.getEndTimeUtcMillis() &&
                incoming.getStartTimeUtcMillis() <= existing.getEndTimeUtcMillis();
    }

    /**
     * Merges the new programs into the channel's stored rows by walking both lists by position, so
     * it relies on both lists being in start-time order. An empty list only broadcasts an error.
     */
    private void applyProgramUpdates(Uri channelUri, List programs) {
        int inserted = programs.size();
        if (inserted == 0) {
            sendSyncError(3);
            return;
        }

        List existingPrograms = TvChannelHelper.getPrograms(this.appContext.getContentResolver(), channelUri);
        int proposedIndex = 0;
        Program firstNew = (Program)programs.get(0);

        // Skip existing programs that end before now or before the first new program starts
        for (Object existingObj : existingPrograms) {
            Program existing = (Program)existingObj;
            if (existing.getEndTimeUtcMillis() >= System.currentTimeMillis() &&
                    existing.getEndTimeUtcMillis() >= firstNew.getStartTimeUtcMillis()) {
                break;
            }
            proposedIndex++;
        }

        // Stopping here returns before any write, so the channel's rows stay unchanged.
        if (isStopped()) return;

        ArrayList operations = new ArrayList();
        // Stored rows before proposedIndex are never touched by this pass.
        int existingIndex = proposedIndex;
        int newIndex = 0;

        while (newIndex < inserted) {
            Program existing = existingIndex < existingPrograms.size() ?
                    (Program)existingPrograms.get(existingIndex) : null;
            Program incoming = (Program)programs.get(newIndex);
            boolean shouldInsert = false;

            // Equal programs advance both sides with no write. An overlapping program with the
            // same title updates the stored row in place. A stored row that ends before the
            // incoming one is deleted, and the next stored row is compared with the same incoming
            // program. Otherwise the incoming program is inserted and the same stored row is tried
            // again.
            if (existing != null) {
                if (!existing.equals(incoming)) {
                    if (isOverlapping(existing, incoming)) {
                        operations.add(ContentProviderOperation
                                .newUpdate(TvContract.buildProgramUri(existing.getId()))
                                .withValues(incoming.toContentValues())
                                .build());
                        existingIndex++;
                        newIndex++;
                    } else if (existing.getEndTimeUtcMillis() < incoming.getEndTimeUtcMillis()) {
                        operations.add(ContentProviderOperation
                                .newDelete(TvContract.buildProgramUri(existing.getId()))
                                .build());
                        existingIndex++;
                    } else {
                        newIndex++;
                        shouldInsert = true;
                    }
                } else {
                    existingIndex++;
                    newIndex++;
                }
            } else {
                // Once the stored rows run out, every remaining incoming program is inserted;
                // stored rows left after the last comparison are kept.
                newIndex++;
                shouldInsert = true;
            }

            if (shouldInsert) {
                operations.add(ContentProviderOperation
                        .newInsert(TvContract.Programs.CONTENT_URI)
                        .withValues(incoming.toContentValues())
                        .build());
            }

            // Apply in batches once more than 100 operations are queued, or at the end
            if (operations.size() > 100 || newIndex >= inserted) {
                // A failed batch broadcasts an error and stops this channel, while batches already
                // applied stay written.
                try {
                    this.appContext.getContentResolver().applyBatch("android.media.tv", operations);
                } catch (RemoteException | OperationApplicationException e) {
                    SentryLogcatAdapter.e(TAG, "Failed to insert programs.", e);
                    sendSyncError(5);
                    return;
                }
                operations.clear();
            }
        }
    }

    /**
     * Second injection entry for the adapter interface; the factory must be a LiveWorkerComponent,
     * or the cast throws.
     */
    @Override
    public void inject(ViewModelFactory factory) {
        ((LiveWorkerComponent)factory).inject(this);
    }

    @Override
    public Result doWork() {
        Intent startIntent = new Intent(ACTION_SYNC_STATUS_CHANGED);
        // The sync_started broadcast goes out before the input id is checked, so listeners see a
        // start even when the job then fails.
        startIntent.putExtra(EXTRA_INPUT_ID, workerParams.getInputData().getString(EXTRA_INPUT_ID));
        startIntent.putExtra("sync_status", "sync_started");
        LocalBroadcaster.getInstance(LiveEpgSyncWorker.this.appContext).sendBroadcast(startIntent);

        inputId = workerParams.getInputData().getString(EXTRA_INPUT_ID);
        if (inputId == null) {
            sendSyncError(2);
            return Result.failure();
        } else if (isStopped()) {
            sendSyncError(1);
            return Result.failure();
        }

        List channels = buildChannelsToSync();
        // Channels are written first and then read back from the provider, so the map keys are
        // provider row ids and its values carry the original network ids that select each
        // channel's tiles.
        TvChannelHelper.updateChannels(appContext, inputId, channels);
        LongSparseArray channelArray = TvChannelHelper.getChannelMap(
                appContext.getContentResolver(), inputId);

        if (channelArray != null && channelArray.size() != 0) {
            long period = workerParams.getInputData().getLong("bundle_key_sync_period", DEFAULT_SYNC_PERIOD);
            long start = System.currentTimeMillis();
            // Programs are kept from now until now plus the period, e.g. seven days for the
            // periodic requests.
            long end = start + period;

            for (int i = 0; i < channelArray.size(); i++) {
                long channelId = channelArray.keyAt(i);
                Uri channelUri = TvContract.buildChannelUri(channelId);

                // The stop checks before and after building programs make a cancelled job
                // broadcast an error and fail before it writes the next channel's rows.
                if (isStopped()) {
                    sendSyncError(1);
                    return Result.failure();
                }

                List programs = buildProgramsInWindow(channelUri,
                        (Channel)channelArray.valueAt(i), start, end);

                if (isStopped()) {
                    sendSyncError(1);
                    return Result.failure();
                }

                // Failures in here are only broadcast: the loop goes on, and the run can still end
                // with sync_finished and success.
                applyProgramUpdates(channelUri, programs);

                Intent scannedIntent = new Intent(ACTION_SYNC_STATUS_CHANGED);
                scannedIntent.putExtra(EXTRA_INPUT_ID, inputId);
                // The scanned value is the zero-based index, so the last channel reports the count
                // minus one.
                scannedIntent.putExtra(EXTRA_CHANNELS_SCANNED, i);
                scannedIntent.putExtra(EXTRA_CHANNEL_COUNT, channelArray.size());
                scannedIntent.putExtra(EXTRA_SCANNED_CHANNEL_DISPLAY_NAME,
                        ((Channel)channelArray.valueAt(i)).getDisplayName());
                scannedIntent.putExtra(EXTRA_SCANNED_CHANNEL_DISPLAY_NUMBER,
                        ((Channel)channelArray.valueAt(i)).getDisplayNumber());
                scannedIntent.putExtra("sync_status", "sync_scanned");
                LocalBroadcaster.getInstance(LiveEpgSyncWorker.this.appContext)
                        .sendBroadcast(scannedIntent);
            }

            sendSyncFinished(inputId);
            return Result.success();
        }

        // When the provider holds no channel for this input, the job broadcasts an error and
        // fails.
        sendSyncError(4);
        return Result.failure();
    }
}
