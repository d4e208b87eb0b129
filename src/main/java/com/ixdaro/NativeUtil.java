/*
 * Sends a form-encoded HTTP POST on a new thread and reports the outcome to an OnResponseListener.
 * postRequest encodes the map, writes the body and reads the whole reply. It then calls onSuccess
 * with the decoded text or onError with a message. Both callbacks run on that worker thread and
 * never on the caller's, so a UI caller has to switch threads itself.
 */
package com.ixdaro;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class NativeUtil {

    // POSTs the params form-encoded on a new thread, which calls the listener.
    public static void postRequest(String url, Map<String, String> params, String charset, OnResponseListener listener) {
        new Thread(() -> {
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Entries are joined as key=value pairs with "&" between them, in the map's
                    // iteration order. For example, {a:"1 2", b:"x&y"} in UTF-8 gives
                    // "a=1+2&b=x%26y". Keys and values must be non-null. An unknown charset name
                    // raises UnsupportedEncodingException, an IOException, so it reaches onError.
                    form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), charset))
                            .append('=').append(URLEncoder.encode(e.getValue(), charset));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Enabling output makes HttpURLConnection send the request as a POST rather than a
                // GET.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
                conn.getOutputStream().write(form.toString().getBytes(charset));
                // Only 200 counts as success: 201 or 204 also go to onError, as "HTTP 201" and so
                // on, and the body is not read.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    listener.onError("HTTP " + conn.getResponseCode());
                    return;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = conn.getInputStream();
                byte[] buf = new byte[4096];
                // read gives -1 at end of stream, which stops the loop. The whole body is buffered
                // before it is decoded, so a multi-byte character split across reads stays intact.
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                in.close();
                listener.onSuccess(body.toString(charset));
            } catch (IOException e) {
                // Connection and read failures arrive as the exception's toString, such as
                // "java.net.ConnectException: ...".
                listener.onError(e.toString());
            }
        }).start();
    }

    public interface OnResponseListener {
        void onSuccess(String response);

        void onError(String error);
    }
}
