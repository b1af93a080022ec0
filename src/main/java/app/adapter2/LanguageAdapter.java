/*
 * Supplies list rows that show each language's name from the given list. A row layout is inflated
 * afresh on every getView call and only its title text is set; positions double as item ids.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.LanguageItemNew;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<LanguageItemNew> languages = null;
    @Override
    public int getCount() {
        return languages.size();
    }
    public LanguageAdapter(Context context, ArrayList<LanguageItemNew> languages) {

        this.languages = languages;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public Object getItem(int position) {
        // Returns null for every position; the LanguageItemNew objects are reached only through
        // the list passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageItemNew language = languages.get(position);

        // convertView is not used and the parent is null, so each call builds a new row whose root
        // layout params are not applied.
        View listItemView = inflater.inflate(R.layout.listitems_layout, null);
        TextView title = listItemView.findViewById(R.id.title);
        title.setText(language.getLanguage());
        return listItemView;
    }
}
