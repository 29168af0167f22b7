package navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jalrorex.textrepeater.R;

import app.util2.AppUtils;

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

    /**
     * With no handler set there is nowhere to show the screen, and the user is told so.
     */
    public void open(Context context, Fragment fragment, String title) {
        if (fragmentHandler != null) {
            fragmentHandler.show(fragment, title);
        } else {
            AppUtils.showShortToastResource(context, R.string.err_some_think_wrong);
        }
    }
}
