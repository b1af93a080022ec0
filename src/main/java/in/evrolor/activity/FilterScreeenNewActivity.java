/*
 * Shows a filter screen. onCreate blocks screenshots and screen recording, sets the layout, and
 * has ButterKnife fill the four annotated view fields. It then reads the channel list from the
 * "data" extra and sets the header title, which needs the binding step to have run first.
 */
package in.evrolor.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.model.channel.Channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterScreeenNewActivity extends AppCompatActivity {

    @BindView(R.ViewIds.TextView_Header)
    TextView mTextViewHeader;
    @BindView(R.ViewIds.btn_apply)
    Button mBtnApply;
    @BindView(R.ViewIds.ExpandableListView)
    ExpandableListView mExpandableListView;
    @BindView(R.ViewIds.image_back)
    ImageView imageBack;

    HashMap<String, ArrayList<String>> expandableData;
    public List<Channel> channels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Control screenshot and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_filter_screeen_new);
        // Must follow setContentView, because binding looks the ids up in that layout; otherwise
        // mTextViewHeader below would be null.
        ButterKnife.bind(this);

        channels = new ArrayList<>();
        expandableData = new HashMap<>();

        // getSerializableExtra returns null when no "data" extra was passed, so channels can end
        // up null despite the empty list created above.
        List li = (List<Channel>) getIntent().getSerializableExtra("data");
        channels = li;
        if (channels != null && !channels.isEmpty()) {
            for (int pos = 0; pos < channels.size(); pos++) {
            }
        }
        mTextViewHeader.setText(getString(R.string.filter));


    }
}
