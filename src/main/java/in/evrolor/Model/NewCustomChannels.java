/*
 * Holds one channel's id, name, type, category, gain-or-loss text, genre and package, plus a
 * selection flag, through plain getters and setters. Equality and hashing use only the lowercased
 * genre name, so collections treat channels of the same genre as duplicates.
 */
package in.evrolor.model;

public class NewCustomChannels {

    private int ChannelID;
    private String ChannelName;
    private String ChannelType;
    private String Type;
    private String ChannelCategory;
    private String GainOrLoss;
    private String GenreName;
    private String GenreID;
    private String PackageName;
    private String PackageID;
    /**
     * Ignored by equals and hashCode, so toggling it does not change where the object sits in a
     * HashSet or HashMap.
     */
    private boolean isSelected;

    public int getChannelID() {
        return ChannelID;
    }

    public void setChannelID(int channelID) {
        ChannelID = channelID;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public String getChannelType() {
        return ChannelType;
    }

    public void setChannelType(String channelType) {
        ChannelType = channelType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getChannelCategory() {
        return ChannelCategory;
    }

    public void setChannelCategory(String channelCategory) {
        ChannelCategory = channelCategory;
    }

    public String getGainOrLoss() {
        return GainOrLoss;
    }

    public void setGainOrLoss(String gainOrLoss) {
        GainOrLoss = gainOrLoss;
    }

    public String getGenreName() {
        return GenreName;
    }

    public void setGenreName(String genreName) {
        GenreName = genreName;
    }

    public String getGenreID() {
        return GenreID;
    }

    public void setGenreID(String genreID) {
        GenreID = genreID;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getPackageID() {
        return PackageID;
    }

    public void setPackageID(String packageID) {
        PackageID = packageID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    // Channels are considered equal when their genre names match, ignoring case
    @Override
    public boolean equals(Object obj) {
        // Returns false when obj is not a NewCustomChannels or either genre name is null.
        // ChannelID, the name and isSelected are ignored, so two different channels of one genre
        // compare equal, and list contains, indexOf or remove match the first of that genre.
        if(this == obj)
            return true;
        // The instanceof check comes before the casts, so a null or foreign obj returns false
        // without a ClassCastException.
        if(!(obj instanceof NewCustomChannels) || this.getGenreName() == null || ((NewCustomChannels)obj).getGenreName() == null)
            return false;
        // Both sides are lowercased before comparing, so the genres "Sports" and "SPORTS" both
        // become "sports" and match.
        if(this.getGenreName().toLowerCase().equals(((NewCustomChannels)obj).getGenreName().toLowerCase()))
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same lowercased genre name as equals, so equal channels always share a hash. A
        // null genre hashes to 0, though such a channel equals only itself.
        return GenreName == null ? 0 : GenreName.toLowerCase().hashCode();
    }
}
