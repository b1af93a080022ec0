/*
 * Delivers a failure callback through an executor, only for tasks that are neither successful nor
 * cancelled. It uses the same pattern as the other holders: check the listener under the lock,
 * schedule outside it, and let FailureRunnable check again because removeListener may clear it in
 * between.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class FailureListenerHolder implements TaskDispatcher {
    private final Object lock = new Object();

    private final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    private FailureListener listener;

    @Override
    public final void enqueue(final LocationTask task) {
        // Cancelled tasks count as unsuccessful, so the cancel test is needed to keep them from
        // reaching the failure listener.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new FailureRunnable(this, task));
        }

    }

    @Override
    public final void removeListener() {
        synchronized (this.lock) {
            this.listener = null;
        }

    }

    public FailureListenerHolder(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static FailureListener getListener(final FailureListenerHolder failurelistenerholder) {
        return failurelistenerholder.listener;
    }

    static Object getLock(final FailureListenerHolder failurelistenerholder) {
        return failurelistenerholder.lock;
    }
}
