package app.adapter2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

/**
 * Holds a data-source row's name text, id text and enclosing linear layout, looked up once when
 * the row view is created, so binding code can set them directly.
 */
public class DataSourceViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView idView;
    public LinearLayout rowLayout;

    public DataSourceViewHolder(View itemLayoutView) {
        super(itemLayoutView);
        nameView=(TextView) itemLayoutView.findViewById(R.id.ds_name);
        idView = (TextView) itemLayoutView.findViewById(R.id.ds_id);
        rowLayout = (LinearLayout) itemLayoutView.findViewById(R.id.ds_row);
    }
}
