/*
 * Emoji init callback that sets a Compose state flag and swaps the bottom sheet state kept on a
 * shared scope.
 */
package app.compose.text;

import app.compose.state.BottomSheetState;

import app.emoji.EmojiInitCallback;

import app.scope.AppScope;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class LoadingStateListener extends EmojiInitCallback {
    public final AppScope holder;
    public final ParcelableSnapshotMutableState state;

    public LoadingStateListener(ParcelableSnapshotMutableState parcelableSnapshotMutableState, AppScope appScope) {
        this.state = parcelableSnapshotMutableState;
        this.holder = appScope;
    }

    @Override
    public final void activate() {
        // The observed flag is set to true first, then a new (true, false) sheet state is
        // installed on the holder.
        this.state.setValue(Boolean.TRUE);
        this.holder.sheetState = new BottomSheetState(true, false);
    }

    @Override
    public final void reset() {
        // Restores the shared (false, false) default from TextPaintUtils; the Compose flag keeps
        // whatever value it has.
        this.holder.sheetState = TextPaintUtils.defaultState;
    }
}
