/*
 * Hosts FragmentSummary in the framelayout container and hands it the launching intent's extras as
 * its arguments. onCreate sets FLAG_SECURE, sets the layout, binds the ButterKnife fields and then
 * adds the fragment. When there are no extras, or any step throws, the activity finishes instead.
 * The binding is released in onDestroy.
 */
package in.evrolor.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.evrolor.fragment.FragmentSummary;

public class ActivitySummaryNew extends AppCompatActivity {

    @BindView(R.id.tool_back)
    TextView mToolBack;
    @BindView(R.id.new_toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.tool_next)
    TextView mToolNext;
    @BindView(R.id.framelayout)
    FrameLayout mFramelayout;
    /**
     * Holds the transaction begun in showSummaryFragment, not a FragmentManager.
     */
    private FragmentTransaction fragmentManager;
    private Bundle extras;
    private String titleText = "", backText = "", nextText = "";
    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; the null check there covers a
     * bind that never ran.
     */
    Unbinder unbinder;

    private void showSummaryFragment() {
        try {
            if (extras != null) {
                fragmentManager = getSupportFragmentManager().beginTransaction();
                Fragment fragment2 = new FragmentSummary();
                fragment2.setArguments(extras);
                fragmentManager.replace(R.id.framelayout, fragment2, "FragmentSummary");

                // commitAllowingStateLoss still commits after the activity state has been saved,
                // but the replacement can be lost if that saved state is restored.
                fragmentManager.commitAllowingStateLoss();
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity__summary__new);
        unbinder = ButterKnife.bind(this);
        try {

            extras = getIntent().getExtras();
            showSummaryFragment();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


}
