/*
 * Runs the whole app under Robolectric and checks it through the screen. Each test starts
 * MainActivity with start, finds a page's RecyclerView by the tag FragmentPagerAdapter gives it,
 * and taps rows with touch pairs. It then reads the rows, AppController's state and the intents
 * the activity records. Rows are read through getChildCount, so the tall screen set in Config must
 * hold every row checked. Static state is undone in reset after each test.
 */
package com.prirarel.girlsskinsformcpe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.BillingService;
import com.prirarel.girlsskinsformcpe.Activities.DetailsActivity;
import com.prirarel.girlsskinsformcpe.Activities.MainActivity;
import com.prirarel.girlsskinsformcpe.Model.Data;
import com.prirarel.girlsskinsformcpe.adapters.MainAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AppTest {
    /**
     * Expected names of the hot and popular lists in order; six each, so index 5 is the sixth row
     * that asks to unlock.
     */
    private static final String[] HOT = {"Red Hood Girl", "Autumn Princess", "Lemon Dress", "Forest Ranger", "Mint Hoodie", "Jade Queen"};
    private static final String[] POPULAR = {"Ocean Diver", "Sky Dancer", "Night Ninja", "Purple Witch", "Pink Fairy", "Rose Knight"};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void reset() {
        // The paid flag is static and would carry into the next test, so it is set back to unpaid
        // every time.
        BillingService.setPaid(false);
        if (controller != null) {
            // Takes the lists off the shared bus.
            controller.pause();
        }
    }

    private void start() {
        // setup runs create, start, postCreate, resume and visible, so pages 0 and 1 exist after
        // idle.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Moves the main looper's clock, so that layout, animations and Picasso's deliveries run, and
     * gives Picasso's own threads real time to decode.
     */
    private static void idle() {
        // Five rounds give about half a second of real sleep and two seconds of looper time.
        for (int i = 0; i < 5; i++) {
            LockSupport.parkNanos(100_000_000);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    private RecyclerView list(int page) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus the
        // position; the fragment's root view is taken to be the list. A page not yet created gives
        // null here.
        return (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
    }

    private static List<String> texts(RecyclerView rv) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return texts;
    }

    private static ImageView image(RecyclerView rv, int row) {
        return (ImageView) rv.getChildAt(row).findViewById(R.id.image);
    }

    private static void tap(RecyclerView rv, int position) {
        // The row must be bound already, or findViewHolderForAdapterPosition gives null. DOWN at 0
        // ms and UP at 50 ms on the row's centre make one single tap for GestureDetector.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void startShowsThreePagesTheUserMovesBetween() {
        start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals("Hot", pager.getAdapter().getPageTitle(0));
        assertEquals("Popular", pager.getAdapter().getPageTitle(1));
        assertEquals("Guide", pager.getAdapter().getPageTitle(2));
        assertEquals(Arrays.asList(HOT), texts(list(0)));
        // ViewPager creates only the pages next to the current one, so the guide page exists only
        // after moving to it.
        pager.setCurrentItem(2);
        idle();
        assertEquals(3, list(2).getChildCount());
    }

    @Test
    public void hotListShowsPicturesBetweenDividers() {
        start();
        RecyclerView rv = list(0);
        // The hot list's adapter is expected to be wrapped in the scale-in animation adapter.
        assertTrue(rv.getAdapter() instanceof ScaleInAnimationAdapter);
        assertNotNull(image(rv, 0).getDrawable());
        RecyclerView.LayoutManager layout = rv.getLayoutManager();
        int divider = activity.getDrawable(R.drawable.divider).getIntrinsicHeight();
        // Shown before the first row and after the last, only between the others.
        assertEquals(divider, layout.getTopDecorationHeight(rv.getChildAt(0)));
        assertEquals(0, layout.getBottomDecorationHeight(rv.getChildAt(0)));
        assertEquals(divider, layout.getTopDecorationHeight(rv.getChildAt(3)));
        assertEquals(divider, layout.getBottomDecorationHeight(rv.getChildAt(5)));
    }

    @Test
    public void popularListShowsItsSkinsWithPictures() {
        start();
        assertEquals(Arrays.asList(POPULAR), texts(list(1)));
        assertNotNull(image(list(1), 5).getDrawable());
    }

    @Test
    public void tapOnARowOpensItsDetails() {
        start();
        // Position 2 is HOT[2], Lemon Dress, which the details screen must show.
        tap(list(0), 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        // Details reads the selection from AppController in onCreate, so this checks that the tap
        // stored it before starting the screen.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started).setup().get();
        idle();
        assertEquals("Lemon Dress", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        assertNotNull(((ImageView) details.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void sixthRowUnlocksOnlyOncePaid() {
        start();
        String locked = activity.getString(R.string.action2);
        // Unpaid, the sixth row keeps the locked status and opens nothing.
        tap(list(0), 5);
        assertEquals(locked, AppController.getStatus());
        assertNull(shadowOf(activity).getNextStartedActivity());

        BillingService.setPaid(true);
        // Saved before paying, to prove afterwards that the popular adapter was replaced.
        RecyclerView.Adapter popular = list(1).getAdapter();
        tap(list(0), 5);
        assertEquals(activity.getString(R.string.action1), AppController.getStatus());
        // Both lists were rebuilt; with action1 the sixth row does nothing.
        assertNotSame(popular, list(1).getAdapter());
        tap(list(0), 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The rebuilt lists keep one divider and one tap listener: a tap opens details once.
        RecyclerView rv = list(1);
        assertEquals(activity.getDrawable(R.drawable.divider).getIntrinsicHeight(), rv.getLayoutManager().getTopDecorationHeight(rv.getChildAt(0)));
        tap(list(0), 2);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineListAsksForWifiAndBuildsOnReturn() {
        // The real network is saved so the second half of the test can restore it.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        // Offline, the hot list is expected to get no adapter, and a dialog asks for WiFi instead.
        assertNull(list(0).getAdapter());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Turn WiFi ON and Retry", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Pausing and resuming is expected to rebuild the lists once the network is back.
        controller.pause().resume();
        idle();
        assertEquals(Arrays.asList(POPULAR), texts(list(1)));
    }

    @Test
    public void guideShowsItsThreeEntriesInOrder() {
        start();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        RecyclerView rv = list(2);
        // The first entry joins two strings with a newline; the other two show one string each.
        assertEquals(Arrays.asList(
                activity.getString(R.string.guide_text1) + "\n" + activity.getString(R.string.guide_text2),
                activity.getString(R.string.guide_text3),
                activity.getString(R.string.guide_text4)), texts(rv));
        for (int i = 0; i < 3; i++) {
            assertNotNull(image(rv, i).getDrawable());
        }
    }

    @Test
    public void mainAdapterChangesItsRowsAndLoadsAssets() {
        Context context = RuntimeEnvironment.getApplication();
        // A copy, so add and remove below change only it and never AppController's shared list.
        MainAdapter adapter = new MainAdapter(context, new ArrayList<>(AppController.getSavedList_h()), AppController.getStatus());
        // The sixth row of a six-item list has a view type of its own.
        assertEquals(6, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(5));
        // Trace: add at 1 gives Red Hood Girl, New skin, Autumn Princess and the rest; removing 0
        // leaves New skin first and six items.
        adapter.add("New skin", 1);
        adapter.remove(0);
        assertArrayEquals(new String[]{"New skin", "Autumn Princess", "Lemon Dress", "Forest Ranger", "Mint Hoodie", "Jade Queen"}, names(adapter));
        // At index 6 the list grows to seven, and row 5 is expected to lose its own view type.
        adapter.add("Seventh", 6);
        assertEquals(7, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(5));
        // setFilter is expected to replace every row with the given list, here the first two
        // popular skins.
        adapter.setFilter(AppController.getSavedList_p().subList(0, 2));
        assertArrayEquals(new String[]{"Ocean Diver", "Sky Dancer"}, names(adapter));

        assertNotNull(adapter.loadimage("images/1.png"));
        // loadimage is expected to return null, not throw, for an asset that cannot be loaded.
        assertNull(adapter.loadimage("images/0.png"));
    }

    private static String[] names(MainAdapter adapter) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        String[] names = new String[adapter.getItemCount()];
        for (int i = 0; i < names.length; i++) {
            // Each row gets a fresh holder of type 0 in a throwaway parent, so the names come from
            // binding alone, with no layout pass.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            names[i] = ((TextView) holder.itemView.findViewById(R.id.txt_name)).getText().toString();
        }
        return names;
    }
}
