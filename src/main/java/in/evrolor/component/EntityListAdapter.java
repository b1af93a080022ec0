/*
 * Lists DealerInfo entries showing the entity id, the name plus mobile number, and the entity
 * type, and highlights entries that count as visited. An entry counts as visited when its own
 * visit flag is 1 or when the private "VisitDetails" preferences hold 1 under its entity id. The
 * highlight can therefore come from the server-side data or from a locally stored mark. The
 * caller's list is read by reference for count, items and rows.
 */
package in.evrolor.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.DealerInfo;

import java.util.ArrayList;

public class EntityListAdapter extends BaseAdapter
{
  private Activity mContext;
  private ArrayList<DealerInfo> mDetailsList;

  public EntityListAdapter(Activity c, ArrayList<DealerInfo> mDetailsList)
  {
    mContext = c;
    this.mDetailsList = mDetailsList;
  }

  @Override
  public int getCount()
  {
    return mDetailsList.size();
  }

  @Override
  public Object getItem(int position)
  {
    return mDetailsList.get(position);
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
      // Null parent: layout parameters on the row's root element are not applied.
      convertView = inflater.inflate(R.layout.dealer_detail_list_item, null);
      holder = new ViewHolder();

      holder.txtEntityID = (TextView) convertView.findViewById(R.id.entityID);
      holder.txtEntityName = (TextView) convertView.findViewById(R.id.entityName);
      holder.txtEntityType = (TextView) convertView.findViewById(R.id.entityType);

      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.txtEntityID.setText(String.valueOf(mDetailsList.get(position).getEntityID()));
    holder.txtEntityName.setText(mDetailsList.get(position).getEntityName() + "("
        + mDetailsList.get(position).getMobileNoTransaction() + ")");
    holder.txtEntityType.setText(mDetailsList.get(position).getEntityType());

    // Read on every bind, so a newly stored mark shows the next time the row is drawn; e.g. entity
    // id 105 is looked up under key "105", defaulting to 0 when absent.
    SharedPreferences preferences =mContext.getSharedPreferences("VisitDetails",Context.MODE_PRIVATE);
    int isvisit= preferences.getInt(String.valueOf(mDetailsList.get(position).getEntityID()),0);

    // A row turns lemon green when either the server flag or the local mark equals 1, and is
    // cleared otherwise.
    if((mDetailsList.get(position).getVisitFlag() == 1) || ( isvisit ==1))
    {
      convertView.setBackgroundColor(mContext.getResources().getColor(R.color.lemon_green));
    }
    else
    {
      // Setting transparent explicitly matters because a recycled row may still carry the green of
      // the entry it showed before.
      convertView.setBackgroundColor(Color.TRANSPARENT);
    }


    return convertView;
  }

  private class ViewHolder
  {
    public TextView txtEntityID, txtEntityName, txtEntityType;
  }
}
