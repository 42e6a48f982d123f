package app.home.cards;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 액션 핸들러 홀더임.
 * 목적: 액션 핸들러 4개 슬롯.
 */
public final class ActionHandlers {
    /**
     * All four slots start out null and can be reassigned at any time.
     */
    public Function0 onStart;
    public Function0 onStop;
    public Function1 onItemClick;
    public Function1 onError;
}
