/*
 * Checks the timer's counter shows hours, minutes and seconds, and that time advances only between
 * start or resume and pause.
 */
package app.sudoku;

import static org.junit.Assert.assertEquals;

import com.weltedor.sudokuxd.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameTimerTest {

    @Test
    public void theTimerShowsHoursMinutesAndSecondsAndTicksOnlyWhileRunning() {
        GameTimer timer = new GameTimer(RuntimeEnvironment.getApplication(), 1.0);
        timer.setInittime(3725);
        timer.reset();
        // 3725 s is 1h 02m 05s, shown as 010205; reset leaves the timer stopped, so idling adds
        // nothing.
        assertEquals(10205, timer.counter.value);
        Flow.idle(2000);
        assertEquals(3725, timer.getTime());

        timer.start();
        Flow.idle(2000);
        assertEquals(3727, timer.getTime());
        assertEquals(10207, timer.counter.value);

        timer.pause();
        Flow.idle(3000);
        timer.resume();
        // The second resume is ignored, so one second gives a single tick.
        timer.resume();
        Flow.idle(1000);
        assertEquals(3728, timer.getTime());

        timer.start();
        assertEquals(3725, timer.getTime());
    }
}
