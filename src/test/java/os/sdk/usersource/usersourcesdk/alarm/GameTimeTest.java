/*
 * Tests for the game-time alarm GAME_TIME_ALARM, which the test fires by hand as one minute of
 * play. Every firing sends game_gametime, and at minutes 1, 3, 5, 10, 20 and 60 it also sends
 * game_gametime_N. A pause removes the alarm, and a resume sets it again while keeping the minute
 * count.
 */
package os.sdk.usersource.usersourcesdk.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static os.sdk.AppRun.sent;

import com.sollavex.slideblock.fallingblock.puzzle.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import os.sdk.AppRun;

@RunWith(RobolectricTestRunner.class)
public class GameTimeTest {
    private static final int GAME_TIME_ALARM = 3001;

    @Test
    public void eachMinuteSendsTheGameTimeAndTheMilestonesTheirOwnEvent() throws Exception {
        AppRun.start(false, true);
        List<Integer> milestones = Arrays.asList(1, 3, 5, 10, 20, 60);
        // Firing 61 times also checks that minute 61 adds no milestone event. Milestone minutes
        // send two events, all other minutes one.
        for (int minute = 1; minute <= 61; minute++) {
            AppRun.clearLog();
            AppRun.fireAlarm(GAME_TIME_ALARM);
            assertTrue(sent("game_gametime"));
            assertEquals(milestones.contains(minute) ? 2 : 1, AppRun.sent().size());
            assertEquals(milestones.contains(minute), sent("game_gametime_" + minute));
        }
    }

    @Test
    public void aPauseStopsTheClockAndTheCountGoesOnAfterTheResume() throws Exception {
        ActivityController<MainActivity> app = AppRun.start(false, true);
        // Two minutes are counted before the pause. The first firing after the resume must then be
        // minute 3, which shows the count was kept, and 3 is a milestone, so its event can be
        // checked.
        AppRun.fireAlarm(GAME_TIME_ALARM);
        AppRun.fireAlarm(GAME_TIME_ALARM);
        app.pause();
        assertNull(AppRun.alarm(GAME_TIME_ALARM));
        app.resume();
        assertNotNull(AppRun.alarm(GAME_TIME_ALARM));
        AppRun.clearLog();
        AppRun.fireAlarm(GAME_TIME_ALARM);
        assertTrue(sent("game_gametime_3"));
    }
}
