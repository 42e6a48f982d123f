package app.home.cards;

/**
 * 라벨 상태 홀더임.
 * 목적: 문자열 2개와 플래그 1개 저장.
 */
public final class LabelState {
    /**
     * Both strings start out null and enabled starts out false until assigned.
     */
    public String subtitle;
    public String title;
    public boolean enabled;
}
