/*
 * Single shared instance of a CardStateBase subtype that adds nothing of its own.
 */
package app.card.ui;

public final class DefaultCardState extends CardStateBase {

    public static final DefaultCardState instance = new DefaultCardState();
}
