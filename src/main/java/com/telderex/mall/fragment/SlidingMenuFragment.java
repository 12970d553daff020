/*
 * Builds a side menu showing the signed-in user's nickname, phone and avatar, plus a list of
 * entries that open account screens. The inflated view is cached across onCreateView calls, and
 * onResume refreshes the user block from UserInfoManager each time. onClick routes each entry:
 * except for settings, an entry opens the login screen when TokenManager has no access token and
 * its own screen otherwise, and the car entry also checks for a stored car number. A posted
 * runnable offsets the avatar cell below the status bar.
 */
package com.telderex.mall.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.activitys.BillHistoryListActivity;
import com.telderex.mall.activitys.LoginByPhone;
import com.telderex.mall.activitys.MemberCardListActivity;
import com.telderex.mall.activitys.MyLiulianBillActivity;
import com.telderex.mall.activitys.MyQrCodeActivity;
import com.telderex.mall.activitys.SettingActivity;
import com.telderex.mall.activitys.UserInfoEditActivity;
import com.telderex.mall.activitys.coupon.MyCouponActivity;
import com.telderex.mall.activitys.crowdfunding.CrowdfundingHistoryActivity;
import com.telderex.mall.activitys.preferential.SelectAddressActivity;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.park.activitys.BindLicenseActivity;
import com.telderex.mall.park.activitys.ParkManagerActivity;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

public class SlidingMenuFragment extends Fragment implements View.OnClickListener {
    /**
     * Package-private so SlidingMenuTopMarginRunnable can adjust its top margin.
     */
    LinearLayout avatarCell;
    private RoundAngleImageView avatarImage;
    /**
     * nameText shows the nickname and uidText shows either the phone number or a login prompt,
     * both filled by showUserInfo.
     */
    private TextView nameText;
    private TextView uidText;
    /**
     * Each menu entry is a LinearLayout row with a matching ImageView icon, all looked up by id in
     * initViews.
     */
    private LinearLayout cardBagLayout;
    private LinearLayout carLayout;
    private LinearLayout liulianBillLayout;
    private LinearLayout myCouponLayout;
    private LinearLayout billHistoryLayout;
    private LinearLayout myAddressLayout;
    private LinearLayout qrCodeLayout;
    private LinearLayout settingLayout;
    private LinearLayout crowdfundingLayout;
    private ImageView cardBagIcon;
    private ImageView carIcon;
    private ImageView liulianBillIcon;
    private ImageView myCouponIcon;
    private ImageView billHistoryIcon;
    private ImageView myAddressIcon;
    private ImageView qrCodeIcon;
    private ImageView settingIcon;
    private ImageView crowdfundingIcon;

    /**
     * Inflated once and kept so the menu is not rebuilt when onCreateView runs again.
     */
    private View rootView;

    /**
     * Takes no arguments; the menu reads user data from UserInfoManager rather than from a bundle.
     */
    public static SlidingMenuFragment newInstance(){
        SlidingMenuFragment fragment = new SlidingMenuFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached view, first removing it from container because a View that
        // already has a parent cannot be added again.
        if(rootView == null){
            initViews(inflater, container, savedInstanceState);
        }else{
            container.removeView(rootView);
        }
        return rootView;
    }

    private void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflated with attachToRoot false, since the framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.view_slidingmenu, container, false);

        // Every view is looked up on rootView right after inflation; findViewById yields null for
        // any id absent from this layout.
        avatarCell = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_avatarcell);
        avatarImage = (RoundAngleImageView) rootView.findViewById(R.id.civ_slidemenu_avatar);
        nameText = (TextView) rootView.findViewById(R.id.tv_slidingmenu_uname);
        uidText = (TextView) rootView.findViewById(R.id.tv_slidingmenu_uid);
        cardBagLayout = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_mycardbag);
        cardBagIcon = (ImageView) rootView.findViewById(R.id.iv_slidemenu_mycardbag_icon);
        carLayout = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_car);
        carIcon = (ImageView) rootView.findViewById(R.id.iv_slidemenu_car_icon);
        liulianBillLayout = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_liulianbill);
        liulianBillIcon = (ImageView) rootView.findViewById(R.id.iv_slidemenu_liulianbill_icon);
        crowdfundingLayout = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_crowdfunding);
        crowdfundingIcon = (ImageView) rootView.findViewById(R.id.iv_slidemenu_crowdfunding_icon);
        myCouponLayout = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_mycoupon);
        myCouponIcon = (ImageView) rootView.findViewById(R.id.iv_slidemenu_mycoupon_icon);
        billHistoryLayout = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_mybillHistory);
        billHistoryIcon = (ImageView) rootView.findViewById(R.id.iv_slidemenu_mybillhistory_icon);
        qrCodeLayout = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_myqrcode);
        qrCodeIcon = (ImageView) rootView.findViewById(R.id.iv_slidemenu_myqrcode_icon);
        myAddressLayout = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_myAddress);
        myAddressIcon = (ImageView) rootView.findViewById(R.id.iv_slidemenu_myAddress_icon);
        settingLayout = (LinearLayout) rootView.findViewById(R.id.rl_slidemenu_setting);
        settingIcon = (ImageView) rootView.findViewById(R.id.iv_slidemenu_setting_icon);

        // The top-margin adjustment is posted rather than done inline so the runnable reads the
        // window's visible frame once the view is in place; below KitKat the cell keeps its layout
        // margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            rootView.post(new SlidingMenuTopMarginRunnable(this));
        }

    }

    /**
     * 尝试显示登录用户信息
     * 若已登录显示登录用户的昵称、手机号和头像。未登录显示默认头像
     */
    public void showUserInfo(LiuLianUserInfo userInfo){
        // A null userInfo is the signed-out case: the name row is collapsed with GONE rather than
        // cleared, and the phone line becomes a fixed login prompt.
        if(userInfo != null){
            nameText.setText(userInfo.getNickName());
            nameText.setVisibility(View.VISIBLE);
            uidText.setText(userInfo.getMobile());
            // Glide loads the portrait asynchronously into avatarImage and shows the default
            // avatar if the load fails.
            Glide.with(getActivity())
                    .load(userInfo.getPortrait())
                    .error(R.drawable.ic_common_default_avatar)
                    .into(avatarImage);
        }else{
            nameText.setVisibility(View.GONE);
            uidText.setText("点击登录");
            avatarImage.setImageResource(R.drawable.ic_common_default_avatar);
        }
    }

    /**
     * Dispatches on the clicked view's id, so it acts only for views that registered this fragment
     * as their listener; ids not listed fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        // Reused by most branches for the intent to start; the car and card bag branches build
        // theirs inline.
        Intent intent = null;
        switch (v.getId()){
            case R.id.rl_slidemenu_avatarcell:
                // Signed-out check shared by every entry but settings: a null access token sends
                // the user to LoginByPhone instead of the entry's screen.
                if (TokenManager.getInstance().getAccessToken() == null){
                    intent = new Intent(getActivity(), LoginByPhone.class);
                    getActivity().startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), UserInfoEditActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_slidemenu_myqrcode:
                if (TokenManager.getInstance().getAccessToken() == null){
                    intent = new Intent(getActivity(), LoginByPhone.class);
                    getActivity().startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), MyQrCodeActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_slidemenu_mycardbag:
                if (TokenManager.getInstance().getAccessToken() == null){
                    intent = new Intent(getActivity(), LoginByPhone.class);
                    // Opening login from here and starting the target through startActivity()
                    // are two different start paths; keep them consistent when adding entries.
                    getActivity().startActivity(intent);
                }else
                    startActivity(new Intent(getActivity(), MemberCardListActivity.class));
                break;
            case R.id.rl_slidemenu_mycoupon:
                if (TokenManager.getInstance().getAccessToken() == null){
                    intent = new Intent(getActivity(), LoginByPhone.class);
                    getActivity().startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), MyCouponActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_slidemenu_mybillHistory:
                if (TokenManager.getInstance().getAccessToken() == null){
                    intent = new Intent(getActivity(), LoginByPhone.class);
                    getActivity().startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), BillHistoryListActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            // Settings is the one entry that opens without a login check.
            case R.id.rl_slidemenu_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intent);
                break;
            // The car entry checks twice, first the token and then the cached user info; signed in
            // with a car number stored it opens the parking manager, and with no user info or an
            // empty car number it opens license binding.
            case R.id.rl_slidemenu_car:
                if (TokenManager.getInstance().getAccessToken() == null){
                    startActivity(new Intent(getActivity(), LoginByPhone.class));
                }else {
                    // The null check must come before getCarNo() so the car number is never read
                    // from a missing user info.
                    if (UserInfoManager.getInstance().getUserInfo() != null && !StringUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getCarNo())){
                        startActivity(new Intent(getActivity(), ParkManagerActivity.class));
                    }else {
                        startActivity(new Intent(getActivity(), BindLicenseActivity.class));
                    }
                }
                break;
            case R.id.rl_slidemenu_myAddress:
                if (TokenManager.getInstance().getAccessToken() == null){
                    intent = new Intent(getActivity(), LoginByPhone.class);
                    getActivity().startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), SelectAddressActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_slidemenu_liulianbill:
                if (TokenManager.getInstance().getAccessToken() == null){
                    intent = new Intent(getActivity(), LoginByPhone.class);
                    getActivity().startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), MyLiulianBillActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_slidemenu_crowdfunding:
                if (TokenManager.getInstance().getAccessToken() == null){
                    intent = new Intent(getActivity(), LoginByPhone.class);
                    getActivity().startActivity(intent);
                }else {
                    intent = new Intent(getActivity(), CrowdfundingHistoryActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Refreshes the user block on every resume so a login, logout or profile edit done in
        // another screen shows when the fragment resumes.
        showUserInfo(UserInfoManager.getInstance().getUserInfo());
        super.onResume();
    }
}
