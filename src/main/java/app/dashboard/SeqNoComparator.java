/*
 * Comparator that OttAddonFragment's sortedWith call uses to order the loaded plans.
 */
package app.dashboard;

import in.evrolor.models.ominiwatcho.Result;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders plans by their subscription sequence number. */
public final class SeqNoComparator implements Comparator<Result> {
   @Override
   public final int compare(Result a, Result b) {
      Result h1 = (Result)a;
      Result h2 = (Result)b;
      // compareValues puts null sequence numbers first.
      return ComparisonsKt.compareValues(h1.subscriptionSeqNo, h2.subscriptionSeqNo);
   }
}
