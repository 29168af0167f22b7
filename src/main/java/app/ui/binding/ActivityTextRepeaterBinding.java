/*
 * Binds the activity_text_repeater layout, whose root is a DrawerLayout, to typed fields for its
 * navigation view and toolbar. The inflate overloads inflate the layout and hand its root to bind.
 * bind checks both children in order and throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.jalrorex.textrepeater.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityTextRepeaterBinding {
  /**
   * Same object as drawerLayout, since bind passes the root view for both.
   */
  private final DrawerLayout rootDrawer;

  public final DrawerLayout drawerLayout;

  public final NavigationView navigationView;

  public final Toolbar toolbar;

  private ActivityTextRepeaterBinding(DrawerLayout rootDrawer, DrawerLayout drawerLayout,
      NavigationView navigationView, Toolbar toolbar) {
    this.rootDrawer = rootDrawer;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  public DrawerLayout getRoot() {
    return rootDrawer;
  }

  public static ActivityTextRepeaterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTextRepeaterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_repeater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTextRepeaterBinding bind(View rootView) {
    int id;
    // The DrawerLayout cast comes before any lookup, so a root of another type fails with
    // ClassCastException rather than with the missing-view message.
    missingId: {
      // This is the root layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // nav_view is checked before the toolbar, so when both are absent the error names nav_view.
      id = R.id.nav_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTextRepeaterBinding((DrawerLayout) rootView, drawerLayout, navigationView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
