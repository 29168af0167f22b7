/*
 * Builds the app through AppDriver and prints a text snapshot of the first screen: the action bar
 * title, each drawer menu item and each dashboard tile's name, numbered from 1.
 */
package com.jalrorex.textrepeater;

import android.view.Menu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (TextRepeaterApp, then the launcher activity TextRepeaterAct)
 * and prints what the screen shows. Not part of the test run: README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        AppDriver app = AppDriver.start();
        StringBuilder screen = new StringBuilder();
        screen.append("Title: ").append(app.activity.getSupportActionBar().getTitle()).append('\n');
        screen.append("Drawer:\n");
        Menu menu = ((NavigationView) app.activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            screen.append("  - ").append(menu.getItem(i).getTitle()).append('\n');
        }
        screen.append("Dashboard:\n");
        RecyclerView tiles = app.activity.findViewById(R.id.rvDashboard);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            // AppDriver.row lays the list out at 1080 by up to 4000 pixels before looking up each
            // holder, so a tile beyond that height has no holder and the loop stops with an
            // exception.
            TextView name = AppDriver.row(tiles, i).findViewById(R.id.tvName);
            screen.append("  [").append(i + 1).append("] ").append(name.getText()).append('\n');
        }
        // The output is only printed and nothing is asserted, so the test passes whenever launch
        // and every lookup succeed.
        System.out.print(screen);
    }
}
