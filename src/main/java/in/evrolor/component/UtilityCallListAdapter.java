/*
 * Lists VCItemNew entries as rows showing ticket number, servicer name and complaint date, each
 * under a fixed label. It keeps no view holder: every bind finds all six text views again and
 * rewrites the three labels. The date is formatted by covertDateTimetoString with the pattern
 * "dd-MM-yyyy HH:mm".
 */
package in.evrolor.component;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.VCItemNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UtilityCallListAdapter extends BaseAdapter 
{ 
	StringBuilder sb = new StringBuilder();
	private Activity activity;
	private  ArrayList<String> namelist;
	private ArrayList<String> titlelist;
	/**
	 * Each adapter keeps its own inflater, obtained from the Activity that created it.
	 */
	private LayoutInflater inflater=null; 
	private ArrayList<VCItemNew> vcitemlist;

	public UtilityCallListAdapter( Activity a, ArrayList<VCItemNew> list)
	{
		activity = a;
		// The inflater is fetched once here and reused by every getView call.
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		vcitemlist= list;
	}

	public int getCount() {
		return vcitemlist.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@Override 
	public View getView(final int position, View convertView, ViewGroup parent)
	{ 
		// A recycled row is reused as it is; every field is reset below, so no value from a
		// previous row survives.
		View vi=convertView;
		if(convertView==null)
			vi = inflater.inflate(R.layout.utility_rowitem, null);

		TextView text=(TextView)vi.findViewById(R.id.VCId);
		text.setText("Ticket No.: ");
		TextView dccNameLabel=(TextView)vi.findViewById(R.id.vcName);
		dccNameLabel.setText("DCC Name: ");
		TextView tvinfo=(TextView)vi.findViewById(R.id.vcInfo);
		tvinfo.setText("Complaint Dt.: ");
		TextView txtTicketNo = (TextView)vi.findViewById(R.id.txtTicketNo);
		TextView txtComplaintNO =(TextView)vi.findViewById(R.id.txtZTComplaintNo);
		TextView txtComplaintDate =(TextView)vi.findViewById(R.id.txtResponsedate);
		txtTicketNo.setText(vcitemlist.get(position).getTicketNo());
		// The servicer name goes into the txtZTComplaintNo view, which sits under the "DCC Name: "
		// label.
		txtComplaintNO.setText(vcitemlist.get(position).getServicerName());
		txtComplaintDate.setText(covertDateTimetoString(vcitemlist.get(position).getComplaintDate(),"dd-MM-yyyy HH:mm" ));
		return vi;
	}

	public class ViewHolder {

		public  TextView text;
		public  ImageButton button;
	}

	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();

	}
	
	/**
	 * 
	 * @param c
	 * @param pattern
	 * @return DateTime as string
	 */
	public String covertDateTimetoString(Date c, String pattern){
		// A new formatter is built on every call, so no formatter state is shared between calls.
		// Any exception during formatting, such as one from a null date, is swallowed and the
		// empty string is returned, so the row shows a blank date.
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		String formattedDate = "";
		try{ formattedDate = df.format(c);
		}catch(Exception ex){}
		Log.i("covertDateTimetoString", "");
		return formattedDate;
	}
}
