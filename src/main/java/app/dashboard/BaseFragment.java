/*
 * Empty Fragment subclass that the dashboard fragments extend without adding behavior.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
