/*
 * Runs a continuation that returns another task, then chains the owner's completion onto that
 * task. A failure while applying the continuation fails the owner's source directly, and a null
 * return fails it with NullPointerException. Otherwise the owner listens to the new task, and that
 * task's outcome becomes the final one.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {

    ContinuationRunnable(final ContinuationTask owner, final LocationTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        LocationTask nextTask;
        try {
            nextTask = (LocationTask) ContinuationTask.getContinuation(this.owner).apply(this.task);
        } catch (RuntimeExecutionException e) {
            // The cause is unwrapped when it is an Exception, so callers see the original failure
            // rather than the wrapper.
            if (e.getCause() instanceof Exception) {
                ContinuationTask.getTaskSource(this.owner).setException((Exception) e.getCause());
            } else {
                ContinuationTask.getTaskSource(this.owner).setException(e);
            }

            return;
        } catch (Exception e) {
            ContinuationTask.getTaskSource(this.owner).setException(e);
            return;
        }

        if (nextTask == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // The three listeners always run on TaskExecutors.mainThread, whatever executor ran the
        // continuation itself.
        Executor executor = TaskExecutors.mainThread;
        nextTask.addOnSuccessListener(executor, this.owner);
        nextTask.addOnFailureListener(executor, this.owner);
        nextTask.addOnCanceledListener(executor, this.owner);
    }

    final ContinuationTask owner;
    final LocationTask task;
}
