/*
 * One element of the "Result" array in RefrelDataResponse, giving an amount, a count, an
 * installation login and a level.
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferelResult {

    @SerializedName("Amount")
    @Expose
    public double Amount;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }


    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    @SerializedName("Count")
    @Expose
    public int Count;




    public String getInstallationLogin() {
        return InstallationLogin;
    }

    public void setInstallationLogin(String installationLogin) {
        InstallationLogin = installationLogin;
    }

    @SerializedName("InstallationLogin")
    @Expose
    public String InstallationLogin;



    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    @SerializedName("Level")
    @Expose
    public String Level;



}
