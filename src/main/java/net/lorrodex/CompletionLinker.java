/*
 * Ties a source future to a target: cancelling the target cancels the source, and the source's
 * errors, plus request errors for requests, go to the target.
 */
package net.lorrodex;

import request.RequestFuture;

/** Utility class to link one future to another. */
public class CompletionLinker {


  public static void linkCompletion(final HubFuture<?> source, final HubFuture<?> target) {
    target.onCancelled(() -> source.cancel());
    source.onError(target::triggerError);
  }

  public static void linkWithErrors(final RequestFuture source, final HubFuture<?> target) {
    linkCompletion(source, target);
    source.onRequestError(target::triggerError);
  }
  
}
