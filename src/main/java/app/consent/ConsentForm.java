/*
 * Declares the consent form type with a nested callback that receives a FormError when loading
 * fails.
 */
package app.consent;

public interface ConsentForm {
    interface LoadListener {
        void onError(FormError error);
    }
}
