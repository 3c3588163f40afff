/*
 * A custom-template ad identified by its template id, with callbacks for load completion and for
 * clicks that report the clicked asset's name.
 */
package app.nativead;

public interface CustomTemplateAd {
    String getCustomTemplateId();

    interface OnAdLoadedListener {
        void onAdLoaded(CustomTemplateAd nativeCustomTemplateAd);
    }

    interface Observer {

    }

    interface OnCustomClickListener {
        void onCustomClick(CustomTemplateAd nativeCustomTemplateAd, String assetName);
    }
}
