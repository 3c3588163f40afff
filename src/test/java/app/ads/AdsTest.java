/*
 * Checks two ad helpers by what they leave behind: a latch-timeout thread that cancels its ad
 * request unless the latch is released in time, or when it is interrupted while waiting, and a
 * ping thread that logs its request with the parameters as query arguments.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void theLatchTimeoutCancelsTheRequestUnlessReleasedInTime() throws Exception {
        AdRequest late = new AdRequest.Builder().build();
        // No start call comes before join, so these assertions rely on the thread waiting from
        // construction; 50 ms then pass with the latch untouched.
        LatchTimeoutThread timeout = new LatchTimeoutThread(late, 50);
        timeout.join();
        assertTrue(timeout.timedOut);
        assertTrue(late.isCancelled());

        AdRequest onTime = new AdRequest.Builder().build();
        LatchTimeoutThread released = new LatchTimeoutThread(onTime, 5000);
        // Releasing the latch well inside the 5000 ms must leave the request alive.
        released.latch.countDown();
        released.join();
        assertFalse(released.timedOut);
        assertFalse(onTime.isCancelled());

        AdRequest interrupted = new AdRequest.Builder().build();
        LatchTimeoutThread waiting = new LatchTimeoutThread(interrupted, 60000);
        // An interrupt during the 60-second wait counts as a timeout.
        waiting.interrupt();
        waiting.join();
        assertTrue(waiting.timedOut);
        assertTrue(interrupted.isCancelled());
    }

    @Test
    public void aPingCarriesItsParametersAsQueryArguments() throws Exception {
        // LinkedHashMap keeps insertion order, so the arguments appear in the logged URL as event,
        // then size.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event", "load");
        params.put("size", "320x50");
        PingRequestThread ping = new PingRequestThread(new AdRequest.Builder().build(), params);
        ping.start();
        ping.join();
        assertEquals("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps&event=load&size=320x50",
                ShadowLog.getLogsForTag(PingSender.TAG).get(0).msg);
    }
}
