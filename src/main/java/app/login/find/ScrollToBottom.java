/*
 * Runnable that smooth-scrolls a ScrollView to a vertical offset equal to its own height, with the
 * horizontal offset kept at zero. Every kind value does the same.
 */
package app.login.find;

import android.widget.ScrollView;

import jalvitro.mobile.ui.screen.login.find.FindFragment;
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment;
import jalvitro.mobile.ui.screen.recommender.InputRecommenderFragment;

public final class ScrollToBottom implements Runnable {

	public final int kind;

	public final ScrollView scrollView;

	public ScrollToBottom(ScrollView scrollView, int kind) {

		this.kind = kind;

		this.scrollView = scrollView;

	}

	@Override public void run() {
        switch (kind) {
            case 0:
                {
                    // getHeight is read when run executes, so posting this after layout uses the
                    // measured height. A 600-pixel-tall view targets y = 600.
                    this.scrollView.smoothScrollTo(0, this.scrollView.getHeight());
                    return;
                }
            case 1:
                {
                    this.scrollView.smoothScrollTo(0, this.scrollView.getHeight());
                    return;
                }
            default:
                {
                    this.scrollView.smoothScrollTo(0, this.scrollView.getHeight());
                    return;
                }
        }
    }

}
