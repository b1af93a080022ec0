package in.evrolor.model;

import java.io.Serializable;

/**
 * An add-on of the parent connection.
 */
public class AddOnParent implements Serializable
{

    private int addonID;
    private String addonName;

    public int getAddonID()
    {
        return addonID;
    }

    public void setAddonID(int addonID)
    {
        this.addonID = addonID;
    }

    public String getAddonName()
    {
        return addonName;
    }

    public void setAddonName(String addonName)
    {
        this.addonName = addonName;
    }

}
