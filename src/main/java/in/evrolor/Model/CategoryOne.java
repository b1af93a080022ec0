/*
 * Builds a two-level filter tree from the channels cached in FragmentDishRecommendedPack.
 * getCategories returns a Definition node whose children are the distinct channel types, and a
 * Genre node whose children are the distinct genre names, narrowed to gain or loss channels by
 * lastSearchText. Each call rebuilds both nodes from the current cache and overwrites the two
 * static lists, so those lists reflect only the most recent build. Nodes also carry a selection
 * flag and a list of selected strings for the caller to manage.
 */
package in.evrolor.Model;

import in.evrolor.fragment.FragmentDishRecommendedPack;

import java.util.ArrayList;

/**
 * Two level model: top categories with child categories built from the channel list.
 */

public class CategoryOne {
    public String name;
    public ArrayList<CategoryOne> children = new ArrayList<>();
    /**
     * Defaults to false and changes only through setSelected.
     */
    private boolean isSelected;
    /**
     * Starts empty for every node, and nothing in this class reads or fills it.
     */
    public ArrayList<String> selection = new ArrayList<>();
    /**
     * Distinct channel types from the latest generateDef call, in first-seen order; each call
     * replaces the list instead of appending to it.
     */
    public static ArrayList<String> mGenreDef;
    /**
     * Distinct genre names from the latest generateGen call; it is replaced on each rebuild, after
     * any gain or loss filter has been applied.
     */
    public static ArrayList<String> mGenre;

    public CategoryOne() {
    }

    public CategoryOne(String name) {
        this();
        this.name = name;

    }

    /**
     * Adds one child for each distinct channel type in first-seen order, so for types SD, HD, SD
     * the children are SD and then HD. The static list doubles as the seen-set for the linear
     * contains check.
     */
    private void generateDef() {
        mGenreDef=new ArrayList<>();
        for (int i = 0; i < FragmentDishRecommendedPack.cachedContentChannels.size(); i++){
            if(!mGenreDef.contains(FragmentDishRecommendedPack.cachedContentChannels.get(i).getChannelType())){
                mGenreDef.add(FragmentDishRecommendedPack.cachedContentChannels.get(i).getChannelType());
                CategoryOne categoryOne=new CategoryOne(FragmentDishRecommendedPack.cachedContentChannels.get(i).getChannelType());
                children.add(categoryOne);
            }
        }

    }

    private void generateGen() {
        mGenre=new ArrayList<>();
        // lastSearchText must be non-null here. "gain" keeps only channels flagged "G", "loss"
        // keeps only "L", and any other text keeps every channel.
        if(FragmentDishRecommendedPack.lastSearchText.equals("gain")){
            for (int i = 0; i < FragmentDishRecommendedPack.cachedContentChannels.size(); i++){
                if(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGainOrLoss().equals("G")) {
                    if (!mGenre.contains(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGenreName())) {
                        mGenre.add(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGenreName());
                        CategoryOne categoryOne = new CategoryOne(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGenreName());
                        children.add(categoryOne);
                    }
                }
            }
        } else if(FragmentDishRecommendedPack.lastSearchText.equals("loss")){
            for (int i = 0; i < FragmentDishRecommendedPack.cachedContentChannels.size(); i++){
                if(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGainOrLoss().equals("L")) {
                    if (!mGenre.contains(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGenreName())) {
                        mGenre.add(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGenreName());
                        CategoryOne categoryOne = new CategoryOne(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGenreName());
                        children.add(categoryOne);
                    }
                }
            }
        }else {
            for (int i = 0; i < FragmentDishRecommendedPack.cachedContentChannels.size(); i++){
                if (!mGenre.contains(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGenreName())) {
                    mGenre.add(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGenreName());
                    CategoryOne categoryOne = new CategoryOne(FragmentDishRecommendedPack.cachedContentChannels.get(i).getGenreName());
                    children.add(categoryOne);
                }
            }
        }

    }


    /**
     * Rebuilds the whole tree on every call and returns the top node whose name matches exactly,
     * or null; only "Definition" or "Genre" can match.
     */
    private CategoryOne get(String name) {
        ArrayList<CategoryOne> categories = getCategories();
        for (CategoryOne category :
                categories) {
            if (category.name.equals(name)) return category;
        }
        return null;
    }

    public static ArrayList<CategoryOne> getCategories() {
        ArrayList<CategoryOne> categories = new ArrayList<>();

        CategoryOne mDefinition = new CategoryOne("Definition");
        mDefinition.generateDef() ;
        // This local is the Genre node and hides the static mGenre list inside this method.
        // generateGen still writes to the static field.
        CategoryOne mGenre = new CategoryOne("Genre");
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
