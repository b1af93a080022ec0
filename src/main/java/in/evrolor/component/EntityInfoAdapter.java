/*
 * Shows a read-only list of EntityAccountBalanceInfo entries. Each row carries a labelled entity
 * id, transaction number, transaction date and net amount. The caller's list is held by reference,
 * so count and rows follow its current contents, and the adapter itself never calls
 * notifyDataSetChanged.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.EntityAccountBalanceInfo;

import java.util.ArrayList;

public class EntityInfoAdapter extends BaseAdapter
{
  private Activity mContext;
  private ArrayList<EntityAccountBalanceInfo> mEntityAccountBalanceInfo;

  public EntityInfoAdapter(Activity c, ArrayList<EntityAccountBalanceInfo> mDetailsList)
  {
    mContext = c;
    mEntityAccountBalanceInfo = mDetailsList;
  }

  @Override
  public int getCount()
  {
    return mEntityAccountBalanceInfo.size();
  }

  @Override
  public Object getItem(int position)
  {
    return mEntityAccountBalanceInfo.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;

    // A new row is inflated once, and its four text views are cached in a ViewHolder tag that
    // recycled rows reuse.
    if (convertView == null)
    {
      LayoutInflater inflater = mContext.getLayoutInflater();
      convertView = inflater.inflate(R.layout.item_eprs_trans, null);
      holder = new ViewHolder();

      holder.txtTranID = (TextView) convertView.findViewById(R.id.txtTranID);
      holder.txtItemNo = (TextView) convertView.findViewById(R.id.txtItemNo);
      holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
      holder.txtTotalAmnt = (TextView) convertView.findViewById(R.id.txtTotalAmnt);

      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }

    // Each value is prefixed with its label and converted by string concatenation, so a null value
    // shows as "null".
    holder.txtTranID.setText("Entity ID : " + mEntityAccountBalanceInfo.get(position).getEntityID());
    holder.txtItemNo.setText("Transaction No : " + mEntityAccountBalanceInfo.get(position).getTransactionNo());
    holder.txtDate.setText("Transaction Date : " + mEntityAccountBalanceInfo.get(position).getTransactionDate());
    holder.txtTotalAmnt.setText("Net Amount : " + mEntityAccountBalanceInfo.get(position).getNetAmount());

    return convertView;
  }

  private class ViewHolder
  {
    public TextView txtTranID, txtItemNo, txtDate, txtTotalAmnt;

  }
}
