/*
 * Lets the user narrow a channel list by definition type and genre, then hands the result back to
 * the calling screen. onCreate reads the full list ("al") and the earlier filtered list
 * ("PrevFilteredAl") from the intent. A worker thread then collects the distinct types and
 * categories, pre-checks those seen in the earlier result, and posts "Task1" to the main-thread
 * handler, which installs the expandable adapter. The apply button needs at least one checked item
 * in each group. A second worker thread then filters and posts "Task2", and the handler returns
 * the matches under "al" with RESULT_OK and finishes.
 */
package in.evrolor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.ModelSelectable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import app.adapter2.SelectableExpandableAdapter;

public class FilterScreenGeneric extends Activity {

    protected Context context;

    ArrayList<ModelSelectable> definitions;
    ArrayList<ModelSelectable> genres;


    /**
     * Maps the group titles "Genre" and "Definition" to their option lists; the worker thread
     * replaces it before the adapter is built from it.
     */
    HashMap<String, ArrayList<ModelSelectable>> filterGroups;
    SelectableExpandableAdapter filterAdapter;
    ExpandableListView categoriesList;
    Button applyButton;

    Handler handler;

    Thread workerThread;

    ProgressDialog progressDialog;

    /**
     * Full list received from the caller under "al"; every filter pass runs over it.
     */
    List<Channel> channels = new ArrayList<>();
    /**
     * Earlier filtered result; its types and categories decide which options start checked.
     */
    List<Channel> previousChannels = new ArrayList<>();
    /**
     * Rebuilt on each apply and sent back as the activity result.
     */
    List<Channel> filteredChannels = new ArrayList<>();

    @BindView(R.id.image_back)
    ImageView mImageBack;
    TextView headerText;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_filter_screen);
        ButterKnife.bind(this);

        filterGroups = new HashMap<>();
        context = this;
        progressDialog = new ProgressDialog(context);
        categoriesList = findViewById(R.id.categories);

        headerText = findViewById(R.id.TextView_Header);
        headerText.setText("Filter");
        mImageBack.setVisibility(View.VISIBLE);

        context = this;
        channels = getIntent().getParcelableArrayListExtra("al");
        previousChannels = getIntent().getParcelableArrayListExtra("PrevFilteredAl");

        applyButton = findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(new View.OnClickListener() {
            boolean[] categoryflags;
            boolean[] genreflags;

            @Override
            public void onClick(View view) {

                if (filterAdapter != null) {
                    // Group 0 flags are later indexed into definitions and group 1 flags into
                    // genres, so each array's positions must line up with those lists.
                    categoryflags = filterAdapter.getCheckedStates(0);
                    genreflags = filterAdapter.getCheckedStates(1);
                    // The definition group is checked first, so with both groups empty the user
                    // sees only the definition prompt.
                    if (hasSelection(categoryflags)) {
                        if (hasSelection(genreflags)) {
                            applyFilter(categoryflags, genreflags);
                        } else {
                            Toast.makeText(FilterScreenGeneric.this, "Please select Genere", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(FilterScreenGeneric.this, "Please select Definition Type", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });

        // Receives the worker threads' results: shows the filter options or returns the filtered channels
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The worker threads tag each message with this "message" string: Task1 means the
                // options are ready, Task2 means filtering has finished.
                String tracker = msg.getData().getString("message");
                if (tracker.equals("Task1")) {
                    filterAdapter = new SelectableExpandableAdapter(FilterScreenGeneric.this, filterGroups);
                    categoriesList.setAdapter(filterAdapter);


                } else if (tracker.equals("Task2")) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("al", (ArrayList<Channel>) filteredChannels);
                    setResult(RESULT_OK, intent);
                    progressDialog.dismiss();
                    finish();
                }
            }
        };

        // Runs only after handler is assigned, because the worker thread posts to it.
        loadFilterOptions();

        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Options chosen in the earlier filter, gathered before the full list so that the full-list
     * pass can mark matching entries as checked.
     */
    ArrayList<ModelSelectable> selectedDefinitions;
    ArrayList<ModelSelectable> selectedCategories;

    private void loadFilterOptions() {

        workerThread = new Thread(new Runnable() {
            @Override
            public void run() {

                definitions = new ArrayList<>();
                genres = new ArrayList<>();
                selectedDefinitions = new ArrayList<>();
                selectedCategories = new ArrayList<>();
                filterGroups = new HashMap<>();

                // One probe object carries just a name for the contains checks, so whether an
                // entry counts as a duplicate depends on how ModelSelectable's equality treats
                // that name.
                ModelSelectable mSelectable;
                if (previousChannels != null) {
                    for (Channel c : previousChannels) {
                        mSelectable = new ModelSelectable();
                        mSelectable.setName(c.getChannelType());
                        if (!selectedDefinitions.contains(mSelectable)) {
                            // Ids come from the current list size, giving "0", "1", "2" in
                            // insertion order.
                            selectedDefinitions.add(new ModelSelectable("" + selectedDefinitions.size(), c.getChannelType(), true));
                        }

                        // The same probe is renamed to the category after the type check, so the
                        // type lookup must come first.
                        mSelectable.setName(c.getChannelCategory());
                        if (!selectedCategories.contains(mSelectable)) {
                            selectedCategories.add(new ModelSelectable("" + selectedCategories.size(), c.getChannelCategory(), true));
                        }
                    }
                }
                if (channels != null) {
                    for (Channel c : channels) {
                        mSelectable = new ModelSelectable();
                        mSelectable.setName(c.getChannelType());
                        if (!definitions.contains(mSelectable)) {

                            // Each distinct type is added once, and is checked when it also
                            // occurred in the earlier filtered result.
                            definitions.add(new ModelSelectable("" + definitions.size(), c.getChannelType(), selectedDefinitions.contains(mSelectable)));

                        }
                        mSelectable.setName(c.getChannelCategory());
                        if (!genres.contains(mSelectable)) {
                            genres.add(new ModelSelectable("" + genres.size(), c.getChannelCategory(), selectedCategories.contains(mSelectable)));
                        }
                    }
                }
                filterGroups.put("Genre", genres);
                filterGroups.put("Definition", definitions);


                // Results go to the UI thread through the handler, since the adapter and list view
                // must be touched there.
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("message", "Task1");
                msg.setData(b);
                handler.sendMessage(msg);
            }
        });
        workerThread.start();

    }

    // Joins the checked names into regex alternations and keeps the channels matching both
    private void applyFilter(final boolean[] categoryflags, final boolean[] genreflags) {

        // The dialog is shown before the worker starts and is dismissed by the Task2 branch just
        // before the activity finishes.
        if (context != null) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Processing...");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
        }

        workerThread = new Thread(new Runnable() {
            String categories;
            String genres = "";

            @Override
            public void run() {
                filteredChannels = new ArrayList<>();
                categories = "";
                genres = "";
                // A checked flag past the end of definitions is skipped through the caught
                // exception instead of aborting the pass.
                for (int x = 0; x < categoryflags.length; x++) {
                    try {
                        if (categoryflags[x]) {
                            // Each name is quoted so that regex characters in it match literally.
                            // Checked "HD" and "SD" build "\QHD\E|\QSD\E|", and once the trailing
                            // bar is removed, a type matches if it equals either name.
                            categories += Pattern.quote(String.valueOf(definitions.get(x).getName())) + "|";
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                for (int y = 0; y < genreflags.length; y++) {
                    if (genreflags[y]) {
                        genres += Pattern.quote(String.valueOf(FilterScreenGeneric.this.genres.get(y).getName())) + "|";
                    }
                }
                if (categories.length() > 0) {
                    categories = categories.substring(0, categories.length() - 1);
                }
                if (genres.length() > 0) {
                    genres = genres.substring(0, genres.length() - 1);
                }
                for (Channel c : channels) {
                    // matches needs the whole string to fit, so "HD" does not match "HD+";
                    // String.valueOf turns a null category into "null" before matching.
                    if (c.getChannelType().matches(categories) && String.valueOf(c.getChannelCategory()).matches(genres)) {
                        filteredChannels.add(c);
                    }
                }
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putString("message", "Task2");
                msg.setData(b);
                handler.sendMessage(msg);
            }
        });
        workerThread.start();

    }

    /**
     * Returns true at the first checked entry; a null array throws inside the loop, and the catch
     * returns false.
     */
    public boolean hasSelection(boolean array[]) {
        try {
            for (boolean b : array) {
                if (b) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
