/*
 * Builds a bottom-tab screen: the layout's FragmentTabHost is bound to this fragment's child
 * fragment manager, and three tabs are registered. Choosing a tab swaps its fragment into the
 * realtabcontent container. Each tab's indicator is an icon-and-label view built by setIndicator.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import in.evrolor.activity.BaseActivity;
import in.evrolor.activity.R;

public class DefaultFragment extends Fragment
{

	private FragmentTabHost fragTabHost;
	private BaseActivity mBaseActivity;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Casts the host activity, so attaching to an activity that is not a BaseActivity throws
		// ClassCastException.
		mBaseActivity = (BaseActivity) getActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.fragment_default, container, false);

		fragTabHost = (FragmentTabHost) root.findViewById(android.R.id.tabhost);
		// The child fragment manager makes this fragment, not the activity, own the tab fragments;
		// setup must run before any addTab call.
		fragTabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);
		fragTabHost.getTabWidget().setDividerDrawable(null);

		// The tag string also serves as the label; FragmentHome is added first, so it is the tab
		// shown initially.
		fragTabHost.addTab(setIndicator(getActivity(), fragTabHost.newTabSpec("Home"), "Home", R.drawable.icon_home_botton), FragmentHome.class, null);
		fragTabHost.addTab(setIndicator(getActivity(), fragTabHost.newTabSpec("Account"), "Account", R.drawable.icon_myaccount), FragmentEprsAccount.class, null);
		fragTabHost.addTab(setIndicator(getActivity(), fragTabHost.newTabSpec("Instant Recharge"), "Instant Recharge", R.drawable.icon_instant_recharge),
				FragmentInstantRecharge.class, null);
		return root;
	}


	private TabHost.TabSpec setIndicator(Context ctx, TabHost.TabSpec spec, String title, int icon)
	{
		// Inflated with a null parent because the TabHost attaches the indicator view itself.
		View v = LayoutInflater.from(ctx).inflate(R.layout.tabhost_item_background_img, null);
		TextView tv = (TextView) v.findViewById(R.id.txt_tabtxt);
		ImageView iv = (ImageView) v.findViewById(R.id.img_tabtxt);
		tv.setText(title);
		iv.setBackgroundResource(icon);
		return spec.setIndicator(v);
	}


}
