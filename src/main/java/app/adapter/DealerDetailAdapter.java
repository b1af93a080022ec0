/*
 * Lists dealers with id, name with transaction mobile number, and type, highlighting a row when
 * the dealer is flagged visited or when a value stored in session settings equals 1. That stored
 * value is read and parsed again on every bind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.activity.R;
import in.evrolor.model.DealerInfo;

import java.util.ArrayList;
import java.util.Objects;

public class DealerDetailAdapter extends BaseAdapter {
   private Activity activity;
   private ArrayList<DealerInfo> dealers;

    private SessionManager settings;

    public DealerDetailAdapter(Activity activity, ArrayList<DealerInfo> dealers) {
      this.activity = activity;
      this.dealers = dealers;
      // Session settings that getView reads for the stored check value.
      this.settings = SessionManager.obtain(activity);
   }

   public int getCount() {
      return this.dealers.size();
   }

   public Object getItem(int position) {
      return this.dealers.get(position);
   }

   public long getItemId(int position) {
      return position;
   }

   private class DetailHolder {
      public TextView idText;
      public TextView nameText;
      public TextView typeText;
   }

   @SuppressLint("SetTextI18n")
   public View getView(int position, View convertView, ViewGroup parent) {
      DetailHolder holder;

      if (convertView == null) {
         LayoutInflater inflater = this.activity.getLayoutInflater();
         convertView = inflater.inflate(R.layout.dealer_detail_list_item,
            null);
         holder = new DetailHolder();
         holder.idText = (TextView) convertView
            .findViewById(R.id.entityID);
         holder.nameText = (TextView) convertView
            .findViewById(R.id.entityName);
         holder.typeText = (TextView) convertView
            .findViewById(R.id.entityType);
         convertView.setTag(holder);

      } else {
         holder = (DetailHolder) convertView.getTag();
      }

       holder.idText
           .setText(String.valueOf(this.dealers.get(position).getEntityID()));

       // A null name or number is shown as empty, so a missing number gives "Name()".
       holder.nameText.setText(NullSafe.nullToEmpty(this.dealers.get(position)
               .getEntityName()) + "(" + NullSafe.nullToEmpty(this.dealers.get(position)
           .getMobileNoTransaction()) + ")");

      holder.typeText.setText(this.dealers.get(position).getEntityType());

        // Stays 0 unless the stored value parses to a number; a stored 1 highlights every row,
        // whatever its visit flag.
        int temperStatus = 0;

       try {
           // The stored value is decrypted twice: once for the null check and once for parsing.
           if (settings.getDecryptedString(PrefKeys.temperCheckKey()) != null) {
               temperStatus = Integer.parseInt(Objects.requireNonNull(settings.getDecryptedString(PrefKeys.temperCheckKey())));
           }
       }catch (Exception e){
           // a missing or non-numeric value leaves the status at 0
       }

      // The background is highlighted when this condition holds and cleared otherwise.
      if (this.dealers.get(position).getVisitFlag() == 1 || temperStatus==1) {
         convertView.setBackgroundColor(this.activity.getResources()
            .getColor(R.color.lemon_green));
      } else {
         // A recycled row must have its color reset explicitly, or a highlight from an earlier row
         // would carry over.
         convertView.setBackgroundColor(Color.TRANSPARENT);
      }

      return convertView;

   }
}
