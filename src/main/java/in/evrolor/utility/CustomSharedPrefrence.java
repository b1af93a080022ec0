package in.evrolor.utility;

import android.content.Context;
import android.content.SharedPreferences;

import in.evrolor.utilities.Constant;

/**
 * Writes values to the app's shared preference file (Constant.sharedPrefrenceName).
 */
public class CustomSharedPrefrence
{

    public static void setValue(String key, int value, Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(Constant.sharedPrefrenceName, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, value).apply();
    }
}
