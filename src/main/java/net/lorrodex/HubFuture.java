package net.lorrodex;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future that completes with a result or an error, and can be cancelled. */
public class HubFuture<V> implements Future<V> {
  private final CountDownLatch done = new CountDownLatch(1);
  private final List<Runnable> cancelledHandlers = new ArrayList<>();
  private final List<ErrorListener> errorListeners = new ArrayList<>();
  private V result;
  private Throwable error;
  private boolean cancelled;

  public synchronized void setResult(V value) {
    if (done.getCount() == 0) return;
    result = value;
    done.countDown();
  }

  public void triggerError(Throwable throwable) {
    List<ErrorListener> listeners;
    synchronized (this) {
      if (done.getCount() == 0) return;
      error = throwable;
      done.countDown();
      listeners = new ArrayList<>(errorListeners);
    }
    for (ErrorListener listener : listeners) {
      listener.onError(throwable);
    }
  }

  public void onError(ErrorListener listener) {
    Throwable current;
    synchronized (this) {
      errorListeners.add(listener);
      current = error;
    }
    if (current != null) listener.onError(current);
  }

  public void onCancelled(Runnable handler) {
    boolean now;
    synchronized (this) {
      cancelledHandlers.add(handler);
      now = cancelled;
    }
    if (now) handler.run();
  }

  public void cancel() {
    List<Runnable> handlers;
    synchronized (this) {
      if (cancelled) return;
      cancelled = true;
      handlers = new ArrayList<>(cancelledHandlers);
      done.countDown();
    }
    for (Runnable handler : handlers) {
      handler.run();
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    cancel();
    return true;
  }

  @Override
  public synchronized boolean isCancelled() {
    return cancelled;
  }

  @Override
  public boolean isDone() {
    return done.getCount() == 0;
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    done.await();
    return report();
  }

  @Override
  public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    if (!done.await(timeout, unit)) throw new TimeoutException();
    return report();
  }

  private synchronized V report() throws ExecutionException {
    if (cancelled) throw new java.util.concurrent.CancellationException();
    if (error != null) throw new ExecutionException(error);
    return result;
  }
}
