/*
 * Holds typed references to the views of a screen with a progress bar, a past-activation row, a
 * list, a no-data text and a continue button. A generated subclass finds each view in the inflated
 * tree and passes it to the constructor. After that the fields are final and callers read them
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivatedPastBinding extends ViewDataBinding {

    public final TableRow activatedInPastRow;
    public final AppCompatButton continueButton;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvLastActivatedTitle;
    public final AppCompatTextView tvNoData;

    /**
     * localFieldCount is the number of observable fields ViewDataBinding tracks. The view
     * arguments are stored exactly as given, so a null argument leaves its field null.
     */
    protected ActivatedPastBinding(Object bindingComponent, View root, int localFieldCount,
            TableRow activatedInPastRow, AppCompatButton continueButton, ProgressBar progress,
            RecyclerView recyclerView, AppCompatTextView tvLastActivatedTitle,
            AppCompatTextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.activatedInPastRow = activatedInPastRow;
        this.continueButton = continueButton;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.tvLastActivatedTitle = tvLastActivatedTitle;
        this.tvNoData = tvNoData;
    }
}
