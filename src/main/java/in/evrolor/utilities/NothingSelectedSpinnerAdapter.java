package in.evrolor.utilities;

import android.content.Context;
import android.widget.SpinnerAdapter;

import app.config2.HintSpinnerAdapter;

/**
 * The spinner adapter with a "nothing selected" row at position 0; the row handling is
 * HintSpinnerAdapter's.
 */
public class NothingSelectedSpinnerAdapter extends HintSpinnerAdapter
{

    public NothingSelectedSpinnerAdapter(SpinnerAdapter adapter, int nothingSelectedLayout, Context context)
    {
        super(adapter, nothingSelectedLayout, context);
    }
}
