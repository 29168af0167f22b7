package com.jalrorex.textrepeater;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.design.TextRepeaterAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void dashboardListsNineFeatures() {
        ActivityController<TextRepeaterAct> controller = Robolectric.buildActivity(TextRepeaterAct.class).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = controller.get().findViewById(R.id.rvDashboard);
        assertEquals(9, list.getAdapter().getItemCount());
    }
}
