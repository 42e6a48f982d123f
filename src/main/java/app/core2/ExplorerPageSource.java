/*
 * Names ReservationViewModel as the tag page type that ExplorerHost returns; adds no members.
 */
package app.core2;

import app.members.ReservationViewModel;

public interface ExplorerPageSource
extends ReservationViewModel {
}
