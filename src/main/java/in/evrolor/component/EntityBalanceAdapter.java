/*
 * Lists DealerInfo entries, each with its current balance and its name plus mobile number. Typing
 * filters them by a case-insensitive substring of each entry's basic detail. Two list references
 * are kept: the original, used only as the filter's source, and the filtered one that getCount,
 * getItem and getView read. Each filter pass swaps in a new filtered list and refreshes the view.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.DealerInfo;

import java.util.ArrayList;
import java.util.List;

public class EntityBalanceAdapter extends BaseAdapter implements Filterable
{
  private Activity mContext;
  private ArrayList<DealerInfo> mOriginalDetailsList;
  private ArrayList<DealerInfo> mFilteredDetailsList;
  private DealerFilter mDealerFilter = null;

  public EntityBalanceAdapter(Activity c, ArrayList<DealerInfo> mDetailsList)
  {
    mContext = c;
    // Both fields start as the caller's own list object, not copies, so until the first filter the
    // adapter shows whatever that list holds.
    mOriginalDetailsList = mDetailsList;
    mFilteredDetailsList = mDetailsList;
  }

  @Override
  public int getCount()
  {
    // No rows when no list was supplied.
    return mFilteredDetailsList != null ? mFilteredDetailsList.size() : 0;
  }

  @Override
  public Object getItem(int position)
  {
    return mFilteredDetailsList.get(position);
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

    if (convertView == null)
    {
      LayoutInflater inflater = mContext.getLayoutInflater();
      // Inflated with a null parent, so layout parameters on the row's root element are not
      // applied by the inflater.
      convertView = inflater.inflate(R.layout.balance_item, null);
      holder = new ViewHolder();

      holder.txtCurrentBalance = (TextView) convertView.findViewById(R.id.entityBalance);
      holder.txtEntityName = (TextView) convertView.findViewById(R.id.entityName);

      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }

    // Two decimal places, e.g. 1234.5 becomes "1234.50"; the default locale decides the decimal
    // separator.
    holder.txtCurrentBalance.setText(""
        + String.format("%.02f", mFilteredDetailsList.get(position).getEntityCurrentBalance()));
    holder.txtEntityName.setText(mFilteredDetailsList.get(position).getEntityName() + "("
        + mFilteredDetailsList.get(position).getMobileNoTransaction() + ")");
    return convertView;
  }

  private class ViewHolder
  {
    public TextView txtCurrentBalance, txtEntityName;
  }

  public Filter getFilter()
  {
    // One filter is created lazily and then reused by every later call.
    if (mDealerFilter == null)
    {
      mDealerFilter = new DealerFilter();
    }

    return mDealerFilter;
  }

  private class DealerFilter extends Filter
  {
    @Override
    protected FilterResults performFiltering(CharSequence constraint)
    {
      // An empty constraint matches every entry, since contains("") is true, which brings back the
      // full list.
      constraint = constraint.toString().toLowerCase();
      FilterResults result = new FilterResults();
      List<DealerInfo> original = mOriginalDetailsList;
      final int count = original.size();
      final ArrayList<DealerInfo> filteredArrayList = new ArrayList<DealerInfo>(count);

      for (int i = 0; i < count; i++)
      {
        DealerInfo filterableArea = original.get(i);
        if (filterableArea.getBasicDetail().toLowerCase().contains(constraint.toString().toLowerCase()))
        {
          filteredArrayList.add(filterableArea);
        }
      }
      result.values = filteredArrayList;
      result.count = filteredArrayList.size();

      return result;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results)
    {
      // Only the filtered reference is replaced; the original list is untouched, so each new
      // constraint filters the complete set again.
      mFilteredDetailsList = (ArrayList<DealerInfo>) results.values;
      notifyDataSetChanged();
    }
  }
}
