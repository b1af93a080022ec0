/*
 * Holds the five views of a list screen as public final fields: a title row, a progress bar, a
 * recycler view and two text views. A subclass constructor finds these views in the inflated
 * layout and hands them in once. Nothing here reads or changes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivatedListBaseBinding extends ViewDataBinding {
  public final AppCompatTextView lastActivatedTitle;

  public final AppCompatTextView noDataText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TableRow tableRow;

  /**
   * The views arrive in a different order from the field declarations: tableRow comes first and
   * noDataText last. Callers must follow this parameter list rather than the field list, because
   * swapping the two AppCompatTextView arguments would still compile.
   */
  protected ActivatedListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow tableRow, ProgressBar progressBar, RecyclerView recyclerView,
      AppCompatTextView lastActivatedTitle, AppCompatTextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableRow = tableRow;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.lastActivatedTitle = lastActivatedTitle;
    this.noDataText = noDataText;
  }
}
