/*
 * Binds the activity_faq layout, a LinearLayout root around one RecyclerView that is looked up by
 * R.id.rvFaq and exposed as faqRecyclerView. inflate builds the tree, and bind checks that the
 * list is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;

public final class FaqBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faqRecyclerView;

  private FaqBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.faqRecyclerView = rvFaq;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps no parent LayoutParams and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // Holds R.id.rvFaq when the block breaks, giving the name used in the exception message.
    int id;
    missingId: {
      id = R.id.rvFaq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new FaqBinding((LinearLayout) rootView, rvFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
