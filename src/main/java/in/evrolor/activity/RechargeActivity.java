/*
 * Menu of recharge actions, each button opening another activity with extras that select the mode.
 * Every handler first checks SettingsServices.isEpinSet and shows an alert instead of navigating
 * when it returns false; two handlers also check Constant.STATUS. The visible buttons depend on
 * SWITCH_APP: 1 shows VC downgrade and hides the advance and deactive ones, and any other value
 * shows deactive a-la-carte and advance upgrade/downgrade. The titanium, bundled and advance
 * a-la-carte buttons end up hidden in both cases, and the screen finishes on resume when
 * SWITCH_APP is 0.
 */
package in.evrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.General;

public class RechargeActivity extends GenActionBarActivity {
	/**
	 * Context used by the click handlers for the EPRS check, since inside a listener this refers
	 * to the listener.
	 */
	private Context mContext=this;
	protected General genObj = new General();
	@SuppressWarnings("unused")
	private General objGeneral=new General();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge);
		targetActivity=BaseActivity.class;
		try {
			// A failure starting the instrumentation agent is only printed, so the menu still
			// opens.
			Instrumentation.start(AgentConfiguration.builder().withContext(this).withAppKey(Configuration.dynamicAppAnalayticKey).withCollectorURL(Configuration.collectorUrl).build());
		} catch (Exception ex) {ex.printStackTrace();}
		LinearLayout mLayout=(LinearLayout) findViewById(R.id.mainblock);
		//Start animation
		Animation animate=AnimationUtils.loadAnimation(this, R.anim.fadein);
		mLayout.startAnimation(animate);

		//Instant Recharge
		Button btnInstantRecharge=(Button) findViewById(R.id.btnInstantRecharge);
		InstrumentationCallbacks.setOnClickListenerCalled(btnInstantRecharge,new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingsServices objSettingsServices=new SettingsServices();
				// The check runs on every tap, so configuring EPRS in settings takes effect
				// without reopening this screen.
				if(!objSettingsServices.isEpinSet(mContext)){
					showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
				} else {
					Intent instantRechargeActivity = new Intent(RechargeActivity.this, InstantRechargeActivity.class);
					startActivity(instantRechargeActivity);
				}
			}
		});

		Button btnAddAlacarte = (Button) findViewById(R.id.btnAddAlacarte);

		// Alacarte (Non advance)
		InstrumentationCallbacks.setOnClickListenerCalled(btnAddAlacarte, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingsServices objSettingsServices = new SettingsServices();
				if (!objSettingsServices.isEpinSet(mContext)) {
					showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
				} else {
					Intent instantRechargeActivity = new Intent(RechargeActivity.this, AddAlacarte.class);
					// AddAlacarte is opened by two buttons; isAdv false here and true for the
					// advance button tells them apart.
					instantRechargeActivity.putExtra("isAdv",false);
					startActivity(instantRechargeActivity);
				}
			}
		});
		
		//Recharge Upgrade.
		Button btnRechargeUpgrade=(Button) findViewById(R.id.btnRechargeUpgrade);
		InstrumentationCallbacks.setOnClickListenerCalled(btnRechargeUpgrade,new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingsServices objSettingsServices=new SettingsServices();
				if(!objSettingsServices.isEpinSet(mContext)){
					showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
				} else {
					Intent instantRechargeActivity = new Intent(RechargeActivity.this, RechargeUpgradeSelPack.class);
					// RechargeUpgradeSelPack receives the pairs optionFlag/rechargeType as R/N
					// here, R/T for titanium, R/N with isAdv true for advance, and D/N for VC
					// downgrade.
					instantRechargeActivity.putExtra("optionFlag","R");
					instantRechargeActivity.putExtra("rechargeType","N");
					startActivity(instantRechargeActivity);
				}
			}
		});
		
		Button btnRechargeTitanium=(Button) findViewById(R.id.btnRechargeTitanium);
		//Hidden for HD and non-HD subscribers alike.
		if(Constant.ISHDSUBS){
			btnRechargeTitanium.setVisibility(View.GONE);
		} else {
			btnRechargeTitanium.setVisibility(View.GONE);
		}
		InstrumentationCallbacks.setOnClickListenerCalled(btnRechargeTitanium, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingsServices objSettingsServices=new SettingsServices();
				if(!objSettingsServices.isEpinSet(mContext)){
					showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
				} else {
					Intent instantRechargeActivity = new Intent(RechargeActivity.this, RechargeUpgradeSelPack.class);
					instantRechargeActivity.putExtra("optionFlag","R");
					instantRechargeActivity.putExtra("rechargeType","T");
					startActivity(instantRechargeActivity);
				}

			}
		});

		//Advance Upgrade Downgrad
		Button btnAdvUpgradeDowngrade=(Button) findViewById(R.id.btnAdvUpgradeDowngrade);
		InstrumentationCallbacks.setOnClickListenerCalled(btnAdvUpgradeDowngrade, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Here the status check runs before the EPRS check, so a subscriber whose status
				// is not 2 sees the status message even when EPRS is also unset.
				if(Constant.STATUS != 2){
					showAlert("Advance upgrade/downgrade is only applicable for deactive user.");
				} else {
					SettingsServices objSettingsServices=new SettingsServices();
					if(!objSettingsServices.isEpinSet(mContext)){
						showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
					} else {
						Intent intentAdvUpgradeDowngrade = new Intent(RechargeActivity.this, RechargeUpgradeSelPack.class);
						intentAdvUpgradeDowngrade.putExtra("optionFlag","R");
						intentAdvUpgradeDowngrade.putExtra("rechargeType","N");
						intentAdvUpgradeDowngrade.putExtra("isAdv",true);
						startActivity(intentAdvUpgradeDowngrade);
					}
				}
			}
		});

		Button btnAdvAlacarte=(Button) findViewById(R.id.btnAdvAlacarte);
		InstrumentationCallbacks.setOnClickListenerCalled(btnAdvAlacarte, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingsServices objSettingsServices=new SettingsServices();
				if(!objSettingsServices.isEpinSet(mContext)){
					showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
				} else {
					Intent intentAdvanceAlacarte = new Intent(RechargeActivity.this, AddAlacarte.class);
					intentAdvanceAlacarte.putExtra("isAdv",true);
					startActivity(intentAdvanceAlacarte);
				}
			}
		});

		Button btnDeactiveAlacarte=(Button) findViewById(R.id.btnDeactiveAlacarte);
		InstrumentationCallbacks.setOnClickListenerCalled(btnDeactiveAlacarte, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingsServices objSettingsServices=new SettingsServices();
				if (!objSettingsServices.isEpinSet(mContext)) {
					showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
				} else if(Constant.STATUS != 1) {
					showAlert("Sorry! Only Active Subscribers are allowed to use this feature.");
				} else {
					Intent intentDeactiveAlacarte = new Intent(RechargeActivity.this, DeactiveAlacarteActivity.class);
					startActivity(intentDeactiveAlacarte);
				}
			}
		});

		Button btnBundledAlacarte = (Button)findViewById(R.id.btnBundledAlacarte);
		InstrumentationCallbacks.setOnClickListenerCalled(btnBundledAlacarte, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingsServices objSettingsServices=new SettingsServices();
				if(!objSettingsServices.isEpinSet(mContext)){
					showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
				} else {
					Intent intentBAlacarte = new Intent(RechargeActivity.this, BundledAlacarteActivity.class);
					startActivity(intentBAlacarte);
				}
			}
		});

		Button btnVcDowngrade = (Button)findViewById(R.id.btnVcDowngrade);
		InstrumentationCallbacks.setOnClickListenerCalled(btnVcDowngrade, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SettingsServices objSettingsServices=new SettingsServices();
				if(!objSettingsServices.isEpinSet(mContext)){
					showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
				} else {
					Intent intentDowngrade = new Intent(RechargeActivity.this, RechargeUpgradeSelPack.class);
					intentDowngrade.putExtra("optionFlag","D");
					intentDowngrade.putExtra("rechargeType","N");
					startActivity(intentDowngrade);
				}
			}
		});

		// Visibility is decided after all listeners are attached; hidden buttons keep their
		// listeners but cannot be tapped.
		if(ApplicationProperties.getInstance().SWITCH_APP == 1) {
			btnDeactiveAlacarte.setVisibility(View.GONE);
			btnBundledAlacarte.setVisibility(View.GONE);
			btnAdvUpgradeDowngrade.setVisibility(View.GONE);
			btnAdvAlacarte.setVisibility(View.GONE);
			btnVcDowngrade.setVisibility(View.VISIBLE);
		} else {
			btnDeactiveAlacarte.setVisibility(View.VISIBLE);
			btnAdvUpgradeDowngrade.setVisibility(View.VISIBLE);
			btnBundledAlacarte.setVisibility(View.GONE);
			btnAdvAlacarte.setVisibility(View.GONE);
			btnVcDowngrade.setVisibility(View.GONE);
		}


	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so the menu closes whenever SWITCH_APP has become 0 while it
		// was in the back stack.
		if(ApplicationProperties.getInstance().SWITCH_APP == 0){
			finish();
		}
	}



	private Runnable runnable; 
}
