package in.evrolor.model;

import java.io.Serializable;

/**
 * A section of packs an offer lets the customer choose from, with its minimum, maximum and free
 * counts.
 */
public class AllowPackSelection implements Serializable
{

    private int sectionCode;
    private String sectionName;
    private int minCount;
    private int maxCount;
    private int freeCount;
    private String addOnType;

    public int getSectionCode()
    {
        return sectionCode;
    }

    public void setSectionCode(int sectionCode)
    {
        this.sectionCode = sectionCode;
    }

    public String getSectionName()
    {
        return sectionName;
    }

    public void setSectionName(String sectionName)
    {
        this.sectionName = sectionName;
    }

    public int getMinCount()
    {
        return minCount;
    }

    public void setMinCount(int minCount)
    {
        this.minCount = minCount;
    }

    public int getMaxCount()
    {
        return maxCount;
    }

    public void setMaxCount(int maxCount)
    {
        this.maxCount = maxCount;
    }

    public int getFreeCount()
    {
        return freeCount;
    }

    public void setFreeCount(int freeCount)
    {
        this.freeCount = freeCount;
    }

    public String getAddOnType()
    {
        return addOnType;
    }

    public void setAddOnType(String addOnType)
    {
        this.addOnType = addOnType;
    }

}
