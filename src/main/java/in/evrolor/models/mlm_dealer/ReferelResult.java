package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

/**
 * One referral entry with amount, count, installation login and level. Level is text, not a
 * number.
 */
public class ReferelResult {

    @c_2("Amount")
    @a_2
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

    /**
     * Count stays 0 until set, the same as a real count of zero.
     */
    @c_2("Count")
    @a_2
    public int Count;




    public String getInstallationLogin() {
        return InstallationLogin;
    }

    public void setInstallationLogin(String installationLogin) {
        InstallationLogin = installationLogin;
    }

    @c_2("InstallationLogin")
    @a_2
    public String InstallationLogin;



    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    @c_2("Level")
    @a_2
    public String Level;



}
