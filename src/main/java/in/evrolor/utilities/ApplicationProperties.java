/*
 * Holds process-wide login and app state in one lazily created instance that callers read and
 * write through its public fields.
 */
package in.evrolor.utilities;

import android.content.Context;

public class ApplicationProperties
{
	
	private static ApplicationProperties mInstance;
	
	public boolean bolLoggedin;
	public Context mContext;

	public int Userid = 0;
	public String Password;
	public String UserType;
	public int BizType = 1;
	public String ServerDateTime;
	public int SWITCH_APP = 1;
	public String AppVersion;
	public boolean isLatestApp;

	protected ApplicationProperties() {
		
	}

	/**
	 * Synchronized so that two threads making the first call cannot create two instances; every
	 * later call returns the same object.
	 */
	public static synchronized ApplicationProperties getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new ApplicationProperties();
		}

		return mInstance;
	}

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	
}
