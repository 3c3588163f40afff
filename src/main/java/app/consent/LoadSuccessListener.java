/*
 * Callback handed the loaded ConsentForm; it is the success counterpart of LoadFailureListener.
 */
package app.consent;

public interface LoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
