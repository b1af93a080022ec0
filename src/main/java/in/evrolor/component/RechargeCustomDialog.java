/*
 * Builds a dialog listing recharge submenu titles for a RechargeActivity and shows it straight
 * from the constructor. Tapping a title starts an activity chosen by its index. Cancel finishes
 * the calling activity and then closes the dialog. The titles array is held in a field and read by
 * position as each row is drawn.
 */
package in.evrolor.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import in.evrolor.activity.InstantRechargeActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.RechargeActivity;
import in.evrolor.activity.RechargeUpgradeSelPack;

public class RechargeCustomDialog {
	
	Button btnCancel;
	RechargeActivity rechargeCtx;
	Context dialogContext;
	String[] wapTitle;
	
	public RechargeCustomDialog(RechargeActivity	context, String[] itemAr) {
		
		this.rechargeCtx	=	context;
		this.wapTitle	=	itemAr;
		// Each row is inflated from recharge_custom_list_item and shows the wapTitle entry at its
		// position. The holder field is reassigned on every getView call, so it only points at the
		// row being bound.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(rechargeCtx, R.layout.recharge_custom_list_item, 
        		wapTitle) {
			
					
            ViewHolder holder;
 
            class ViewHolder {
                TextView title;
            }
            
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                LayoutInflater mInflater = (LayoutInflater) rechargeCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.recharge_custom_list_item, null);
                    holder = new ViewHolder();
                    
                    holder.title = (TextView) convertView.findViewById(R.id.txtViewTitle);
                    
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
 
                holder.title.setText(wapTitle[position]);
                return convertView;
            }
        };
        
        AlertDialog.Builder builder = new AlertDialog.Builder(rechargeCtx);
        builder.setTitle("Pick a Recharge Submenu");
        
        builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {     
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Finishing the host activity as well means cancelling leaves the recharge screen,
				// not just the dialog.
				rechargeCtx.finish();
				dialog.dismiss();
				
			}
		});
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
        
        @Override
        public void onClick(DialogInterface dialog, int item) {    
        	Intent intent = null;
            Log.d("item", item+"");
            
            // Index 0 opens instant recharge, and index 2 opens RechargeUpgradeSelPack with
            // optionFlag R. Index 1 or any other index opens RechargeUpgradeSelPack with no extra.
            // The mapping depends on the order of the itemAr the caller passed in.
            if(item == 0)
            {
            	intent	=	new Intent(rechargeCtx, InstantRechargeActivity.class);
            }
            else if(item == 2)
            {
            	intent	=	new Intent(rechargeCtx, RechargeUpgradeSelPack.class);
            	intent.putExtra("optionFlag","R");
            }
            else
            {
            	intent	=	new Intent(rechargeCtx, RechargeUpgradeSelPack.class);
            }
            rechargeCtx.startActivity(intent);
        }
        });
        
        AlertDialog alertDialog = builder.create();
        
        alertDialog.show();

	}
}
