package reservation;

import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
  public final int mEventType;
  public final ReservationMobileFragment mView;

  /**
   * 이 동작이 상태를 바꿀 {@link ReservationMobileFragment} 화면을 받는다.
   *
   * @param fragment 예약 화면
   * @param _eventType 0이면 true로, 그 외에는 false로 바꾼다
   */
  public ToggleAction(final ReservationMobileFragment fragment, int _eventType) {
    mEventType = _eventType;
    mView = fragment;
  }


  /**
   * isSubmitEnabled 상태를 이벤트 종류에 맞게 원자적으로 갱신한다.
   */
  @Override
  public final Object invoke() {
    // Kind 0 sets the value to TRUE, and any other kind sets it to FALSE.
    switch (mEventType) {
      case 0:
        final kotlinx.coroutines.flow.MutableStateFlow submitEnabled = mView.getNavigator().isSubmitEnabled();
        Object current;
        do {
          // Each pass reads the value again and loops until i returns true. The value must be a
          // non-null Boolean, or the cast or unboxing throws.
          current = submitEnabled.getValue();
          ((Boolean) current).booleanValue();
        } while (!submitEnabled.compareAndSet(current, Boolean.TRUE));

        return Unit.INSTANCE;
      default:
        final kotlinx.coroutines.flow.MutableStateFlow submitEnabled2 = mView.getNavigator().isSubmitEnabled();
        Object current2;
        do {
          current2 = submitEnabled2.getValue();
          ((Boolean) current2).booleanValue();
        } while (!submitEnabled2.compareAndSet(current2, Boolean.FALSE));

        return Unit.INSTANCE;
    }
  }
}
