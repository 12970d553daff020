/*
 * Runs the manual payment page, where the user picks a brand, a shop and, if the shop uses desks,
 * a desk, then enters an amount and taps one of the shop's payment methods. It starts from the
 * intent in one of three ways: from a scanned shop id (and optional desk id), from the inherited
 * entityId brand id, or by opening the brand picker for a result. The request objects built in
 * getLooper all receive this activity, and the lists they load are kept in shopsByBrand and
 * desksByShop, keyed by brand id and shop id strings. onClick sends a list request only when that
 * key has no cached list, and otherwise opens the matching popup. getScrollListener rebuilds the
 * header, the selector buttons and the payment buttons from the current brand, shop and desk
 * fields. A local broadcast receiver is registered for the WeChat pay result for the lifetime of
 * the activity.
 */
package com.telderex.mall.brand.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.brand.BrandCache;
import com.telderex.mall.brand.view.DeskSelectPopup;
import com.telderex.mall.brand.view.ShopSelectPopup;
import com.telderex.mall.domain.BrandShop;
import com.telderex.mall.domain.Desk;
import com.telderex.mall.domain.DeskGroup;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.domain.PayOrderInfo;
import com.telderex.mall.request.BrandShopListRequest;
import com.telderex.mall.request.ShopDeskListRequest;
import com.telderex.mall.api.brand.MallIndexDetailRequest;
import com.telderex.mall.net.request.home.MallHomeRequest;
import com.telderex.mall.net.request.trade.pay.ManualAliPayRequest;
import com.telderex.mall.net.request.trade.pay.ManualWxPayRequest;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 手动支付页面
 * 可通过扫描带门店id的二维码进入 也可通过选择品牌进入
 */
public class BrandManualPayActivity extends BaseActivity {

    /**
     *  品牌名称
     */
    private TextView brandName;
    /**
     * 品牌的背景图片
     */
    ImageView brandImage;
    /**
     * 品牌的logo
     */
    private RoundAngleImageView brandLogo;

    /**
     * 选择门店的按钮的功能层
     */
    private FrameLayout shopSelectLayout;

    /**
     * 选择门店
     */
    Button shopSelectButton;

    /**
     * 加载门店列表中的显示状态
     */
    ProgressBar shopSelectProgress;

    /**
     * 选择桌台的按钮的功能层
     */
    private FrameLayout deskSelectLayout;

    /**
     * 选择桌台的按钮
     */
    Button deskSelectButton;

    /**
     * 加载桌台列表中的状态显示
     */
    ProgressBar deskSelectProgress;

    /**
     * 输入金额的所在的区域
     */
    private LinearLayout inputLayout;

    /**
     * 输入框
     */
    EditText inputEdit;

    /**
     * 支付方式块的容器
     */
    private LinearLayout payButtonParent;

    /**
     * 门店与桌台选择按钮的父布局
     */
    private LinearLayout selectParent;

    /**
     *  父布局中的提示文字 不支持任何一种支付方式
     */
    private TextView notSupportText;

    /**
     * 用户输入的实付金额
     */
    BigDecimal amount;

    /**
     * 微信的api
     */
    IWXAPI wxApi;

    /**
     * 用于同时管理APP内的局部广播的服务管理器
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * 支付结果回调接收器
     */
    private BroadcastReceiver payResultReceiver;

    /**
     * 桌台选择窗口
     */
    DeskSelectPopup deskPopupView;

    /**
     * 传入的销售二维码上的店铺的唯一标识符
     */
    String shopId;

    /**
     * 传入的销售二维码上的桌台的唯一标识符
     */
    String deskId;

    /**
     * 当前选中的品牌
     */
    NewEntity brand;

    /**
     * 当前选中的门店 有可能为空
     */
    BrandShop shop;

    /**
     * 选中的桌台信息
     */
    Desk desk;

    /**
     * 服务端返回的支付订单
     */
    PayOrderInfo payOrderInfo;

    /**
     * 各个品牌的门店列表散列表
     */
    HashMap<String,ArrayList<BrandShop>> shopsByBrand = new HashMap<>();

    /**
     * 各个门店的桌台列表的散列表
     */
    HashMap<String,ArrayList<DeskGroup>> desksByShop = new HashMap<>();

    /**
     * 服务端搜索请求结果 主要用于通过shopId刷新Activity
     */
    private MallIndexDetailRequest shopDetailLoader;

    /**
     * 服务端品牌搜索的返回结果 主要用于得到品牌的详细信息
     */
    private MallHomeRequest brandDetailLoader;

    /**
     * 通过品牌获取门店列表
     */
    BrandShopListRequest shopListLoader;

    /**
     * 通过品牌id和门店id获取桌台列表
     */
    private ShopDeskListRequest deskLoader;

    /**
     * 发起微信支付请求
     */
    ManualWxPayRequest brandLoader;
    /**
     * 发起支付宝支付的请求
     */
    ManualAliPayRequest payLoader;

    /**
     * 弹出的选择窗口
     */
    PopupWindow popupWindow;

    /**
     * With no brand id the page stays open and asks for a brand first (openBrandSelect).
     */
    @Override
    protected boolean shouldFinishOnError() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids come from a scanned code and are null when the page was opened from a brand;
        // shopId being non-null later selects the scan path in onCreate, reload and the desk
        // button label.
        if (this.getIntent()!=null){
            //获取跳转过来的的参数信息
            //获取到二维码上的uuid信息
            shopId = this.getIntent().getStringExtra("SCAN_RESULT_SHOP_ID");
            deskId = this.getIntent().getStringExtra("SCAN_RESULT_DESK_ID");
        }
        //初始化微信api
        wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(),"YOUR_WX_APP_ID");
        // The layout must be set before stopLocation, because every findViewById there would
        // otherwise return null.
        setContentView(R.layout.activity_brand_manualpay);
        //stopLocation里面是各个控件相对定义在xml中的ID
        stopLocation();
        //getLooper中初始化各个请求及输入监听
        getLooper();
        //注册一个广播接收
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // This registration is paired with unregisterReceiver in onDestroy; the receiver only
        // hears broadcasts sent through LocalBroadcastManager with this exact action string.
        payResultReceiver = new BrandManualPayResultReceiver(this);
        localBroadcastManager.registerReceiver(payResultReceiver,new IntentFilter("WXPayResultBroadIntentAction"));

        // A scanned shop id takes priority over any brand id passed in, so a scan always loads by
        // shop even when entityId is also set.
        if (shopId!=null){
            //从二维码获取到ShopId
            setRightText(null);
            loadShopById();
        }else {
            //从上一个界面获取品牌
            if (StringUtils.isEmpty(entityId)){
                //没有entityId 打开一个品牌选择的窗口
                openBrandSelect();
            }else{
                // entityId is not declared in this class; it is the brand id field inherited from
                // BaseActivity.
                loadBrand(entityId);
            }
        }
    }

    private void stopLocation() {
        // 获取控件ID的操作都在这里
        brandImage = (ImageView) findViewById(R.id.iv_brand_manualpay_brandimg);
        brandLogo = (RoundAngleImageView) findViewById(R.id.riv_brand_manualpay_brandlogo);
        brandName = (TextView) findViewById(R.id.tv_brand_manualpay_brandname);

        shopSelectLayout = (FrameLayout) findViewById(R.id.ll_brand_manualpay_shopselect);
        shopSelectButton = (Button) findViewById(R.id.btn_brand_manualpay_shopselect);
        shopSelectProgress = (ProgressBar) findViewById(R.id.progress_brand_manualpay_shopselect);

        deskSelectLayout = (FrameLayout) findViewById(R.id.ll_brand_manualpay_deskselect);
        deskSelectButton = (Button) findViewById(R.id.btn_brand_manualpay_deskselect);
        deskSelectProgress = (ProgressBar) findViewById(R.id.progress_brand_manualpay_deskselect);

        inputLayout = (LinearLayout) findViewById(R.id.ll_brand_manualpay_inputfragment);
        inputEdit = (EditText) findViewById(R.id.edit_brand_manualpay_input);
        payButtonParent = (LinearLayout) findViewById(R.id.ll_brand_manualpay_btnparent);

        // brandLogoFrame is declared at the end of the class, after the methods.
        brandLogoFrame = (FrameLayout) findViewById(R.id.fr_item_selectbrand_logo);
        selectParent = (LinearLayout) findViewById(R.id.ll_brand_manualpay_selectparent);
        notSupportText = (TextView) findViewById(R.id.tv_brand_maualpay_notsupport);
    }

    /**
     * 初始化当前Activity中的异步请求及金额输入监听
     */
    private void getLooper() {

        /**
         * 获取当前选中的门店桌台列表
         */
        deskLoader = new BrandManualPayDeskListCallback(this,this);
        /**
         * 获取当前选中品牌的门店列表
         */
        shopListLoader = new BrandManualPayShopListCallback(this,this);
        // 微信支付
        brandLoader = new BrandManualPayWxCallback(this,this);
        // 支付宝支付
        payLoader = new BrandManualPayAlipayCallback(this,this);

        // shopDetailLoader is later given the scanned shop id (loadShopById), and
        // brandDetailLoader a brand id (loadBrand); they are separate objects, so both lookups can
        // be cancelled independently in onDestroy.
        shopDetailLoader = new BrandInfoCallback(this,this);
        brandDetailLoader = new EntityDetailCallback(this,this);

        // This relies on stopLocation having run first, since inputEdit is only looked up there;
        // calling getLooper earlier would fail on a null field.
        inputEdit.addTextChangedListener(new PriceInputWatcher(this));

    }

    /**
     * 根据当前的品牌、门店和桌台刷新界面
     * 包括品牌信息、选择按钮的文字和支付方式布局
     */
    final void getScrollListener(){
        // Nothing is drawn until a brand is known, so the shop, desk and payment areas keep their
        // layout defaults while the brand is still loading.
        if (brand==null){
            //未获取到品牌 不更新界面
            return;
        }
        //加载品牌背景图片
        Glide.with(this).load(brand.getPic()).asBitmap().into(new BrandManualPayImageTarget(this));
        Glide.with(this).load(brand.getLogo()).into(brandLogo);
        brandName.setText(brand.getName());
        // Color.parseColor accepts forms such as "#FF0000" and throws for anything it cannot
        // parse, for example "FF0000" without the hash; both that case and an empty colour fall
        // back to the common white text colour.
        if (!StringUtils.isEmpty(brand.getColour())){
            try{
                int color = Color.parseColor(brand.getColour());
                brandName.setTextColor(color);
            }catch (Exception e){
                brandName.setTextColor(getResources().getColor(R.color.color_common_textwhite));
            }
        }else{
            brandName.setTextColor(getResources().getColor(R.color.color_common_textwhite));
        }

        // A deskState of 1 means the shop uses desks: the desk button is shown and the shop button
        // drops to weight 1 to share the row; otherwise, and when no shop is chosen, the desk
        // button is gone and the shop button takes weight 2.
        if (shop!=null){
            shopSelectButton.setText(shop.getShopName()+"");
            if (shop.getDeskState()==1){
                deskSelectLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)shopSelectLayout.getLayoutParams();
                params.weight = 1;
                shopSelectLayout.setLayoutParams(params);
            }else {
                deskSelectLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)shopSelectLayout.getLayoutParams();
                params.weight = 2;
                shopSelectLayout.setLayoutParams(params);
            }
        }else{
            shopSelectButton.setText(getText(R.string.str_telderex_manualpay_selectshop));
            deskSelectLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)shopSelectLayout.getLayoutParams();
            params.weight = 2;
            shopSelectLayout.setLayoutParams(params);
        }

        if (desk!=null){
            deskSelectButton.setText(desk.getName()+"");
        }else {
            // Before the desk list is loaded, a scanned desk id is shown raw after the prefix,
            // e.g. deskId "A12" gives "桌号:A12".
            if (deskId!=null){
                deskSelectButton.setText("桌号:"+deskId);
            }else {
                deskSelectButton.setText(getText(R.string.str_telderex_manualpay_selectdesk));
            }
        }

        // Clearing first lets this method be called again after each selection change without
        // duplicating payment buttons.
        payButtonParent.removeAllViews();
        boolean canShowPayMethod = false;

        if (shop!=null){
            // With no shop, or a shop with an empty pay type list, canShowPayMethod stays false,
            // so the not-supported text is shown and the amount input is hidden; INVISIBLE keeps
            // the input's space in the layout.
            canShowPayMethod = shop.getSupport_pay_type().size()>0;
            for (int i=0; i<shop.getSupport_pay_type().size();i++) {
                LinearLayout payButton = createPayButton(shop.getSupport_pay_type().get(i),shop.getSupport_pay_type().size());
                payButtonParent.addView(payButton);

                // Dividers go only between buttons, so n pay types give n buttons and n-1
                // dividers, e.g. two types give button, divider, button.
                if (i!=shop.getSupport_pay_type().size()-1){
                    View view = new View(this);
                    view.setBackgroundColor(getResources().getColor(R.color.color_common_textwhite));
                    // Density times one converts 1dp to pixels, so the divider is one
                    // density-independent pixel wide at any screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(ScreenUtil.getDensity(this.getApplicationContext())*1), ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.topMargin = layoutParams.bottomMargin = (int)getResources().getDimension(R.dimen.dim_ailiulian_common_margin_half);
                    payButtonParent.addView(view,layoutParams);
                }
            }
        }

        if (canShowPayMethod){
            notSupportText.setVisibility(View.INVISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
        }else{
            notSupportText.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Any pay type other than "weixin" or "alipay" still gets a button and click listener, but
     * keeps the icon and text from the inflated layout.
     */
    private LinearLayout createPayButton(String payType,int payTypeCount) {
        LinearLayout payButton = (LinearLayout)getLayoutInflater().inflate(R.layout.item_brand_manualpay_paybtn,payButtonParent,false);
        ImageView payIcon = (ImageView)payButton.findViewById(R.id.iv_item_brand_manualpay_btnicon);
        TextView payText = (TextView)payButton.findViewById(R.id.tv_item_brand_manualpay_btntext);
        if (payType.equals("weixin")){
            payIcon.setImageResource(R.drawable.ic_shop_pay_wx);
            payText.setText("微信支付");
        }
        if (payType.equals("alipay")){
            payIcon.setImageResource(R.drawable.ic_shop_pay_alipay);
            payText.setText("支付宝支付");
        }

        LinearLayout.LayoutParams params  = (LinearLayout.LayoutParams)payButton.getLayoutParams();
        // This branch only covers inflation returning no layout params; the width is overwritten
        // on the next assignment in either case.
        if (params==null){
            params = new LinearLayout.LayoutParams((int)(ScreenUtil.getScreenWidth(this.getApplicationContext())/(payTypeCount*1f)- (payTypeCount-1)*1), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Each button gets an equal share of the screen width less one pixel per divider, e.g. a
        // 1080 px screen with two pay types gives 1080 / 2 - 1 = 539 px.
        params.width = (int)(ScreenUtil.getScreenWidth(this.getApplicationContext())/(payTypeCount*1f)- (payTypeCount-1)*1);
        payButton.setLayoutParams(params);
        payButton.setOnClickListener(new BrandManualPayClickListener(this,payType));
        return payButton;
    }

    /**
     * 跳转到品牌切换
     */
    private void openBrandSelect(){
        // Request code 10 is the one handled in onActivityResult, and the boolean extra makes
        // BrandSelectActivity set a result and finish rather than open the brand main page.
        Intent i= new Intent(this,BrandSelectActivity.class);
        i.putExtra("SELECT_BRAND_FORRESULT",true);
        startActivityForResult(i, 10);
    }

    /**
     * 根据shopId刷新
     */
    private void loadShopById(){
        shopDetailLoader.setEntityId(shopId).refresh();
    }

    /**
     * 根据品牌Id刷新
     * @param brandId 品牌id
     */
    private void loadBrand(String brandId){
        // Switching to a different brand clears the chosen shop and desk and resets both button
        // labels, since they belonged to the old brand; the compare is case-insensitive against
        // the id as a string, so with brand 7 loaded, loadBrand("8") clears and loadBrand("7")
        // keeps the selection. With no brand yet nothing is cleared.
        if (brand!=null && !brandId.equalsIgnoreCase(brand.getId()+"")){
            shopSelectButton.setText(getText(R.string.str_telderex_manualpay_selectshop));
            deskSelectButton.setText(getString(R.string.str_telderex_manualpay_selectdesk));
            desk = null;
            shop = null;
        }

        brandDetailLoader.setEntityId(brandId).refresh();
    }

    /**
     * 切换门店
     */
    final void showShopPopup() {
        //在展示Popup之前 确保键盘是关闭状态
        if (getCurrentFocus()!=null  && getCurrentFocus().getWindowToken()!=null){
            // Hiding the keyboard first keeps it from covering the full-screen popup.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        ShopSelectPopup shopSelectPopup = new ShopSelectPopup(this);
        shopSelectPopup.setCallback(new BrandManualPayShopCallback(this));
        // Callers must ensure brand is non-null; onClick checks this. The popup is built from the
        // current brand's cached shop list with the current shop passed in as the existing
        // selection.
        popupWindow = new PopupWindow(shopSelectPopup.getPopupView(shopsByBrand.get(brand.getId()+""),shop), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        // A background drawable is set so that outside touches can dismiss the window; on older
        // platform versions setOutsideTouchable has no effect without one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(shopSelectButton);
    }

    final void showDeskPopup(){
        //在展示Popup之前 首先需要将键盘防止到关闭的状态
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()){
            inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The desk popup view is created once and reused on later openings, while a new
        // PopupWindow wraps it each time.
        if (deskPopupView==null){
            deskPopupView = new DeskSelectPopup(this);
        }
        // Requires shop to be non-null, which onClick checks, and reads the desk groups cached
        // under that shop's id.
        popupWindow = new PopupWindow(deskPopupView.getPopupView(desk,desksByShop.get(shop.getShopId()+""),new BrandManualPayDeskCallback(this)), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(deskSelectButton);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The shop selector does nothing when a desk came from a scan, which keeps the scanned
        // shop fixed, or while the brand is still loading.
        if (vId==R.id.ll_brand_manualpay_shopselect){
            if (deskId!=null){
                //扫码带有桌台时 不允许切换门店
                return;
            }
            if (brand==null){
                //品牌尚未加载完成 暂不处理
                return;
            }
            // On a cache miss only the list request is sent; the popup opens directly from this
            // tap only when the list is already cached.
            if (shopsByBrand.get(brand.getId()+"")==null){
                //该品牌未加载缓存了该门店列表 刷新
                shopListLoader.setBrandIdAndNearby(brand.getId()+"",true).refresh();
            }else {
                //已经加载缓存了该门店列表 显示列表
                showShopPopup();
            }
        }
        if (vId == R.id.ll_brand_manualpay_deskselect){
            // The desk button is visible before the brand and shop have loaded; a tap then does
            // nothing.
            if (shop==null){
                //门店尚未加载完成 暂不处理
                return;
            }
            // The desk list request is keyed by the shop id plus the inherited entityId brand id;
            // the cached list is stored under the shop id only.
            if (desksByShop.get(shop.getShopId()+"")==null){
                //店铺未加载缓存桌台列表 刷新
                deskLoader.setShopDeskParams(shop.getShopId()+"",entityId,true).refresh();
            }else{
                showDeskPopup();
            }
        }
        // The base class still receives every click, including those returned early from neither
        // branch.
        super.onClick(v);
    }

    /**
     * Does the same as openBrandSelect, using the same request code 10 and result extra.
     */
    @Override
    public void onRightBtnClicked(View v) {
        //打开品牌选择页
        Intent i = new Intent(BrandManualPayActivity.this,BrandSelectActivity.class);
        i.putExtra("SELECT_BRAND_FORRESULT",true);
        startActivityForResult(i,10);
    }

    @Override
    public int getRightTextColor() {
        return getResources().getColor(R.color.color_common_textgray);
    }

    @Override
    public String getActionBarTitle() {
        return "手动支付";
    }

    @Override
    public String getRightText() {
        return "选择品牌";
    }

    @Override
    public void reload() {
        // Reload repeats whichever start path applies: by scanned shop id if one is present,
        // otherwise by the inherited entityId.
        if (!StringUtils.isEmpty(shopId)){
            loadShopById();
        }else{
            loadBrand(entityId+"");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in onCreate, and each of the six requests created
        // in getLooper is cancelled here.
        localBroadcastManager.unregisterReceiver(payResultReceiver);
        deskLoader.cancel();
        shopListLoader.cancel();
        payLoader.cancel();
        brandLoader.cancel();
        shopDetailLoader.cancel();
        brandDetailLoader.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 9 closes the page and skips the base class handling.
        if (requestCode == 9){
            //请求重新扫码
            finish();
        }else {
            // The picker stores its choice in BrandCache before returning, so the cached id
            // decides what loads here; resultCode is not checked. An empty id reopens the picker,
            // so the page keeps asking until a brand is chosen.
            if (requestCode == 10){
                //选择一个品牌后 重新加载对应的支付列表
                if (StringUtils.isEmpty(BrandCache.getInstance().getSelectedBrandId())){
                    //未选择品牌 重新打开选择页
                    openBrandSelect();
                }else{
                    // entityId is updated right after so later reload calls and desk list requests
                    // use the newly chosen brand.
                    loadBrand(BrandCache.getInstance().getSelectedBrandId()+"");
                    //此处应该重新赋值
                    entityId = BrandCache.getInstance().getSelectedBrandId();
                }
            }
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    private FrameLayout brandLogoFrame;
}
