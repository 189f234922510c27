/*
 * Gives the app's fragment pagers one common base over FragmentPagerAdapter and passes the
 * fragment manager straight through.
 */
package app.cricket.score;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Base of the app's fragment pagers.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
