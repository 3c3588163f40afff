package app.ads;

import android.net.Uri;

import com.google.android.gms.ads.AdRequest;

import java.util.Map;
import java.util.Set;

/**
 * Sends a ping to the ad server, with the given parameters appended as query arguments.
 */
final class PingRequestThread extends Thread {

  /**
   * Query parameters of the ping.
   */
  final Map getParams;

  

  PingRequestThread(final AdRequest originatingAdRequest, final Map getParams) {
    this.getParams = getParams;
  }

  @Override
  public final void run() {
    // Each entry of getParams is added to the fixed base address as a query argument, in the map's
    // iteration order.
    final Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
    for (String key : (Set<String>) getParams.keySet()) {
      // Keys and values are cast to String, so any other type in the map throws here.
      builder.appendQueryParameter(key, (String) getParams.get(key));
    }
    String urlString = builder.build().toString();

    PingSender.send(urlString);
  }
}
