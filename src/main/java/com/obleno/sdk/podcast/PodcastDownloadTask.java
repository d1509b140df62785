/*
 * Runs on an AsyncTask worker to download a podcast stream to outputPath, then fetch its metadata.
 * The stream comes from the SDK's progressive-download URL for the given address. The first
 * connection report captures the listeningSessionID query value, which is then sent as a cookie to
 * /metadata?reporting=true on the same scheme, host and port. The metadata download gets up to
 * three attempts. Progress is published to the callback on the main thread, and the task ends with
 * null on success or an error message.
 */
package com.obleno.sdk.podcast;

import android.net.Uri;
import android.os.AsyncTask;

import internal.core.base.debug.DebugLog;
import internal.core.base.podcast.DownloadProgress;
import internal.core.base.podcast.PodcastPaths;

import com.obleno.sdk.OblenoPlaybackSessionConfiguration;
import com.obleno.sdk.OblenoSDK;
import com.obleno.sdk.debug.Logger;
import com.obleno.sdk.debug.LoggingBehavior;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;

/**
 * Downloads a podcast stream to a file and then fetches its metadata using the
 * listening session id found in the stream URL.
 */
public class PodcastDownloadTask extends AsyncTask<String, DownloadProgress, String> {

    public static final String TAG = PodcastDownloadTask.class.getSimpleName();

    /**
     * Destination file for the stream; PodcastPaths also derives the metadata file from it. Set
     * this, the timeouts and the callback before executing.
     */
    public String outputPath;
    /**
     * Millisecond timeouts for every connection this task opens; if left at 0, HttpURLConnection
     * treats them as infinite.
     */
    public int readTimeoutMs;
    public int connectTimeoutMs;
    public Callback callback;

    /**
     * Returns the listeningSessionID query value, for example abc from ...?listeningSessionID=abc,
     * or null when the parameter is absent.
     */
    public final String parseSessionId(String url) {

        Uri uri = Uri.parse(url);

        return uri.getQueryParameter("listeningSessionID");

    }

    /**
     * Downloads the URL into the given file.
     *
     * @return null on success or when cancelled, otherwise an error message
     */
    public final String downloadFile(String urlName, String cookie, final String outputPath,
                                ConnectionListener callback) {

        URL url;
        HttpURLConnection urlConn = null;
        OutputStream fileOutput = null;
        InputStream inputStream = null;

        int bytesRead;
        byte[] dataBuffer = new byte[4096];

        try {

            url = new URL(urlName);

            urlConn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            DebugLog.logRequest(urlName);

            if (cookie != null) {
                urlConn.setRequestProperty("Cookie", cookie);
            }

            urlConn.setConnectTimeout(connectTimeoutMs);
            urlConn.setReadTimeout(readTimeoutMs);

            urlConn.connect();

            // Any status other than 200 ends the download with a message such as "Server returned
            // HTTP 404", before the output file is opened.
            if (urlConn.getResponseCode() != HttpURLConnection.HTTP_OK) {

                return String.format(Locale.US, "Server returned HTTP %d", urlConn.getResponseCode());

            }

            inputStream = urlConn.getInputStream();

            fileOutput = new FileOutputStream(outputPath);

            // A missing or unparsable Content-Length leaves the total at 0, so progress then
            // reports loaded bytes against zero.
            String contentLengthStr = urlConn.getHeaderField("Content-Length");
            long contentLength = 0;

            if (contentLengthStr != null) {
                try {

                    contentLength = Long.parseLong(contentLengthStr);

                } catch (NumberFormatException exception) {
                    // 	Assume zero length.
                }
            }

            long readLength = 0;

            // Reports once before reading with 0 loaded, then after each chunk of up to 4096
            // bytes, so a 10000-byte body may report 4096, 8192 and 10000.
            if (callback != null) {
                callback.onConnected(urlConn, new DownloadProgress(readLength, contentLength));
            }

            while ((bytesRead = inputStream.read(dataBuffer)) != -1) {

                // Cancellation is checked after each read and returns null, just like success,
                // leaving the partial file on disk.
                if (isCancelled()) {
                    return null;
                }

                fileOutput.write(dataBuffer, 0, bytesRead);
                readLength += bytesRead;

                if (callback != null) {
                    callback.onConnected(urlConn, new DownloadProgress(readLength, contentLength));
                }

            }

        } catch (SocketTimeoutException socketTimeoutException) {
            // SocketTimeoutException is caught before its IOException parent so timeouts report as
            // IO timeout; other IO errors use their message or, if that is null, their toString.
            return "IO timeout";
        } catch (IOException exception) {

            return (exception.getMessage() != null) ? exception.getMessage() : exception.toString();

        } finally {

            // Closes the file, then the input stream, then disconnects, on every return path;
            // close failures are ignored so cleanup still finishes.
            if (fileOutput != null) {

                try {

                    fileOutput.close();

                } catch (IOException exception) {
                    // [ignored] nothing to do here
                }

            }

            if (inputStream != null) {

                try {

                    inputStream.close();

                } catch (IOException exception) {
                    // [ignored] nothing to do here
                }

            }

            if (urlConn != null) {
                urlConn.disconnect();
            }

        }

        return null;

    }

    @Override
    public String doInBackground(String... params) {

        String metadataUrl;
        String downloadPath;

        try {

            // params[0] is the podcast URL; only its scheme, user info, host and port carry into
            // the metadata URL.
            downloadPath = params[0];

            URI url = new URI(downloadPath);

            URI uri = new URI
                    (
                            url.getScheme(),
                            url.getUserInfo(),
                            url.getHost(),
                            url.getPort(),
                            "/metadata",
                            "reporting=true",
                            null
                    );

            metadataUrl = uri.toString();
            Logger.logDebugCategoryMap(LoggingBehavior.INFORMATIONAL, TAG,
                    "downloadPodcastFromURL",
                    Logger.Category.AUDIO_STREAM_ACCESS,
                    new HashMap<String, Object>() {{
                        put("url", metadataUrl);
                    }});

        } catch (URISyntaxException exception) {

            // A malformed URL ends the task with the parse message as its error.
            return exception.getMessage();

        }

        // Uses a one-element array so the anonymous listener can store the session id while the
        // captured local stays effectively final.
        final String[] sessionIdHolder = {null};

        OblenoPlaybackSessionConfiguration configuration = new OblenoPlaybackSessionConfiguration();
        configuration.progressiveDownload = true;
        // The stream is fetched from the SDK's progressive-download URL for the same input, not
        // from params[0] directly.
        String httpLocation = OblenoSDK.getStreamUrl(params[0], configuration);

        String result;

        result = downloadFile(
                httpLocation,
                null,
                outputPath,
                new ConnectionListener() {

                    public void onConnected(HttpURLConnection connection, DownloadProgress progress) {
                        // Only the first report parses the connection's URL; later chunks keep
                        // that id.
                        if (sessionIdHolder[0] == null) {
                            sessionIdHolder[0] = parseSessionId(connection.getURL().toString());
                        }

                        // publishProgress hands the value to onProgressUpdate on the main thread.
                        publishProgress(progress);
                    }

                });

        // A stream download error is returned as is, and no metadata is fetched.
        if (result != null) {

            return result;

        }

        // A successful download whose connection URL carried no listeningSessionID fails the task,
        // since the metadata request sends that id as its cookie.
        if (sessionIdHolder[0] == null || sessionIdHolder[0].isEmpty()) {

            String failMsg = "no sessionId found to use in VAST request";
            DebugLog.logError(failMsg);
            return failMsg;

        }


        // Makes up to three metadata attempts, each with the AISSessionId cookie and no progress
        // reports; the first success breaks out with result null.
        for (int attempt = 0; attempt < 3; ++attempt) {

            String trackingPath = PodcastPaths.getMetadataPath(outputPath);

            result = downloadFile(
                    metadataUrl,
                    "AISSessionId=" + sessionIdHolder[0],
                    trackingPath,
                    null);

            if (result == null) {

                break;

            }

            String logMsg = "Unable to download VAST: " + result;

            // Only the first two failures add "retrying"; after the third the loop ends and that
            // error becomes the task result.
            if (attempt < 2) {

                logMsg += ", retrying";

            }

            DebugLog.logError(logMsg);
            Logger.logDebug(LoggingBehavior.ERRORS, TAG, logMsg);

        }


        return result;

    }

    @Override
    public void onProgressUpdate(DownloadProgress... values) {

        super.onProgressUpdate(values);

        // Forwards each queued progress value as loaded and total bytes; nothing happens without a
        // callback.
        if (callback == null) {
            return;
        }

        for (DownloadProgress progress : values) {
            callback.onProgressUpdate(progress.loaded, progress.total);
        }

    }

    @Override
    public void onPostExecute(String result) {

        // Receives null when both downloads succeeded, otherwise the error text.
        if (callback != null) {
            callback.onComplete(result);
        }

    }

    /**
     * Receives the live connection and progress on the worker thread, once before the body is read
     * and again after each chunk.
     */
    public interface ConnectionListener {

        public void onConnected(HttpURLConnection connection, DownloadProgress progress);

    }

    /**
     * Main-thread callbacks: onProgressUpdate gets bytes loaded against the Content-Length total,
     * and onComplete gets null or an error message.
     */
    public interface Callback {

        public void onProgressUpdate(long loaded, long total);

        public void onComplete(String error);

    }

}
