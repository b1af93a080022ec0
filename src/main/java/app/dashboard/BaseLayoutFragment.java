/*
 * Base fragment that inflates whatever layout id its subclass returns from getLayoutResId and
 * empties a view map when the view is destroyed.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseLayoutFragment extends Fragment {
    /**
     * A public, insertion-ordered map keyed by Integer; this class only ever clears it, in
     * onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(this.getLayoutResId(), container, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public abstract int getLayoutResId();

    public void clearViewCache() {
        this.viewCache.clear();
    }
}
