/*
 * Runnable that makes one HTTP GET to a fixed address and writes the whole response body to the
 * debug log. Any failure on the way is logged instead, and the reader and connection are released
 * afterwards.
 */
package com.proxy.turtle.engine;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class IpFetcher implements Runnable {
    @Override
    public void run() {
        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            URL url = new URL("http://ky.myip.top");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Each timeout is 2000 ms, so a stalled host ends the attempt after about two seconds
            // per phase instead of holding the thread.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);

            InputStream inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder response = new StringBuilder();
            String line;
            // readLine drops line breaks, so a multi-line body is logged as one joined string.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            Log.d("TurTleproxy", response.toString());
        } catch (Exception e) {
            Log.d("TurTleproxy", e.getMessage());
        } finally {
            // Cleanup runs in finally whether the request succeeded or threw; either object may
            // still be null if opening failed early.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.d("TurTleproxy", e.getMessage());
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
