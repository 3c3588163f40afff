package app.ads;

import com.google.android.gms.ads.AdRequest;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A thread which cancels an AdRequest when its latch is not released within the given timeout,
 * or when the wait is interrupted.
 */
final class LatchTimeoutThread extends Thread {

  /**
   * Weak reference to the AdRequest that we're coordinating access for.
   */
  private final WeakReference requestRef;

  /**
   * Timeout in milliseconds.
   */
  private final long timeoutMillis;

  /**
   * The internal latch that tracks request completion status.
   */
  final CountDownLatch latch;

  /**
   * Whether the request has been cancelled by this timeout.
   */
  boolean timedOut;

  public LatchTimeoutThread(final AdRequest request, final long timeoutMillis) {
    super();

    // A weak reference, so the waiting thread never keeps the request from being collected.
    requestRef = new WeakReference(request);

    this.timeoutMillis = timeoutMillis;

    latch = new CountDownLatch(1);
    timedOut = false;
    
    // The wait starts as soon as the object is built; counting down the latch before the timeout
    // prevents the cancel.
    start();
  }

  private final void onTimeout() {
    // If the AdRequest object is still alive, cancel it and mark that the timeout has fired.
    AdRequest adRequest = (AdRequest) requestRef.get();
    // If the request has already been collected, nothing is cancelled and timedOut stays false.
    if (adRequest != null) {
      adRequest.cancelRequest();
      timedOut = true;
    }
  }

  @Override
  public final void run() {
    try {
      // await returns false only when the timeout elapses before the latch reaches zero.
      if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
        onTimeout();
      }
    } catch (InterruptedException e) {
      // An interrupted wait is treated the same as a timeout, so the request is cancelled.
      onTimeout();
    }
  }
}
