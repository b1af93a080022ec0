package in.evrolor.model;

import java.io.Serializable;
import java.util.ArrayList;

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
