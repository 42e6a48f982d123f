/*
 * Four spinner animation styles, each carrying a fixed integer code from 0 to 3.
 */
package app.spinner;

public enum AnimationType {
    DROPDOWN(0),
    FADE(1),
    BOUNCE(2),
    NORMAL(3);

    public final int value;
    AnimationType(int value) {
        this.value = value;
    }
}
