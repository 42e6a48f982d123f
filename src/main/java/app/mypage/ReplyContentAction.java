/*
 * No-argument action that deletes one reply through the reply view model. Branch 0 treats the
 * content as a TVS reply and any other branch treats it as a promotion reply. Each branch builds a
 * delete block and launches it in the view model's scope. invoke returns Unit at once, without
 * waiting for the delete to finish.
 */
package app.mypage;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.domain.model.ui.reply.PromotionReplyContent;
import jalvitro.mobile.domain.model.ui.reply.ReplyContent;
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent;

import app.coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyContentAction implements Function0 {
    public final int branch;
    public final ReplyViewModel owner;
    public final ReplyContent content;

    public ReplyContentAction(ReplyViewModel owner, ReplyContent content, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        switch(this.branch) {
            case 0: {
                // The cast comes before anything is launched, so content that does not match the
                // branch throws ClassCastException and nothing is deleted.
                kotlin.jvm.functions.Function2 deleteTvsReply = MyPageBlocks.deleteTvsReplyBlock(this.owner, ((TvsReplyContent)this.content));
                // The delete runs in the view model's scope, so it keeps going after this action
                // returns.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.owner), null, null, deleteTvsReply, 3);
                return Unit.INSTANCE;
            }
            default: {
                // Same as branch 0, except the content must be a PromotionReplyContent.
                kotlin.jvm.functions.Function2 deletePromotionReply = MyPageBlocks.deletePromotionReplyBlock(this.owner, ((PromotionReplyContent)this.content));
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.owner), null, null, deletePromotionReply, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
