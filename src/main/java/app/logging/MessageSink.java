/*
 * Callbacks for incoming text messages, pairing start and completion, and closing.
 */
package app.logging;

public interface MessageSink {

    void onMessage(String wsStringMessage);

    void onPair(String userId, String topic);

    void onClose();

    void onPairComplete(String userId, String topic);
}
