/*
 * Joins the outcomes of a fixed number of tasks into one TaskCompletionSource. Each success,
 * failure or cancel callback updates its counters under one lock and then checks whether the total
 * has reached taskCount. At that point a failure takes priority over cancellation, which takes
 * priority over success.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

final class AllTasksCompletionListener<T> implements ResultListener<T> {
    @GuardedBy("mLock")
    private int successCount;
    @GuardedBy("mLock")
    private int failureCount;
    @GuardedBy("mLock")
    private int cancelCount;
    @GuardedBy("mLock")
    private Exception failure;
    @GuardedBy("mLock")
    private boolean cancelled;

    private final Object lock = new Object();
    private final int taskCount;
    private final TaskCompletionSource taskSource;

    @GuardedBy("mLock")
    private final void checkCompletion() {
        // Example with taskCount 3: one success, one failure and one cancel give a sum of 3. The
        // source then fails with "1 out of 3 underlying tasks failed", even though a task was also
        // cancelled. When taskCount is 0, no callback ever arrives, so nothing here completes the
        // source.
        if (this.successCount + this.failureCount + this.cancelCount == this.taskCount) {
            if (this.failure != null) {
                this.taskSource.setException(new ExecutionException(this.failureCount + " out of " + this.taskCount + " underlying tasks failed", this.failure));
            } else if (this.cancelled) {
                this.taskSource.setCanceled();
            } else {
                // The result is null because only completion is signalled. The individual results
                // are not collected.
                this.taskSource.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            ++this.cancelCount;
            this.cancelled = true;
            this.checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        synchronized (this.lock) {
            ++this.failureCount;
            this.failure = exception;
            this.checkCompletion();
        }
    }

    @Override
    public final void onSuccess(T result) {
        synchronized (this.lock) {
            ++this.successCount;
            this.checkCompletion();
        }
    }

    public AllTasksCompletionListener(int taskCount, TaskCompletionSource taskSource) {
        this.taskCount = taskCount;
        this.taskSource = taskSource;
    }
}
