/*
 * Screen where a user rates an activity and writes a 10-to-50-character comment, then sends both
 * through appraisePresenter. onCreate reads the activity id from the intent and binds the views;
 * stopLocation then attaches a text watcher and creates the presenter. A click on the commit
 * button validates the input and calls execute.
 */
package com.telderex.mall.activitys.services;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.net.evaluate.ActivityEvaluateRequest;
import com.telderex.mallapp.R;

public class AppraiseActivity extends BaseActivity {

    public static final String EXTRA_ACTIVITY_ID = "INTENT_EXTRA_ACTIVITYID";

    @Bind(R.id.tv_vip_appraise_commit)
    TextView mTvVipAppraiseCommit;
    @Bind(R.id.ratingbar_servicedetail_commentresult_score)
    RatingBar mRatingbarServicedetailCommentresultScore;
    @Bind(R.id.edit_vip_appraise_input)
    EditText mEditVipAppraiseInput;
    @Bind(R.id.tv_vip_appraise_limit)
    TextView mTvVipAppraiseLimit;

    private ActivityEvaluateRequest appraisePresenter;
    /**
     * Stays -1 when the intent has no EXTRA_ACTIVITY_ID; that value is still sent.
     */
    long activityId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_appraise);

        if (getIntent() != null) {
            activityId = getIntent().getLongExtra(EXTRA_ACTIVITY_ID, -1);
        }

        // Must come after setContentView and before stopLocation, which uses
        // mEditVipAppraiseInput; in the other order that field would still be null.
        ButterKnife.bind(this);

        stopLocation();

    }

    private void stopLocation() {

        mEditVipAppraiseInput.addTextChangedListener(new AppraiseTextWatcher(this));

        appraisePresenter = new AppraiseSubmitCallback(this, this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        appraisePresenter.cancel();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_vip_appraise_commit) {

            String content = mEditVipAppraiseInput.getText().toString();

            // Length is checked on the trimmed text, so "  hello  " counts as 5 and fails; the
            // untrimmed content is what gets sent.
            if (content.toString().trim().length() < 10
                    || content.toString().trim().length() > 50) {
                mEditVipAppraiseInput.requestFocus();
                mEditVipAppraiseInput.setError("最少10个字，最多50字哦");
                return;
            }

            // A rating of 0, meaning nothing was picked, is rejected; each failed check returns
            // before super.onClick is reached.
            if (mRatingbarServicedetailCommentresultScore.getRating() <= 0) {
                Toast.makeText(this, "请给个评分吧", Toast.LENGTH_SHORT).show();
                return;
            }

            // The rating is cast to int, so 3.5 stars is sent as 3; entityId is inherited from
            // BaseActivity and sent as a string.
            appraisePresenter.withEvaluation(entityId + "", content, (int) mRatingbarServicedetailCommentresultScore.getRating(), activityId).execute();

        }
        super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return "活动评价";
    }
}
