package worker;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends one HTTP GET to the url (an ad ping) and logs a failure; no retries. */
public class WorkerThread extends Thread {
    private final String url;

    public WorkerThread(int kind, String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Reading the response code sends the request and waits for the reply; the body is
                // never read.
                connection.getResponseCode();
            } finally {
                // Always disconnects, even when reading the status fails.
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.w("Ads", "Error while pinging URL: " + url, e);
        }
    }
}
