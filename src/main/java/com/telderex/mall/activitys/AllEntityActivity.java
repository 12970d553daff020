/*
 * Hosts a brand-selection fragment full screen, and lets the starting intent decide through one
 * boolean extra whether the user may leave. The flag is read in onCreate and again in onNewIntent,
 * and both the back key and the back button check it before finishing.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.fragment.SelectBrandFragment;
import com.telderex.mallapp.R;

public class AllEntityActivity extends BaseActivity {
    public static final String EXTRA_NEED_BACK = "INTENT_EXTRA_KEY_NEED_BACK";
    @Bind(R.id.ll_all_entity)
    FrameLayout mLlAllEntity;
    @Bind(R.id.ibtn_all_entity_back)
    ImageButton mIbtnAllEntityBack;


    SelectBrandFragment entityFragment;
    /**
     * Defaults to true, so an intent without the extra behaves like a normal screen.
     */
    boolean needBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_entity);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        actionBarIdView.setVisibility(View.GONE);
        needBack = getIntent().getBooleanExtra(EXTRA_NEED_BACK, true);

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if(needBack == false)
            mIbtnAllEntityBack.setVisibility(View.INVISIBLE);
        else
            mIbtnAllEntityBack.setVisibility(View.VISIBLE);

        entityFragment = SelectBrandFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_all_entity,entityFragment).commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            // A relaunch can flip the flag, and the back key and button then follow the newest
            // intent.
            needBack = intent.getBooleanExtra(EXTRA_NEED_BACK, true);
            if(!needBack)
                mIbtnAllEntityBack.setVisibility(View.INVISIBLE);
            else
                mIbtnAllEntityBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // With needBack false the back key is swallowed and the activity stays open.
        if(needBack)
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // When needBack is false, a tap on the back button falls through to the base class handler
        // instead of finishing.
        if( v.getId() == R.id.ibtn_all_entity_back && needBack){
            finish();
        }else
            super.onClick(v);
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }
}
