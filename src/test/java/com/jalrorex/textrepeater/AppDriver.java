/*
 * Launches TextRepeaterAct under Robolectric and drives it the way a user would. The screens work
 * on real background threads while the main looper runs only when idled, so every wait pairs
 * looper idling with real sleeps, letting results posted back from workers get processed. Drivers
 * come only from start, which first clears FileProvider's static root cache. holdBackgroundPassOf
 * installs a global RxJava schedule hook, which stays until the returned action has run.
 */
package com.jalrorex.textrepeater;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrorex.textrepeater.design.TextRepeaterAct;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;

/**
 * Drives the app as a user does: starts TextRepeaterAct, taps dashboard tiles, waits for the
 * screens' background work and timers.
 */
public final class AppDriver {
    public final TextRepeaterAct activity;

    private AppDriver() {
        // setup runs create, start, resume and visible, and settle then lets startup background
        // work post its results.
        activity = Robolectric.buildActivity(TextRepeaterAct.class).setup().get();
        settle();
    }

    public static AppDriver start() {
        forgetFileProviderRoots();
        return new AppDriver();
    }

    /**
     * FileProvider keeps its roots in a static cache, while each test gets a new cache folder:
     * the cache is cleared so that an attached report resolves against this test's folders.
     */
    public static void forgetFileProviderRoots() {
        try {
            // Reads the private static sCache field by reflection; if the library has no such
            // field, start fails with an AssertionError.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for a while, letting background threads and timers move on. */
    public static void idle(long millis) {
        // Each round advances 50 ms of looper time and sleeps 50 ms of real time, so idle(500)
        // makes 10 rounds; the final idle runs whatever was posted during the last sleep.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() {
        idle(100);
    }

    /** Idles until the condition holds, failing after about twenty seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // 800 rounds of 50 ms looper time and 25 ms real sleep come to 40 s of looper time and
        // about 20 s of real time. The condition is checked after each looper step, before the
        // sleep.
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(25);
        }
        fail("Timed out waiting for " + what);
    }

    /**
     * Runs the edit and holds back the background pass it starts, the first RxJava task to start
     * on a worker thread that is not a timer's, so that a later pass ends first. The returned
     * action lets it run, waits for it and removes the hold.
     */
    public static Runnable holdBackgroundPassOf(Runnable edit) {
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch ran = new CountDownLatch(1);
        AtomicBoolean held = new AtomicBoolean();
        // The hook wraps every scheduled task. A task runs straight through on a thread with a
        // looper, on a computation thread as timers use, or once the hold has been claimed;
        // getAndSet lets exactly one other task wait.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            if (Looper.myLooper() != null || Thread.currentThread().getName().startsWith("RxComputation")
                    || held.getAndSet(true)) {
                task.run();
                return;
            }
            try {
                // release is awaited with no timeout, so this worker thread stays blocked until
                // the returned action runs.
                started.countDown();
                release.await();
                task.run();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                // Counted down in finally, so the release action's wait ends even if the task
                // throws or the wait is interrupted.
                ran.countDown();
            }
        });
        edit.run();
        // The edit runs on the test thread, and waitUntil then idles the looper until the parked
        // task signals; it fails after about 20 s if none starts.
        waitUntil("the held pass", () -> started.getCount() == 0);
        return () -> {
            release.countDown();
            try {
                // Waits at most 5 seconds, and the hook is reset whether or not the pass finished.
                ran.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // reset clears every RxJava plugin hook, so later scheduling in this or a later test
            // runs unhooked.
            RxJavaPlugins.reset();
            settle();
        };
    }

    /** Taps the dashboard tile at the position and waits until its screen shows, titled. */
    public Fragment openFeature(int position) {
        RecyclerView tiles = activity.findViewById(R.id.rvDashboard);
        // measure(0, 0) passes unspecified specs, and the 1080 by 1920 layout makes the tiles
        // bind; a position outside the laid-out tiles gives a null holder, and the click then
        // throws.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = tiles.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        // Gives the fragment transaction and the screen's startup work 500 ms of looper and real
        // time before the screen is read.
        idle(500);
        return currentScreen();
    }

    public Fragment currentScreen() {
        // Null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** Lays out a list so that its rows are bound, and returns it. */
    public static RecyclerView layOut(RecyclerView list) {
        // Exactly 1080 wide and at most 4000 high, so only the rows that fit are bound; row for a
        // position beyond them gets a null holder and throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
