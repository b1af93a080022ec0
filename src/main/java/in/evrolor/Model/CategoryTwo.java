/*
 * Mirrors the category tree built for the recommended pack, but draws on
 * FragmentMakeYourOwnPack.customChannelsAll and filters genres by its selectedPackage.
 * getCategories creates a Definition node holding the unique channel types and a Genre node
 * holding the unique genre names. Each call resets the shared static lists, so two screens that
 * build trees in turn see only the latest result.
 */
package in.evrolor.Model;

import in.evrolor.fragment.FragmentMakeYourOwnPack;

import java.util.ArrayList;

/**
 * Two level model: top categories with child categories built from the channel list.
 */

public class CategoryTwo {
    public String name;
    public ArrayList<CategoryTwo> children = new ArrayList<>();
    private boolean isSelected;
    /**
     * Per-node list, created empty and left for callers to fill.
     */
    public ArrayList<String> selection = new ArrayList<>();
    /**
     * Shared by all instances. It is reset at the start of each generateDef call and then used to
     * skip types already added.
     */
    public static ArrayList<String> mGenreDef;
    public static ArrayList<String> mGenre;

    public CategoryTwo() {
    }

    public CategoryTwo(String name) {
        this();
        this.name = name;

    }

    /**
     * Scans every custom channel once and makes a child only the first time a channel type
     * appears. Three channels typed A, A, B give two children.
     */
    private void generateDef() {
        mGenreDef=new ArrayList<>();
        for (int i = 0; i < FragmentMakeYourOwnPack.customChannelsAll.size(); i++){
            if(!mGenreDef.contains(FragmentMakeYourOwnPack.customChannelsAll.get(i).getChannelType())){
                mGenreDef.add(FragmentMakeYourOwnPack.customChannelsAll.get(i).getChannelType());
                CategoryTwo categoryTwo=new CategoryTwo(FragmentMakeYourOwnPack.customChannelsAll.get(i).getChannelType());
                children.add(categoryTwo);
            }
        }

    }

    private void generateGen() {
        mGenre=new ArrayList<>();
        // Compares with equals on selectedPackage, so a null value throws here. Only the exact
        // lowercase strings select the G or L filter.
        if(FragmentMakeYourOwnPack.selectedPackage.equals("gain")){
            for (int i = 0; i < FragmentMakeYourOwnPack.customChannelsAll.size(); i++){
                if(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGainOrLoss().equals("G")) {
                    if (!mGenre.contains(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGenreName())) {
                        mGenre.add(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGenreName());
                        CategoryTwo categoryTwo = new CategoryTwo(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGenreName());
                        children.add(categoryTwo);
                    }
                }
            }
        } else if(FragmentMakeYourOwnPack.selectedPackage.equals("loss")){
            for (int i = 0; i < FragmentMakeYourOwnPack.customChannelsAll.size(); i++){
                if(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGainOrLoss().equals("L")) {
                    if (!mGenre.contains(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGenreName())) {
                        mGenre.add(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGenreName());
                        CategoryTwo categoryTwo = new CategoryTwo(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGenreName());
                        children.add(categoryTwo);
                    }
                }
            }
        }else {
            // Any other package value applies no filter, so genres from all custom channels become
            // children.
            for (int i = 0; i < FragmentMakeYourOwnPack.customChannelsAll.size(); i++){
                if (!mGenre.contains(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGenreName())) {
                    mGenre.add(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGenreName());
                    CategoryTwo categoryTwo = new CategoryTwo(FragmentMakeYourOwnPack.customChannelsAll.get(i).getGenreName());
                    children.add(categoryTwo);
                }
            }
        }

    }


    /**
     * Builds a fresh pair of top nodes on every lookup, so the returned node is never shared with
     * an earlier getCategories result.
     */
    private CategoryTwo get(String name) {
        ArrayList<CategoryTwo> categories = getCategories();
        for (CategoryTwo category :
                categories) {
            if (category.name.equals(name)) return category;
        }
        return null;
    }

    public static ArrayList<CategoryTwo> getCategories() {
        ArrayList<CategoryTwo> categories = new ArrayList<>();

        CategoryTwo mDefinition = new CategoryTwo("Definition");
        mDefinition.generateDef() ;
        // The local name hides the static mGenre field in this method, but generateGen fills the
        // static list.
        CategoryTwo mGenre = new CategoryTwo("Genre");
        mGenre.generateGen() ;

        categories.add(mDefinition);
        categories.add(mGenre);

        return categories;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return name;
    }

}
