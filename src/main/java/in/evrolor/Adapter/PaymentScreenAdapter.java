/*
 * Lists payment entries in a RecyclerView, showing each PaymentModel's name and cost in a
 * payment_adapter row. The inflater is created from the constructor's context and reused for every
 * row.
 */
package in.evrolor.Adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.PaymentModel;

import java.util.ArrayList;

public class PaymentScreenAdapter extends RecyclerView.Adapter<PaymentScreenAdapter.MyViewHolder> {

    /**
     * Static, so constructing any adapter replaces the list that every instance reads for binding
     * and counting.
     */
    public static ArrayList<PaymentModel> imageModelArrayList;
    private LayoutInflater inflater;
    private Context ctx;

    public PaymentScreenAdapter(Context ctx, ArrayList<PaymentModel> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;
        this.ctx = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.payment_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {




        // The cost is shown after a fixed Unicode currency character, and position indexes the
        // shared static list directly.
        holder.payment_cost.setText("\u20B9" + imageModelArrayList.get(position).getCost());
        holder.payment_name.setText(imageModelArrayList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        protected TextView payment_name;
        private TextView  payment_cost;


        public MyViewHolder(View itemView) {
            super(itemView);


            // Views are looked up once per holder here and reused each time the row is rebound.
            payment_name = (TextView) itemView.findViewById(R.id.payment_name);
            payment_cost = (TextView) itemView.findViewById(R.id.payment_cost);


        }

    }

}
