/*
 * Lists OfferPackageDetail entries as single text rows, each showing the package's print name. The
 * caller's list is read by reference for count, items and views, with a ViewHolder caching the
 * text view of each recycled row.
 */
package in.evrolor.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class ExistingAlacarteAdapter extends BaseAdapter
{
  private Context mContext;

  protected ArrayList<OfferPackageDetail> offerPackageList = null;

  public ExistingAlacarteAdapter(Context c, ArrayList<OfferPackageDetail> offerPackageList)
  {
    mContext = c;
    this.offerPackageList = offerPackageList;
  }

  @Override
  public int getCount()
  {
    return offerPackageList.size();
  }

  @Override
  public Object getItem(int position)
  {
    return offerPackageList.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder = null;

    if (convertView == null)
    {
      // LayoutInflater.from accepts any Context, so unlike the Activity-based adapters this one
      // needs no Activity; the row is inflated without a parent.
      convertView = LayoutInflater.from(mContext).inflate(R.layout.custom_item_alacarte, null);
      holder = new ViewHolder();

      holder.txtAlacarteName = (TextView) convertView.findViewById(R.id.txtAlacarteName);

      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }

    // Overwritten on every bind, so a recycled row never keeps the name of the entry it showed
    // before.
    holder.txtAlacarteName.setText(offerPackageList.get(position).getPrintAlaCarteName());

    return convertView;
  }

  static class ViewHolder
  {
    public TextView txtAlacarteName, txtAlacartePrice;
  }
}
