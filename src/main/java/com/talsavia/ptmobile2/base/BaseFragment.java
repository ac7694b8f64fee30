package com.talsavia.ptmobile2.base;

import android.support.v4.app.Fragment;

/**
 * Base of the store's fragments.
 */
public class BaseFragment extends Fragment {
}
