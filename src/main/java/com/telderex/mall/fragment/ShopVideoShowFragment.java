/*
 * Hosts two BrandSelectFragment children behind a radio group, switching one shared container
 * between them, with a scan button and the user's avatar on top. The view is inflated once and
 * cached; posted runnables size the scan button and offset the avatar once layout has run, and
 * onResume reloads the avatar each time. The scan button starts the scanner after a login check,
 * and onActivityResult either opens brand selection or hands the result to the shared scan
 * handler.
 */
package com.telderex.mall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.brand.activity.BrandSelectActivity;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.util.QrScanResultHandler;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.view.RoundAngleImageView;

public class ShopVideoShowFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    /**
     * Package-private so the posted runnables in this package can read the laid-out views.
     */
    RadioGroup radioGroup;
    Button scanButton;
    RoundAngleImageView avatarImage;
    private RadioButton brandRadio;
    private RadioButton mallRadio;
    /**
     * Created once, with the flag true for the brand tab and false for the mall tab, then reused
     * on every tab switch.
     */
    private BrandSelectFragment brandFragment;
    private BrandSelectFragment mallFragment;

    private View rootView;

    public static ShopVideoShowFragment newInstance(){
        ShopVideoShowFragment fragment = new ShopVideoShowFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call builds the children and the view; later calls return the cached view,
        // detaching it from container because a View that already has a parent cannot be added
        // again.
        if(rootView == null){
            brandFragment = BrandSelectFragment.newInstance(true);
            mallFragment = BrandSelectFragment.newInstance(false);
            initViews(inflater, container, savedInstanceState);
        }else{
            container.removeView(rootView);
        }
        return rootView;
    }

    private void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.activity_shop_videoshow, container, false);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup_main);
        // The listener is set before check() below so the initial selection puts the mall child in
        // place; both radio buttons are looked up before that call because the listener reads
        // them.
        radioGroup.setOnCheckedChangeListener(this);
        mallRadio = (RadioButton) rootView.findViewById(R.id.rabtn_shop_videoshow_mall);
        scanButton = (Button) rootView.findViewById(R.id.btn_shop_videoshow_scan);
        brandRadio = (RadioButton) rootView.findViewById(R.id.rabtn_shop_videoshow_brand);
        radioGroup.check(R.id.rabtn_shop_videoshow_mall);

        radioGroup.post(new ScanButtonSizeRunnable(this));

        avatarImage = (RoundAngleImageView) rootView.findViewById(R.id.civ_shop_videoshow_avatar);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            avatarImage.post(new AvatarMarginRunnable(this));

        }
    }

    @Override
    public void onResume() {
        // Runs on every resume so an avatar changed elsewhere is shown; a failed load falls back
        // to the default image.
        LiuLianUserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if(userInfo != null) {
            Glide.with(getActivity())
                    .load(userInfo.getPortrait())
                    .error(R.drawable.ic_common_default_avatar)
                    .into(avatarImage);
        }else {
            avatarImage.setImageResource(R.drawable.ic_common_default_avatar);
        }
        super.onResume();
    }

    private void startShopLoad() {
        ShopLoadTask shopLoadTask = new ShopLoadTask(this,null);
        shopLoadTask.refresh();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rabtn_shop_videoshow_mall:
                if (mallRadio.isChecked())
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_shop_videoshow_mainfragment,mallFragment).commit();
                break;
            case R.id.rabtn_shop_videoshow_brand:
                if (brandRadio.isChecked())
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_shop_videoshow_mainfragment, brandFragment).commit();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_shop_videoshow_scan:
                TokenManager.getInstance().ensureLoggedIn(getActivity(),new QrScanRunnable(this),false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches QrScanRunnable; only a successful result with the customBtn extra
        // set opens brand selection, and every other result goes to QrScanResultHandler.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data.getBooleanExtra("customBtn", false)){
            Intent intent = new Intent(getActivity(),BrandSelectActivity.class);
            intent.putExtra("INTENT_EXTRA_SELECT_FOR_MANUALPAY", true);
            getActivity().startActivity(intent);
        }else{
            QrScanResultHandler.handleScanResult(getActivity(), requestCode, resultCode, data, null);
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

}
