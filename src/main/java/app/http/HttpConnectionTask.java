package app.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import net.lorrodex.Encodings;
import net.lorrodex.LogLevel;
import net.lorrodex.Logger;
import transport.HttpRequest;
import transport.HttpTask;

/** Runs one HttpRequest through HttpURLConnection and completes its task with the response. */
class HttpConnectionTask implements Runnable {
    private final Logger logger;
    private final HttpRequest request;
    private final HttpTask task;
    private final HttpTask.ResponseListener listener;

    HttpConnectionTask(Logger logger, HttpRequest request, HttpTask task, HttpTask.ResponseListener listener) {
        this.logger = logger;
        this.request = request;
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            performRequest();
        } catch (Throwable e) {
            task.triggerError(e);
        }
    }

    void performRequest() throws Exception {
        logger.log("Execute the HTTP Request: " + request.getMethod() + " " + request.getUrl(), LogLevel.Verbose);
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.getContent() != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(request.getContent().getBytes(Encodings.UTF8));
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = "";
            if (in != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                in.close();
                body = new String(buffer.toByteArray(), Encodings.UTF8);
            }
            logger.log("Response received: " + status, LogLevel.Verbose);
            if (status >= 400) {
                task.triggerRequestError(new Exception("HTTP " + status + ": " + body));
                task.triggerError(new Exception("HTTP " + status + ": " + body));
                return;
            }
            if (listener != null) {
                listener.onResponse(status, body);
            }
            task.setResult(body);
        } finally {
            connection.disconnect();
        }
    }
}
