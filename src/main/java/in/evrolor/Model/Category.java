/*
 * Tree node with a name, child categories, a genre list and selected strings, and toString returns
 * the name.
 */
package in.evrolor.Model;

import java.util.ArrayList;

public class Category {
    public String name;
    public ArrayList<String> mGenre;
    /**
     * Static, so one list is shared by every Category instance.
     */
    public static ArrayList<String> mGenreDef;
    public ArrayList<Category> children = new ArrayList<>();
    public ArrayList<String> selection = new ArrayList();

    public Category() {
    }

    public Category(String name) {
        this();
        this.name = name;
    }


    @Override
    public String toString() {
        return name;
    }


}
