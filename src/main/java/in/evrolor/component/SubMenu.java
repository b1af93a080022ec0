/*
 * Builds the second level of the side menu. getSubmenuItems returns one child list per top-level
 * group, and getMenuItemIcons returns an icon per group in the same seven positions, so index i of
 * one pairs with index i of the other. Two groups change at runtime: the recharge group follows
 * the app-wide SWITCH_APP value, and the Eprs group follows the logged-in user's type, read
 * through the stored Context. A group with no children is still added as an empty list, so no
 * later position shifts.
 */
package in.evrolor.component;

import android.content.Context;

import in.evrolor.activity.R;
import in.evrolor.model.MenuItem;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.ApplicationProperties;

import java.util.ArrayList;

public class SubMenu {

	/**
	 * Set once by the constructor and read only by getEprsSubMenu, which passes it to
	 * LoginServices to get the user type.
	 */
	private Context mContext;

	public SubMenu(Context mContext)
	{
		this.mContext = mContext;
	}

	/**
	 * The order of the add calls fixes each group's index: home 0, recharge 1, utilities 2,
	 * locator 3, Eprs settings 4, Eprs 5, logout 6. Reordering them here without doing the same in
	 * getMenuItemIcons breaks the icon pairing. The outer list holds Object because its entries
	 * are lists with different element types.
	 */
	public ArrayList<Object> getSubmenuItems() {
		ArrayList<Object> subMenuList = new ArrayList<Object>();

		// Home has no children, but its empty list holds slot 0 so every later group keeps its
		// index.
		ArrayList<Object> guestMenuList = new ArrayList<Object>();
		subMenuList.add(guestMenuList);						//Layout for Home

		ArrayList<Object> rechargeMenuList = getRechargeSubMenu(); 
		subMenuList.add(rechargeMenuList);  					//Layout for Recharge

		ArrayList<MenuItem> utilitiesMenuList = new ArrayList<MenuItem>();
		utilitiesMenuList.add(new MenuItem("Subscriber Details", R.drawable.icon_small_home));
		utilitiesMenuList.add(new MenuItem("Reconfirmation", R.drawable.icon_small_home));
		utilitiesMenuList.add(new MenuItem("Installation Request", R.drawable.icon_small_home));
		subMenuList.add(utilitiesMenuList);  					//Layout for Utilities

		ArrayList<MenuItem> locatorMenuList = new ArrayList<MenuItem>();
		locatorMenuList.add(new MenuItem("STB/VC Locator", R.drawable.icon_small_home));
		locatorMenuList.add(new MenuItem("STB/VC Locator-Range", R.drawable.icon_small_home));
		subMenuList.add(locatorMenuList);  						//Layout for Locator

		ArrayList<MenuItem> eprsMenuList = new ArrayList<MenuItem>();
		eprsMenuList.add(new MenuItem("Eprs Settings", R.drawable.icon_small_home));			//Layout for Eprs Settings
		subMenuList.add(eprsMenuList);  						

		ArrayList<Object> eprsSubMenuList = getEprsSubMenu();	//Layout for Eprs
		subMenuList.add(eprsSubMenuList);  						

		ArrayList<Object> logoutMenuList = new ArrayList<Object>(); //Layout for Logout
		subMenuList.add(logoutMenuList);						
		return subMenuList;
	}

	/**
	 * With SWITCH_APP 1 the group gets five entries ending in the annual pack. With 2 it gets six,
	 * which add advance upgrade/downgrade and add-on deactivation. Any other value returns an
	 * empty list, so the recharge group shows no children.
	 */
	private ArrayList<Object> getRechargeSubMenu() {
		ArrayList<Object> rchrgSubMenuItemsList = new ArrayList<Object>();
		if(ApplicationProperties.getInstance().SWITCH_APP == 1)
		{
			ArrayList<Object> rechargeSubMenuList = new ArrayList<Object>();
			rechargeSubMenuList.add(new MenuItem("Instant Recharge", R.drawable.icon_small_home));
			rechargeSubMenuList.add(new MenuItem("Recharge or Upgrade", R.drawable.icon_small_home));
			rechargeSubMenuList.add(new MenuItem("Add Add-On Pack(s)", R.drawable.icon_small_home));
			rechargeSubMenuList.add(new MenuItem("Downgrade", R.drawable.icon_small_home));
			rechargeSubMenuList.add(new MenuItem("Recharge Annual Pack", R.drawable.icon_small_home));
			rchrgSubMenuItemsList = rechargeSubMenuList;
		}
		else if(ApplicationProperties.getInstance().SWITCH_APP == 2) 
		{
			ArrayList<Object> rechargeSubMenuList = new ArrayList<Object>();
			rechargeSubMenuList.add(new MenuItem("Instant Recharge", R.drawable.icon_small_home));
			rechargeSubMenuList.add(new MenuItem("Recharge or Upgrade", R.drawable.icon_small_home));
			rechargeSubMenuList.add(new MenuItem("Add Add-On Pack(s)", R.drawable.icon_small_home));
			rechargeSubMenuList.add(new MenuItem("Downgrade", R.drawable.icon_small_home));
			rechargeSubMenuList.add(new MenuItem("Advance Upgrade/Downgrade", R.drawable.icon_small_home));
			rechargeSubMenuList.add(new MenuItem("Deactivate Add-On Pack(s)", R.drawable.icon_small_home));
			rchrgSubMenuItemsList = rechargeSubMenuList;
		}

		return rchrgSubMenuItemsList;
	}

	/**
	 * The user type is trimmed and compared ignoring case, so " ds " matches "DS" and gets five
	 * entries, and "DL" gets the first three of them. Any other type gets an empty list. The type
	 * is fetched again for the second test, so it is read twice for a user who is not DS.
	 */
	private ArrayList<Object> getEprsSubMenu() {
		ArrayList<Object> eprsSubMenuItemsList = new ArrayList<Object>();
		if(LoginServices.getUserType(mContext).trim().equalsIgnoreCase("DS"))
		{
			ArrayList<Object> eprsSubMenuList = new ArrayList<Object>();
			eprsSubMenuList.add(new MenuItem("Current Balance", R.drawable.icon_small_home));	
			eprsSubMenuList.add(new MenuItem("Last Five Transaction", R.drawable.icon_small_home));
			eprsSubMenuList.add(new MenuItem("Kitty Transfer", R.drawable.icon_small_home));
			eprsSubMenuList.add(new MenuItem("Amount Transfers", R.drawable.icon_small_home));
			eprsSubMenuList.add(new MenuItem("Dealer Search", R.drawable.icon_small_home));
			eprsSubMenuItemsList = eprsSubMenuList;
		}
		else if(LoginServices.getUserType(mContext).trim().equalsIgnoreCase("DL"))
		{
			ArrayList<Object> eprsSubMenuList = new ArrayList<Object>();
			eprsSubMenuList.add(new MenuItem("Current Balance", R.drawable.icon_small_home));	
			eprsSubMenuList.add(new MenuItem("Last Five Transaction", R.drawable.icon_small_home));
			eprsSubMenuList.add(new MenuItem("Kitty Transfer", R.drawable.icon_small_home));
			eprsSubMenuItemsList = eprsSubMenuList;
		}
		return eprsSubMenuItemsList;
	}
	/**
	 * Seven icons, one per group of getSubmenuItems and in the same order; the Eprs group reuses
	 * the home icon.
	 */
	public ArrayList<Integer> getMenuItemIcons() {
		ArrayList<Integer> menuIconList = new ArrayList<Integer>();
		menuIconList.add(R.drawable.icon_small_home);		//home
		menuIconList.add(R.drawable.icon_small_recharge);	//recharge
		menuIconList.add(R.drawable.icon_small_utilities);	//utilities
		menuIconList.add(R.drawable.icon_small_search);	//Locator
		menuIconList.add(R.drawable.icon_small_eprs_settings);	//eprs settings
		menuIconList.add(R.drawable.icon_small_home);		//eprs
		menuIconList.add(R.drawable.icon_small_logout);	//Logout
		return menuIconList;
	}
}
