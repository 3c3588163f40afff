/*
 * Pairs an integer error code with a message, both fixed once in the constructor.
 */
package app.consent;

public class FormError {
    private final int code;
    private final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
