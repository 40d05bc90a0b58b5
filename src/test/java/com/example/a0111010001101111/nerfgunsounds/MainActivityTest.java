/*
 * Runs MainActivity under Robolectric. It checks that both pager pages and the action bar show and
 * that the more_apps item starts moreAppAct. It then taps every sound button on each page,
 * checking which raw resource plays, that each new sound ends the previous player, and that
 * pausing the activity releases the last one.
 */
package com.example.a0111010001101111.nerfgunsounds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Every data source is reported as 1000 ms long with no preparation delay, so the looper
        // time the test advances decides when a sound ends.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup runs create, start and resume, and visible attaches the window so isShown can be
        // true.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        activity = controller.get();
    }

    @Test
    public void showsBothSoundPagesAndOpensMoreApps() {
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(activity.findViewById(R.id.imgva_a).isShown());
        ViewPager pager = activity.findViewById(R.id.pager);
        // Moving to page 1 makes the second page's buttons the shown ones.
        pager.setCurrentItem(1);
        assertTrue(activity.findViewById(R.id.imgva_hh).isShown());

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.more_apps);
        assertEquals("More apps", item.getTitle().toString());
        activity.onOptionsItemSelected(item);
        // Robolectric records started intents instead of launching them, so the test checks the
        // recorded target class.
        assertEquals(moreAppAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps each button, letting every other sound end first, then pauses the page. */
    private void tapEachThenPause(ImageView[] buttons, int[] sounds, Supplier<MediaPlayer> player) {
        MediaPlayer last = null;
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // 400 ms lets the button's press animation run back to full scale. This is still short
            // of the 1000 ms sound, so the sound must still be STARTED.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(1f, buttons[i].getScaleX(), 0f);
            assertEquals(sounds[i], shadowOf(player.get()).getSourceResId());
            assertEquals(State.STARTED, shadowOf(player.get()).getState());
            // The previous player must be END, whether its sound finished or was cut off by this
            // tap.
            assertTrue(last == null || shadowOf(last).getState() == State.END);
            // The supplier is read afresh each time because the page replaces its player on every
            // tap.
            last = player.get();
            // On even taps a further second passes, so 400 + 1000 ms outlasts the sound and it
            // ends on its own. On odd taps the next tap interrupts a playing sound, so both paths
            // are covered.
            if (i % 2 == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The last tap is index 7, which is odd, so pausing has to stop a sound that is still
        // playing, null the field and release the player.
        controller.pause();
        assertNull(player.get());
        assertEquals(State.END, shadowOf(last).getState());
    }

    @Test
    public void firstPagePlaysEachButtonsSound() {
        FirstFragment page = (FirstFragment) activity.getSupportFragmentManager().getFragments().get(0);
        tapEachThenPause(new ImageView[]{page.btn1, page.btn2, page.btn3, page.btn4, page.btn5, page.btn6, page.btn7, page.btn8},
                new int[]{R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f_mp, R.raw.g, R.raw.h}, () -> page.mdPlayer);
    }

    @Test
    public void secondPagePlaysEachButtonsSound() {
        // The pager keeps the neighbouring page alive, so the second fragment already exists at
        // index 1 without swiping.
        SecondFragment page = (SecondFragment) activity.getSupportFragmentManager().getFragments().get(1);
        tapEachThenPause(new ImageView[]{page.btn1, page.btn2, page.btn3, page.btn4, page.btn5, page.btn6, page.btn7, page.btn8},
                new int[]{R.raw.aa, R.raw.bb, R.raw.cc, R.raw.dd, R.raw.e_mp, R.raw.ff, R.raw.g_mp, R.raw.hh}, () -> page.mdPlayer);
    }
}
