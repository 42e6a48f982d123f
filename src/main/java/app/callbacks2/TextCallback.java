/*
 * Callback contract with one method that receives a URL string to open.
 */
package app.callbacks2;

public interface TextCallback {
    void openUrl(String str);
}
