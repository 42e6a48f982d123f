package app.home.cards;

import kotlin.jvm.functions.Function1;

/**
 * 함수 홀더임.
 * 목적: Function1 4개 슬롯.
 */
public final class Transformers {
    /**
     * Every mapper starts out null until it is assigned.
     */
    public Function1 mapItem;
    public Function1 mapTitle;
    public Function1 mapSubtitle;
    public Function1 mapAction;
}
