/*
 * Runs a continuation on an antecedent task and completes the owner's TaskCompletionSource
 * directly with what the continuation returns. If the antecedent was cancelled, the continuation
 * is skipped and the cancellation is passed on.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class CallableTaskRunnable implements Runnable {

    CallableTaskRunnable(final ExecutorContinuationDispatcher owner, final LocationTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.isCanceled()) {
            ExecutorContinuationDispatcher.getTaskSource(this.owner).setCanceled();
        } else {
            Object result;
            try {
                result = ExecutorContinuationDispatcher.getContinuation(this.owner).apply(this.task);
            } catch (RuntimeExecutionException e) {
                // The wrapper is unwrapped so the source fails with the underlying exception. The
                // wrapper itself is used only when its cause is not an Exception.
                if (e.getCause() instanceof Exception) {
                    ExecutorContinuationDispatcher.getTaskSource(this.owner).setException((Exception) e.getCause());
                } else {
                    ExecutorContinuationDispatcher.getTaskSource(this.owner).setException(e);
                }

                // These returns keep setResult from running after the source has already been
                // failed.
                return;
            } catch (Exception e) {
                ExecutorContinuationDispatcher.getTaskSource(this.owner).setException(e);
                return;
            }

            ExecutorContinuationDispatcher.getTaskSource(this.owner).setResult(result);
        }

    }

    final ExecutorContinuationDispatcher owner;
    final LocationTask task;
}
