/*
 * Shows a user's bill history, with radio buttons that swap one fragment container between score
 * and payment bill lists for the current entity. The three fragments are built once in onCreate
 * and reused. Each check change replaces the container's content with the matching instance, and
 * checking the pay button during setup makes the payment list the first one shown.
 */
package com.telderex.mall.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.fragment.ScoreBillFragment;
import com.telderex.mall.fragment.ScoreBillListFragment;
import com.telderex.mallapp.R;

public class BillHistoryListActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;// 帐单类型单选按钮组
    /* 帐单列表RadioButton */
    private RadioButton payRadio, scoreRadio;
    private FrameLayout fragmentContainer;

    private ScoreBillFragment scoreFragment;// 积分帐单
    private ScoreBillListFragment payFragment;// 消费帐单
    private ScoreBillListFragment waitingPayFragment;// 待支付帐单

    /* 返回键 */
    private ImageButton backButton2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the layout so they exist when the first check change fires inside
        // stopLocation. All three are keyed by entityId from the base activity, and the two list
        // fragments differ only in the boolean passed, false for payment and true for waiting
        // payment.
        scoreFragment = ScoreBillFragment.newInstance(entityId);
        payFragment = ScoreBillListFragment.newInstance(entityId, false);
        waitingPayFragment = ScoreBillListFragment.newInstance(entityId, true);

        setContentView(R.layout.activity_billhistory_list);
        actionBarIdView.setVisibility(View.GONE);
        // Must run after setContentView, because it looks up views in this layout.
        stopLocation();

    }

    private void stopLocation() {
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup_billhistory_list);
        payRadio = (RadioButton) findViewById(R.id.rbtn_billhistory_list_pay);
        scoreRadio = (RadioButton) findViewById(R.id.rbtn_billhistory_list_score);
        fragmentContainer = (FrameLayout) findViewById(R.id.fr_billhistory_listfragment);

        radioGroup.setOnCheckedChangeListener(this);
        // Checking a button in code triggers onCheckedChanged, so the payment list is committed to
        // the container right away.
        radioGroup.check(R.id.rbtn_billhistory_list_pay);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回链接
            case R.id.id_common_actionbar_back:
                finish();
                break;

            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The ids are tested one by one, so a checked id that matches none of the three leaves the
        // current fragment in place. Because the same instances are reused, switching back shows
        // the fragment object created in onCreate.
        if (checkedId == R.id.rbtn_billhistory_list_score) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fr_billhistory_listfragment ,scoreFragment).commit();
        }
        if (checkedId == R.id.rbtn_billhistory_list_pay) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fr_billhistory_listfragment ,payFragment).commit();
        }

        if (checkedId == R.id.rbtn_billhistory_list_waitting_pay) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fr_billhistory_listfragment ,waitingPayFragment).commit();
        }
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

}
