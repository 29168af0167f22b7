/*
 * Home screen listing nine features in a RecyclerView through EmojiAdapter, each with an icon, a
 * label and a FeatureType. Clicks go to the FeatureClickListener that the host passes in through
 * setFeatureClickListener. The options menu offers sharing the app. While the CrashInfo
 * singleton's flag is enabled, the list plays a bottom-up layout animation and turns the flag off,
 * so later views show it without animation.
 */
package app.screens;

import adapters.EmojiAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import app.ui.binding.DashboardBinding;
import com.jalrorex.textrepeater.R;
import java.util.ArrayList;
import java.util.List;
import listeners.FeatureClickListener;
import models.FeatureItem;
import types.FeatureType;
import app.util2.AppUtils;
import app.util2.CrashInfo;

public class DashboardFragment extends Fragment {
  private DashboardBinding binding;

  /**
   * Read only when onViewCreated builds the adapter. A listener set after that does not reach the
   * current adapter, and it is null if never set.
   */
  private FeatureClickListener featureListener;

  public static DashboardFragment newInstance() {
    return new DashboardFragment();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DashboardBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed for onCreateOptionsMenu to be called, so the share action appears.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    inflater.inflate(R.menu.dashboard_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int itemId = item.getItemId();
    //noinspection SimplifiableIfStatement
    if (itemId == R.id.action_share_app) {
      // Returning true marks the share item as handled; other items go to the superclass.
      AppUtils.shareApp(requireContext());
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Sets the listener that is handed to the feature adapter.
   */
  public void setFeatureClickListener(FeatureClickListener listener) {
    this.featureListener = listener;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The list order is the order handed to the adapter. The labels and icons are resource ids,
    // resolved by the adapter.
    final List<FeatureItem> items = new ArrayList<>();
    items.add(new FeatureItem(R.drawable.ic_repeat_text, R.string.lbl_repeated_text, FeatureType.REPEATED_TEXT));
    items.add(new FeatureItem(R.drawable.ic_random_text, R.string.lbl_random_text, FeatureType.RANDOM_TEXT));
    items.add(new FeatureItem(R.drawable.ic_repeated_letters, R.string.lbl_repeated_letters, FeatureType.REPEATED_LETTERS));
    items.add(new FeatureItem(R.drawable.ic_crazy_text, R.string.lbl_crazy_text, FeatureType.CRAZY_TEXT));
    items.add(new FeatureItem(R.drawable.ic_ascii_emoticons, R.string.lbl_ASCII_emoticons, FeatureType.ASCII_EMOTICONS));
    items.add(new FeatureItem(R.drawable.ic_blank_text, R.string.lbl_blank_text, FeatureType.BLANK_TEXT));
    items.add(new FeatureItem(R.drawable.ic_emoji_translator, R.string.lbl_emoji_translator, FeatureType.EMOJI_TRANSLATOR));
    items.add(new FeatureItem(R.drawable.ic_bold_letters, R.string.lbl_bold_letters, FeatureType.BOLD_LETTERS));
    items.add(new FeatureItem(R.drawable.ic_shuffle, R.string.lbl_shuffle_words, FeatureType.SHUFFLE_WORDS));
    EmojiAdapter adapter = new EmojiAdapter(featureListener);
    binding.rvDashboard.setAdapter(adapter);
    // Animate the list only once, then switch the flag off
    if (CrashInfo.getInstance().isEnabled()) {
      CrashInfo.getInstance().setEnabled(false);
      LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_animation_from_bottom);
      binding.rvDashboard.setLayoutAnimation(controller);
      adapter.setItems(items);
      binding.rvDashboard.scheduleLayoutAnimation();
    } else {
      adapter.setItems(items);
    }

  }
}
