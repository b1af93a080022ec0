/*
 * Lets the user check or uncheck genre entries in an expandable category list and records each
 * choice as a NewCustomChannels entry, a channel type plus a genre name, in one of three static
 * lists held by FragmentDishRecommendedPack. Its static lastSearchText picks the list: "gain",
 * "loss", or otherwise the pack list. onCreate builds the list from CategoryOne.getCategories(),
 * seeds the picked list with a default type entry derived from CategoryOne.mGenreDef, then
 * installs the Apply and child-click listeners. Child clicks toggle the checkbox, update the
 * picked list and the group's sorted selection, and show that selection in the group header. Apply
 * closes the screen and sets static g to "F" when the picked list holds an entry typed "HD", "SD"
 * or "HS".
 */
package in.evrolor.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import in.evrolor.Model.CategoryOne;
import in.evrolor.fragment.FragmentDishRecommendedPack;
import in.evrolor.model.NewCustomChannels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.adapter2.RecommendedPackExpandableAdapter;

/**
 * All state this screen works on, apart from its views, lives in static fields of
 * FragmentDishRecommendedPack and CategoryOne, so changes made here remain after the activity
 * finishes.
 */
public class FilterScreenOneActivity extends Activity {

    /**
     * Holds this activity itself, so the anonymous listeners can pass it to Toast.makeText.
     */
    protected Context context;
    private ExpandableListView categoryList;
    /**
     * Same list the adapter renders, so a groupPosition from a click indexes straight into it.
     */
    private ArrayList<CategoryOne> categories;
    private RecommendedPackExpandableAdapter adapter;

    /**
     * Category of the group last clicked; set on every handled child click and read for its
     * selection list.
     */
    CategoryOne selectedCategory;
    Button applyButton;
    /**
     * Public static flag; the only write in this class is "F", made when Apply accepts the current
     * list, and nothing here resets it.
     */
    public static String g = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays; it is
        // set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_filter_screen);

        context = this;
        categoryList = (ExpandableListView) findViewById(R.id.categories);

        // The categories come from a static factory, and each one carries a mutable selection list
        // that the child clicks edit in place.
        categories = CategoryOne.getCategories();

        // The adapter is handed the list view as well as the data, alongside setAdapter on the
        // next line.
        adapter = new RecommendedPackExpandableAdapter(this, categories, categoryList);

        categoryList.setAdapter(adapter);

        // Track the default channel type in the list that lastSearchText picks, as the Apply
        // button and the child clicks do
        ArrayList<NewCustomChannels> typeChannels = FragmentDishRecommendedPack.lastSearchText.equals("gain") ? FragmentDishRecommendedPack.cachedGainChannels
                : FragmentDishRecommendedPack.lastSearchText.equals("loss") ? FragmentDishRecommendedPack.cachedLossChannels : FragmentDishRecommendedPack.cachedPackChannels;
        if(CategoryOne.mGenreDef.contains("SD") && !CategoryOne.mGenreDef.contains("HD")){
            // This chain records the default channel type as an entry with an empty genre name:
            // "SD" or "HD" when mGenreDef holds only that one, "HS" when it holds both. If it
            // holds neither, nothing is added. The list is static, so the entry an earlier
            // creation of this screen left (equal by its empty genre name) is removed first and
            // only one such entry is kept.
            NewCustomChannels mChannelType = new NewCustomChannels();
            mChannelType.setChannelType("SD");
            mChannelType.setGenreName("");
            typeChannels.remove(mChannelType);
            typeChannels.add(mChannelType);
        }else if(CategoryOne.mGenreDef.contains("HD") && !CategoryOne.mGenreDef.contains("SD")){
            NewCustomChannels mChannelType = new NewCustomChannels();
            mChannelType.setChannelType("HD");
            mChannelType.setGenreName("");
            typeChannels.remove(mChannelType);
            typeChannels.add(mChannelType);
        }else if(CategoryOne.mGenreDef.contains("HD") && CategoryOne.mGenreDef.contains("SD")){
            NewCustomChannels mChannelType = new NewCustomChannels();
            mChannelType.setChannelType("HS");
            mChannelType.setGenreName("");
            typeChannels.remove(mChannelType);
            typeChannels.add(mChannelType);
        }

        applyButton = (Button) findViewById(R.id.btn_apply);

        // The Apply handler reads the picked list as it stands after any child clicks, not the
        // typeChannels reference captured above; both choose the list by the same lastSearchText
        // test.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same three-way choice as above: "gain" and "loss" pick their own lists, and any
                // other value of lastSearchText falls to the pack list.
                if(FragmentDishRecommendedPack.lastSearchText.equals("gain")){
                    if((FragmentDishRecommendedPack.cachedGainChannels.size()) > 0){
                        // Each entry is tested on its own, so a list with one matching entry and
                        // some non-matching ones both shows toasts and finishes. For example, [{"
                        // ", "News"}, {"SD", ""}] shows one toast for the first entry, then sets g
                        // to "F" and finishes on the second.
                        for(int i = 0;i < FragmentDishRecommendedPack.cachedGainChannels.size();i++){
                            // Only the exact strings "HD", "SD" and "HS" pass; an entry whose type
                            // a deselection blanked to " " fails here.
                            if(FragmentDishRecommendedPack.cachedGainChannels.get(i).getChannelType().equals("HD") || FragmentDishRecommendedPack.cachedGainChannels.get(i).getChannelType().equals("SD")
                                    || FragmentDishRecommendedPack.cachedGainChannels.get(i).getChannelType().equals("HS")){
                                g = "F";
                                finish();
                            }else{
                                Toast.makeText(context,"Please select HD or SD category",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        // An empty list never reaches the loop, so the screen stays open with this
                        // message.
                        Toast.makeText(context,"Please select HD or SD category",Toast.LENGTH_SHORT).show();
                    }
                }else if(FragmentDishRecommendedPack.lastSearchText.equals("loss")){
                    // Same test as the "gain" branch, run on the loss list.
                    if((FragmentDishRecommendedPack.cachedLossChannels.size()) > 0){
                        for(int i = 0;i < FragmentDishRecommendedPack.cachedLossChannels.size();i++){
                            if(FragmentDishRecommendedPack.cachedLossChannels.get(i).getChannelType().equals("HD") || FragmentDishRecommendedPack.cachedLossChannels.get(i).getChannelType().equals("SD")
                                    || FragmentDishRecommendedPack.cachedLossChannels.get(i).getChannelType().equals("HS")){
                                g = "F";
                                finish();
                            }else{
                                Toast.makeText(context,"Please select HD or SD category",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        Toast.makeText(context,"Please select HD or SD category",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Same test again on the pack list, used for any lastSearchText other than
                    // "gain" or "loss".
                    if((FragmentDishRecommendedPack.cachedPackChannels.size()) > 0){
                        for(int i = 0;i < FragmentDishRecommendedPack.cachedPackChannels.size();i++){
                            if(FragmentDishRecommendedPack.cachedPackChannels.get(i).getChannelType().equals("HD") || FragmentDishRecommendedPack.cachedPackChannels.get(i).getChannelType().equals("SD")
                                    || FragmentDishRecommendedPack.cachedPackChannels.get(i).getChannelType().equals("HS")){
                                g = "F";
                                finish();
                            }else{
                                Toast.makeText(context,"Please select HD or SD category",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        Toast.makeText(context,"Please select HD or SD category",Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Child clicks drive every edit to the picked channel list and to the group's selection;
        // the checkbox state after toggling decides whether the clicked genre is added or removed.
        categoryList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                // The view is cast straight to CheckedTextView, so the child layout must contain
                // one with this id.
                CheckedTextView child = (CheckedTextView) view.findViewById(R.id.list_item_text_child);
                // Toggling comes first because the branches below read isChecked() to know which
                // way the click went.
                child.toggle();

                // The group header is looked up by a tag equal to the category name; if no view
                // with that tag is found, only the checkbox toggle takes effect and neither the
                // channel list nor the selection changes.
                View headView = categoryList.findViewWithTag(categories.get(groupPosition).name);
                if (headView != null) {
                    TextView textView = (TextView) headView.findViewById(R.id.list_item_text_subscriptions);
                    if (textView != null) {
                        // Taken from the shared categories list, so the selection edited below is
                        // the one the adapter's data holds.
                        selectedCategory = categories.get(groupPosition);
                        // if selected then add otherwise remove clicked item from the list
                        if(child.isChecked()) {
                            // Track the channel type of the selected genre
                            if(FragmentDishRecommendedPack.lastSearchText.equals("gain")){
                                // The new entry's type follows mGenreDef exactly as the default
                                // entry in onCreate does, and its genre name is the clicked text.
                                // For example, with mGenreDef holding both "SD" and "HD", checking
                                // "Sports" appends {"HS", "Sports"}; if mGenreDef holds neither,
                                // no entry is added, but the genre still goes into the selection.
                                if(CategoryOne.mGenreDef.contains("SD") && !CategoryOne.mGenreDef.contains("HD")){
                                    NewCustomChannels mChannelType = new NewCustomChannels();
                                    mChannelType.setChannelType("SD");
                                    mChannelType.setGenreName(child.getText().toString());
                                    // Entries are appended with no prior removal, so checking a
                                    // genre whose entry is still in the list adds a second one.
                                    FragmentDishRecommendedPack.cachedGainChannels.add(mChannelType);
                                }else if(!CategoryOne.mGenreDef.contains("SD") && CategoryOne.mGenreDef.contains("HD")){
                                    NewCustomChannels mChannelType = new NewCustomChannels();
                                    mChannelType.setChannelType("HD");
                                    mChannelType.setGenreName(child.getText().toString());
                                    FragmentDishRecommendedPack.cachedGainChannels.add(mChannelType);
                                }else if(CategoryOne.mGenreDef.contains("SD") && CategoryOne.mGenreDef.contains("HD")){
                                    NewCustomChannels mChannelType = new NewCustomChannels();
                                    mChannelType.setChannelType("HS");
                                    mChannelType.setGenreName(child.getText().toString());
                                    FragmentDishRecommendedPack.cachedGainChannels.add(mChannelType);
                                }
                            }else if(FragmentDishRecommendedPack.lastSearchText.equals("loss")){
                                // Same mapping as the "gain" branch, writing to the loss list.
                                if(CategoryOne.mGenreDef.contains("SD") && !CategoryOne.mGenreDef.contains("HD")){
                                    NewCustomChannels mChannelType = new NewCustomChannels();
                                    mChannelType.setChannelType("SD");
                                    mChannelType.setGenreName(child.getText().toString());
                                    FragmentDishRecommendedPack.cachedLossChannels.add(mChannelType);
                                }else if(!CategoryOne.mGenreDef.contains("SD") && CategoryOne.mGenreDef.contains("HD")){
                                    NewCustomChannels mChannelType = new NewCustomChannels();
                                    mChannelType.setChannelType("HD");
                                    mChannelType.setGenreName(child.getText().toString());
                                    FragmentDishRecommendedPack.cachedLossChannels.add(mChannelType);
                                }else if(CategoryOne.mGenreDef.contains("SD") && CategoryOne.mGenreDef.contains("HD")){
                                    NewCustomChannels mChannelType = new NewCustomChannels();
                                    mChannelType.setChannelType("HS");
                                    mChannelType.setGenreName(child.getText().toString());
                                    FragmentDishRecommendedPack.cachedLossChannels.add(mChannelType);
                                }
                            }else{
                                // Same mapping again, writing to the pack list for any other
                                // lastSearchText.
                                if(CategoryOne.mGenreDef.contains("SD") && !CategoryOne.mGenreDef.contains("HD")){
                                    NewCustomChannels mChannelType = new NewCustomChannels();
                                    mChannelType.setChannelType("SD");
                                    mChannelType.setGenreName(child.getText().toString());
                                    FragmentDishRecommendedPack.cachedPackChannels.add(mChannelType);
                                }else if(!CategoryOne.mGenreDef.contains("SD") && CategoryOne.mGenreDef.contains("HD")){
                                    NewCustomChannels mChannelType = new NewCustomChannels();
                                    mChannelType.setChannelType("HD");
                                    mChannelType.setGenreName(child.getText().toString());
                                    FragmentDishRecommendedPack.cachedPackChannels.add(mChannelType);
                                }else if(CategoryOne.mGenreDef.contains("SD") && CategoryOne.mGenreDef.contains("HD")){
                                    NewCustomChannels mChannelType = new NewCustomChannels();
                                    mChannelType.setChannelType("HS");
                                    mChannelType.setGenreName(child.getText().toString());
                                    FragmentDishRecommendedPack.cachedPackChannels.add(mChannelType);
                                }
                            }
                            // The selection is kept in sorted order after each add, so the header
                            // text below lists genres alphabetically.
                            selectedCategory.selection.add(child.getText().toString());
                            //Sort the list
                            Collections.sort(selectedCategory.selection, new SelectionComparator());
                        } else {
                            // Untrack the channel type of the deselected genre
                            if(FragmentDishRecommendedPack.lastSearchText.equals("gain")){
                                if(CategoryOne.mGenreDef.contains("SD") && !CategoryOne.mGenreDef.contains("HD")){
                                    // In SD-only mode the "SD" row is not removed from the channel
                                    // list; the toast is shown instead. The checkbox stays
                                    // unchecked, and the selection update below still runs.
                                    if(child.getText().toString().equalsIgnoreCase("SD") ){
                                        Toast.makeText(context,"You should have atleast one category",Toast.LENGTH_SHORT).show();
                                    }else{
                                        // Removes entries whose genre name or channel type equals
                                        // the clicked text, so unchecking "News" removes {"SD",
                                        // "News"}.
                                        for(int k = 0;k < FragmentDishRecommendedPack.cachedGainChannels.size();k++){
                                            if(FragmentDishRecommendedPack.cachedGainChannels.get(k).getGenreName().equals(child.getText().toString()) ||
                                                    FragmentDishRecommendedPack.cachedGainChannels.get(k).getChannelType().equals(child.getText().toString())){
                                                FragmentDishRecommendedPack.cachedGainChannels.remove(k);
                                            }
                                        }
                                    }
                                }else if(!CategoryOne.mGenreDef.contains("SD") && CategoryOne.mGenreDef.contains("HD")){
                                    // HD-only mode mirrors the SD-only case, with "HD" as the row
                                    // that is kept in the channel list.
                                    if(child.getText().toString().equalsIgnoreCase("HD")){
                                        Toast.makeText(context,"You should have atleast one category",Toast.LENGTH_SHORT).show();
                                    }else{
                                        for(int k = 0;k < FragmentDishRecommendedPack.cachedGainChannels.size();k++){
                                            if(FragmentDishRecommendedPack.cachedGainChannels.get(k).getGenreName().equals(child.getText().toString()) ||
                                                    FragmentDishRecommendedPack.cachedGainChannels.get(k).getChannelType().equals(child.getText().toString())){
                                                FragmentDishRecommendedPack.cachedGainChannels.remove(k);
                                            }
                                        }
                                    }
                                }else if(child.getText().toString().equalsIgnoreCase("SD") ){
                                    for(int k = 0;k < FragmentDishRecommendedPack.cachedGainChannels.size();k++){
                                        if(FragmentDishRecommendedPack.cachedGainChannels.get(k).getChannelType().equalsIgnoreCase("SD")){
                                            FragmentDishRecommendedPack.cachedGainChannels.get(k).setChannelType(" ");
                                        }
                                    }
                                }else if(child.getText().toString().equalsIgnoreCase("HD")){
                                    // Same blanking for "HD"; entries typed "HS" are left as they
                                    // are.
                                    for(int k = 0;k < FragmentDishRecommendedPack.cachedGainChannels.size();k++){
                                        if(FragmentDishRecommendedPack.cachedGainChannels.get(k).getChannelType().equalsIgnoreCase("HD")){
                                            FragmentDishRecommendedPack.cachedGainChannels.get(k).setChannelType(" ");
                                        }
                                    }
                                }else{
                                    // Any other genre is removed by genre name or by a channel
                                    // type equal to the clicked text, as in the single-type modes.
                                    for(int k = 0;k < FragmentDishRecommendedPack.cachedGainChannels.size();k++){
                                        if(FragmentDishRecommendedPack.cachedGainChannels.get(k).getGenreName().equals(child.getText().toString()) ||
                                                FragmentDishRecommendedPack.cachedGainChannels.get(k).getChannelType().equals(child.getText().toString())){
                                            FragmentDishRecommendedPack.cachedGainChannels.remove(k);
                                        }
                                    }
                                }
                            }else if(FragmentDishRecommendedPack.lastSearchText.equals("loss")){
                                // Unlike the gain and pack branches, SD-only mode here shows no
                                // toast: unchecking "SD" blanks every "SD" type to " ", which
                                // later makes Apply reject those entries.
                                if(CategoryOne.mGenreDef.contains("SD") && !CategoryOne.mGenreDef.contains("HD")) {
                                    if (child.getText().toString().equalsIgnoreCase("SD")) {
                                        for (int k = 0; k < FragmentDishRecommendedPack.cachedLossChannels.size(); k++) {
                                            if (FragmentDishRecommendedPack.cachedLossChannels.get(k).getChannelType().equalsIgnoreCase("SD")) {
                                                FragmentDishRecommendedPack.cachedLossChannels.get(k).setChannelType(" ");
                                            }
                                        }
                                    } else {
                                        // Other genres are removed from the loss list by genre
                                        // name or matching channel type.
                                        for (int k = 0; k < FragmentDishRecommendedPack.cachedLossChannels.size(); k++) {
                                            if (FragmentDishRecommendedPack.cachedLossChannels.get(k).getGenreName().equals(child.getText().toString()) ||
                                                    FragmentDishRecommendedPack.cachedLossChannels.get(k).getChannelType().equals(child.getText().toString())) {
                                                FragmentDishRecommendedPack.cachedLossChannels.remove(k);
                                            }
                                        }
                                    }
                                }else if(!CategoryOne.mGenreDef.contains("SD") && CategoryOne.mGenreDef.contains("HD")){
                                    // HD-only mode on the loss list keeps the "HD" row with a
                                    // toast, as the gain branch does.
                                    if(child.getText().toString().equalsIgnoreCase("HD")){
                                        Toast.makeText(context,"You should have atleast one category",Toast.LENGTH_SHORT).show();
                                    }else{
                                        for(int k = 0;k < FragmentDishRecommendedPack.cachedLossChannels.size();k++){
                                            if(FragmentDishRecommendedPack.cachedLossChannels.get(k).getGenreName().equals(child.getText().toString()) ||
                                                    FragmentDishRecommendedPack.cachedLossChannels.get(k).getChannelType().equals(child.getText().toString())){
                                                FragmentDishRecommendedPack.cachedLossChannels.remove(k);
                                            }
                                        }
                                    }
                                }else if(child.getText().toString().equalsIgnoreCase("SD") ){
                                    for(int k = 0;k < FragmentDishRecommendedPack.cachedLossChannels.size();k++){
                                        if(FragmentDishRecommendedPack.cachedLossChannels.get(k).getChannelType().equalsIgnoreCase("SD")){
                                            FragmentDishRecommendedPack.cachedLossChannels.get(k).setChannelType(" ");
                                        }
                                    }
                                }else if(child.getText().toString().equalsIgnoreCase("HD")){
                                    for(int k = 0;k < FragmentDishRecommendedPack.cachedLossChannels.size();k++){
                                        if(FragmentDishRecommendedPack.cachedLossChannels.get(k).getChannelType().equalsIgnoreCase("HD")){
                                            FragmentDishRecommendedPack.cachedLossChannels.get(k).setChannelType(" ");
                                        }
                                    }
                                }else{
                                    // Any other genre is removed from the loss list by name or
                                    // matching type.
                                    for(int k = 0;k < FragmentDishRecommendedPack.cachedLossChannels.size();k++){
                                        if(FragmentDishRecommendedPack.cachedLossChannels.get(k).getGenreName().equals(child.getText().toString()) ||
                                                FragmentDishRecommendedPack.cachedLossChannels.get(k).getChannelType().equals(child.getText().toString())){
                                            FragmentDishRecommendedPack.cachedLossChannels.remove(k);
                                        }
                                    }
                                }
                            }else{
                                // The pack branch repeats the gain branch's rules, applied to
                                // cachedPackChannels.
                                if(CategoryOne.mGenreDef.contains("SD") && !CategoryOne.mGenreDef.contains("HD")){
                                    if(child.getText().toString().equalsIgnoreCase("SD") ){
                                        Toast.makeText(context,"You should have atleast one category",Toast.LENGTH_SHORT).show();
                                    }else{
                                        for(int k = 0;k < FragmentDishRecommendedPack.cachedPackChannels.size();k++){
                                            if(FragmentDishRecommendedPack.cachedPackChannels.get(k).getGenreName().equals(child.getText().toString()) ||
                                                    FragmentDishRecommendedPack.cachedPackChannels.get(k).getChannelType().equals(child.getText().toString())){
                                                FragmentDishRecommendedPack.cachedPackChannels.remove(k);
                                            }
                                        }
                                    }
                                }else if(!CategoryOne.mGenreDef.contains("SD") && CategoryOne.mGenreDef.contains("HD")){
                                    // HD-only mode: the "HD" row is kept with a toast, and other
                                    // genres are removed.
                                    if(child.getText().toString().equalsIgnoreCase("HD")){
                                        Toast.makeText(context,"You should have atleast one category",Toast.LENGTH_SHORT).show();
                                    }else{
                                        for(int k = 0;k < FragmentDishRecommendedPack.cachedPackChannels.size();k++){
                                            if(FragmentDishRecommendedPack.cachedPackChannels.get(k).getGenreName().equals(child.getText().toString()) ||
                                                    FragmentDishRecommendedPack.cachedPackChannels.get(k).getChannelType().equals(child.getText().toString())){
                                                FragmentDishRecommendedPack.cachedPackChannels.remove(k);
                                            }
                                        }
                                    }
                                }else if(child.getText().toString().equalsIgnoreCase("SD") ){
                                    for(int k = 0;k < FragmentDishRecommendedPack.cachedPackChannels.size();k++){
                                        if(FragmentDishRecommendedPack.cachedPackChannels.get(k).getChannelType().equalsIgnoreCase("SD")){
                                            FragmentDishRecommendedPack.cachedPackChannels.get(k).setChannelType(" ");
                                        }
                                    }
                                }else if(child.getText().toString().equalsIgnoreCase("HD")){
                                    for(int k = 0;k < FragmentDishRecommendedPack.cachedPackChannels.size();k++){
                                        if(FragmentDishRecommendedPack.cachedPackChannels.get(k).getChannelType().equalsIgnoreCase("HD")){
                                            FragmentDishRecommendedPack.cachedPackChannels.get(k).setChannelType(" ");
                                        }
                                    }
                                }else{
                                    for(int k = 0;k < FragmentDishRecommendedPack.cachedPackChannels.size();k++){
                                        if(FragmentDishRecommendedPack.cachedPackChannels.get(k).getGenreName().equals(child.getText().toString()) ||
                                                FragmentDishRecommendedPack.cachedPackChannels.get(k).getChannelType().equals(child.getText().toString())){
                                            FragmentDishRecommendedPack.cachedPackChannels.remove(k);
                                        }
                                    }
                                }
                            }
                            // ArrayList.remove(Object) drops the first equal string and leaves the
                            // list unchanged if none is present, so unchecking a genre that was
                            // never added does nothing here.
                            selectedCategory.selection.remove(child.getText().toString());
                        }
                        // Shows the selection in ArrayList.toString form, e.g. "[Movies, News]",
                        // in the group header.
                        textView.setText(selectedCategory.selection.toString());
                    }
                }
                // Returning true marks the click as handled, so the list view does not run its own
                // default child-click handling.
                return true;
            }
        });

    }

    /**
     * Orders by String.compareTo, which compares UTF-16 code units and so is case-sensitive: "Zee"
     * sorts before "abc", and compare("HD", "SD") is negative.
     */
    public class SelectionComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareTo(rhs);
        }
    }

}
