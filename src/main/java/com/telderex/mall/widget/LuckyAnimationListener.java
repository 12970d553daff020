/*
 * When the board's animation ends, reports the board's reward to the callback as a success if
 * reward_index falls inside its item list. Otherwise it reports a failure with a fixed thank-you
 * message.
 */
package com.telderex.mall.widget;

import android.view.animation.Animation;

import com.telderex.mall.auth2.ResultCallback;

class LuckyAnimationListener implements Animation.AnimationListener {
    final LuckeyBoard board;
    final ResultCallback callback;
    LuckyAnimationListener(LuckeyBoard board, ResultCallback callback) {
        this.board=board;
        this.callback=callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With 3 items, reward_index 2 succeeds; index 3, a null reward or a null item list each
        // lead to onFailure.
        if (board.reward!=null&&board.reward.getRewardItemsList()!=null&&board.reward.getRewardItemsList().size()>board.reward.getReward_index()){
            callback.onSuccess(board.reward);
        }else{
            callback.onFailure("谢谢参与");
        }
    }
}
