/*
 * One shared instance keeps a single handler and forwards every open call to it. A later
 * setFragmentHandler replaces the earlier handler.
 */
package navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Hands the screens that the dashboard opens to the activity that shows them.
 */
public class FragmentNavigator {

    public interface FragmentHandler {
        void show(Fragment fragment, String title);
    }

    private static final FragmentNavigator INSTANCE = new FragmentNavigator();

    private FragmentHandler fragmentHandler;

    public static FragmentNavigator getInstance() {
        return INSTANCE;
    }

    public void setFragmentHandler(FragmentHandler fragmentHandler) {
        this.fragmentHandler = fragmentHandler;
    }

    public void open(Context context, Fragment fragment, String title) {
        // Throws NullPointerException until setFragmentHandler has been given a handler.
        fragmentHandler.show(fragment, title);
    }
}
