/*
 * Full-screen gesture lock that sets, verifies or changes a user's pattern depending on the mode
 * extra (0 set, 1 verify, anything else change), storing and checking SHA-1 pattern strings
 * through PatternLockUtils under the userTag extra. All decisions happen in onPatternDetected as
 * each drawing ends, and fields carry state between drawings: the pending first entry, whether the
 * old pattern passed, and the attempts left. Every outcome finishes with RESULT_OK and an integer
 * result extra, so callers must read that extra: 1 set, 2 verified, 3 verify locked out, 4 change
 * locked out, 5 changed, 6 reset pressed.
 */
package com.yang.util.patternlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mallapp.lib.R;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

public class PatternLockActivity extends AppCompatActivity implements View.OnClickListener,PatternView.OnPatternListener {

    private PatternView patternView;
    private TextView tipsView;
    private TextView resetView;
    //设置模式
    private int mode = 0;

    private int defaultAttempts = 4;
    private int maxAttempts = 4;
    /**
     * A wrong entry shows the count and then decrements it, and an entry arriving at zero ends the
     * screen: starting from 4 the user sees 4, 3, 2, 1, and the fifth wrong drawing finishes.
     */
    private int remainingAttempts = defaultAttempts;
    /**
     * Holds the SHA-1 string of the first drawing while the new pattern awaits confirmation; null
     * means the next valid drawing is the first entry.
     */
    private String firstPattern;
    /**
     * Used only in the change flow; it is set once the old pattern matches, and later drawings are
     * then taken as the new pattern.
     */
    private boolean oldVerified =false;
    /**
     * This may be null if the extra is absent; it is appended to the preference key, so each tag
     * has its own stored pattern.
     */
    private String userTag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patternlock);
        Intent intent = this.getIntent();
        if(intent!=null){
            // A missing extra gives mode 0, the set flow.
            this.mode = intent.getIntExtra("KEY_INTENT_EXTRA_setOrVerify", 0);
            this.userTag = intent.getStringExtra("KEY_INTENT_EXTRA_userTAg");
        }
        this.initViews();
        this.updateTips();
    }
    private void initViews(){
        tipsView = (TextView) this.findViewById(R.id.tv_pattern_tips);
        patternView = (PatternView) this.findViewById(R.id.pattern_lock);
        resetView = (TextView) this.findViewById(R.id.tv_pattern_forget_other_reset);
        //Listeners
        patternView.setOnPatternListener(this);
    }
    /**
     * 根据mode 更新tips
     */
    private void updateTips(){
        // Mode 1 shows the reset view as a way out of verification; modes 0 and 2 hide it until a
        // first valid drawing exists, and mode 2 asks for the original pattern first.
        if(mode==0){
            resetView.setVisibility(View.INVISIBLE);
            tipsView.setText(R.string.str_pattern_tips_input);
        }else {
            if(mode == 1){
                resetView.setVisibility(View.VISIBLE);
                tipsView.setText(R.string.str_pattern_tips_input);
            }else {
                resetView.setVisibility(View.INVISIBLE);
                tipsView.setText(R.string.str_pattern_tips_input_original);
            }

        }
    }
    @Override
    public void onPatternStart() {

    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> cells) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> cells) {
        // 每次重新绘制\输入错误\输入正确后 绘图结束后 都触发此方法
        if(cells.size()<4){
            // Short drawings are rejected in every mode before any other check, so they never use
            // up an attempt or become the first entry.
            tipsView.setText(R.string.str_pattern_tips_tooshort);
            patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            return;
        }
        if(mode == 0){
            //新密码设置
            if(this.resetView.getVisibility()!=View.VISIBLE){
                // The reset view appears once there is an entry to discard, so the user can
                // restart the two-step entry.
                this.resetView.setText(R.string.str_pattern_bottom_reset);
                this.resetView.setVisibility(View.VISIBLE);
            }
            if(firstPattern==null){
                firstPattern = PatternUtils.patternToSha1String(cells);
                //第一次输入
                patternView.clearPattern();
                tipsView.setText(R.string.str_pattern_tips_reinput);
            }else {
                //第二次输入
                String secondPattern = PatternUtils.patternToSha1String(cells);
                // On a mismatch firstPattern is kept, so the next drawing is compared against the
                // same first entry until it matches or reset clears it.
                if(secondPattern.equals(firstPattern)){
                    PatternLockUtils.savePatternString(secondPattern, this.getApplicationContext(), this.userTag);
                    Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.str_pattern_set_success), Toast.LENGTH_SHORT).show();
                    // Result extras are added to the launching intent, so the returned data also
                    // carries the original mode and userTag extras.
                    Intent intent = this.getIntent();
                    if(intent==null){
                        intent = new Intent();
                    }
                    intent.putExtra("KEY_INTENT_RESULT_DATA_PATTERN",1);
                    this.setResult(Activity.RESULT_OK,intent);
                    finish();
                }else {
                    patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                    tipsView.setText(R.string.str_pattern_tips_pattern_mismatch);
                }
            }
        }else if(mode==1){
            //校验密码
            boolean isrighted = PatternLockUtils.verifyPattern(cells,this.getApplicationContext(),this.userTag);
            if(isrighted){
                Intent intent = this.getIntent();
                if(intent==null){
                    intent = new Intent();
                }
                intent.putExtra("KEY_INTENT_RESULT_DATA_PATTERN",2);
                this.setResult(Activity.RESULT_OK,intent);
                finish();
            }else {
                //判断是否已经为最大试错次数
                if(remainingAttempts<=0){
                    // This is reached only after four wrong drawings have brought the counter to
                    // zero, so it is the fifth failure.
                    Intent intent = this.getIntent();
                    if(intent==null){
                        intent = new Intent();
                    }
                    intent.putExtra("KEY_INTENT_RESULT_DATA_PATTERN",3);
                    this.setResult(Activity.RESULT_OK,intent);
                    finish();
                }else {
                    // The prefix string is followed directly by the count, which shows the tries
                    // left before this one is subtracted.
                    String errorTip = String.format("%s%d", this.getResources().getString(R.string.str_pattern_tips_pattern_error), remainingAttempts);
                    tipsView.setText(errorTip);
                    patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                    remainingAttempts --;
                }

            }
        }else {
            // changing password
            if(!oldVerified){
                // verify old pattern first
                boolean isrighted = PatternLockUtils.verifyPattern(cells,this.getApplicationContext(), this.userTag);
                // A match clears the grid for the new pattern; remainingAttempts is not read again
                // once oldVerified is true.
                if(isrighted){
                    oldVerified = true;
                    patternView.clearPattern();
                    tipsView.setText(R.string.str_pattern_tips_input);
                }else {
                    //判断是否已经为最大试错次数
                    if(remainingAttempts<=0){
                        Intent intent = this.getIntent();
                        if(intent==null){
                            intent = new Intent();
                        }
                        // This code differs from 3 so callers can tell a failed change from a
                        // failed verification.
                        intent.putExtra("KEY_INTENT_RESULT_DATA_PATTERN", 4);
                        this.setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else {
                        String errorTip = String.format("%s%d", this.getResources().getString(R.string.str_pattern_tips_pattern_error), remainingAttempts);
                        tipsView.setText(errorTip);
                        patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                        remainingAttempts --;
                    }
                }
            }else {
                // verify old pattern success now
                if(this.resetView.getVisibility()!= View.VISIBLE){
                    this.resetView.setText(R.string.str_pattern_bottom_reset);
                    this.resetView.setVisibility(View.VISIBLE);
                }
                // From here the flow matches mode 0 and differs only in finishing with result 5.
                if(firstPattern==null){
                    firstPattern = PatternUtils.patternToSha1String(cells);
                    //第一次输入
                    patternView.clearPattern();
                    tipsView.setText(R.string.str_pattern_tips_reinput);
                }else {
                    //第二次输入
                    String secondPattern = PatternUtils.patternToSha1String(cells);
                    if(secondPattern.equals(firstPattern)){
                        PatternLockUtils.savePatternString(secondPattern, this.getApplicationContext(), this.userTag);
                        Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.str_pattern_set_success), Toast.LENGTH_SHORT).show();
                        Intent intent = this.getIntent();
                        if(intent==null){
                            intent = new Intent();
                        }
                        intent.putExtra("KEY_INTENT_RESULT_DATA_PATTERN",5);
                        this.setResult(Activity.RESULT_OK,intent);
                        finish();
                    }else {
                        patternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                        tipsView.setText(R.string.str_pattern_tips_pattern_mismatch);
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Modes 0 and 2 discard only the pending first entry and restore the mode's starting tips;
        // in mode 2 oldVerified stays true, so the old pattern need not be drawn again.
        if(v.getId() == R.id.tv_pattern_forget_other_reset){
            if(mode==0){
                patternView.clearPattern();
                firstPattern = null;
                this.updateTips();
            }else if(mode==2){
                patternView.clearPattern();
                firstPattern = null;
                this.updateTips();
            }else {
                Intent intent = this.getIntent();
                if(intent==null){
                    intent = new Intent();
                }
                // In verify mode, and in any mode besides 0 and 2, the screen closes with result 6
                // for the caller to handle.
                intent.putExtra("KEY_INTENT_RESULT_DATA_PATTERN",6);
                this.setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }
    }
}
