package fragments;

import androidx.fragment.app.Fragment;

/**
 * The base of the media list fragments shown in the media pagers.
 */
public class BaseFragment extends Fragment {
}
