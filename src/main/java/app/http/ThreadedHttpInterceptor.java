/*
 * Runs an HTTP request on its own new thread. It adds a User-Agent header and returns an HttpTask
 * handle at once.
 */
package app.http;

import net.lorrodex.HubClientConfig;
import net.lorrodex.LogLevel;
import net.lorrodex.Logger;
import transport.HttpExecutor;
import transport.HttpRequest;
import transport.HttpTask;

public class ThreadedHttpInterceptor implements HttpExecutor {
    private Logger logger;

    public ThreadedHttpInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public HttpTask execute(HttpRequest request, HttpTask.ResponseListener listener) {
        request.addHeader("User-Agent", HubClientConfig.getUserAgent());
        logger.log("Create new thread for HTTP Connection", LogLevel.Verbose);
        // baseTask is returned to the caller. Its runnable, set below, calls runTask, which runs
        // performRequest on whichever thread invokes that runnable.
        final HttpTask baseTask = new HttpTask();

        final HttpConnectionTask httpConnectionTask = new HttpConnectionTask(logger, request, baseTask, listener);
        // The thread is built with httpConnectionTask as its Runnable, so start() runs that task's
        // own run(). runTask runs only through baseTask.
        final ConnectionThread connectionThread = new ConnectionThread(httpConnectionTask) {
            @Override
            void runTask() {
                try {
                    // Any Throwable from performRequest is dropped here and does not leave
                    // runTask.
                    httpConnectionTask.performRequest();
                } catch (Throwable e) {
                }
            }
        };

        baseTask.setRunnable(new Runnable() {
            @Override
            public void run() {
                connectionThread.runTask();
            }
        });
        // The thread starts before baseTask is returned, so the request may already be under way
        // when the caller receives the handle.
        connectionThread.start();

        return baseTask;
    }
}
