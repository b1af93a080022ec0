package in.evrolor.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common base of the screens hosted in the dashboard containers.
 */
public class BaseContainerFragment extends Fragment
{
}
