/*
 * Builds the top status banner of an order: an icon and coloured text for the order or refund
 * status, the price, and the bonus score earned. bindTradeInfo picks the icon and colours from the
 * numeric status, and refund mode uses a different set of statuses and labels. setIsRefund rebinds
 * at once. bindTradeInfo makes the icon visible again, so a later bind can undo part of what
 * setBonueVisible hid.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mallapp.R;

public class OrderInfoTopStatusLayout extends LinearLayout {
    private View rootView;

    private ImageView statusIcon;
    private TextView statusText;
    private TextView priceText;
    private TextView bonusText;

    /**
     * Kept so setIsRefund can rebind with the same data.
     */
    private LiuLianTradeInfo tradeInfo;

    private boolean isRefund;

    private boolean bonusVisible = true;

    public OrderInfoTopStatusLayout(Context context) {
        this(context,null);
    }
    public OrderInfoTopStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        bindTradeInfo(null);
    }


    private void initViews(){

        rootView =inflate(getContext(), R.layout.view_common_orderinfo_topstatus,this);
        statusIcon=(ImageView)rootView.findViewById(R.id.iv_common_tradeinfo_topstatus_statusicon);
        statusText=(TextView)rootView.findViewById(R.id.tv_common_tradeinfo_topstatus_statustext);
        priceText=(TextView)rootView.findViewById(R.id.tv_common_tradeinfo_topstatus_price);
        bonusText=(TextView)rootView.findViewById(R.id.tv_common_tradeinfo_topstatus_bonus);
    }

    /**
     * Hides or shows the icon, status text and bonus text together. Because bindTradeInfo sets the
     * icon VISIBLE again, call this after binding if the icon must stay hidden.
     */
    public void setBonueVisible(boolean isVisible){
        bonusVisible=isVisible;
        if(bonusVisible){
            statusIcon.setVisibility(VISIBLE);
            statusText.setVisibility(VISIBLE);
            bonusText.setVisibility(VISIBLE);
        }else{
            statusIcon.setVisibility(GONE);
            statusText.setVisibility(GONE);
            bonusText.setVisibility(GONE);
        }
    }
    /**
     * Passing null hides the banner; the constructor does so, so it starts hidden.
     */
    public void bindTradeInfo(LiuLianTradeInfo info){
        tradeInfo = info;
        if(info==null){
            setVisibility(View.GONE);
        }else{
            setVisibility(View.VISIBLE);
            statusIcon.setVisibility(VISIBLE);

            //默认显示支付状态
            if(isRefund){
                // In refund mode only status 3 or 6 counts as a finished refund (green check).
                // Every other status shows "等待退款" in gray with no icon.
                if(tradeInfo != null && (tradeInfo.getStatus() == 3 || tradeInfo.getStatus() == 6)){
                    statusText.setText("退款成功");

                    statusIcon.setBackgroundResource(R.drawable.selector_mainpage_circlebg_green);
                    statusIcon.setImageResource(R.drawable.ic_common_gou);
                    statusText.setTextColor(getResources().getColor(R.color.color_common_darkgreen));
                }else{
                    statusText.setText("等待退款");
                    statusIcon.setVisibility(GONE);
                    statusText.setTextColor(getResources().getColor(R.color.color_common_textgray));
                }
            }else {

                statusText.setText(info.getStatusString());
                // Statuses 1, 5 and 6 get the green check, and the label text comes from the trade
                // info. Status 0 hides the icon, and other statuses set the red cross drawables
                // and dark red text.
                if (info.getStatus() == 1 || info.getStatus() == 5 || info.getStatus()==6) {
                    statusIcon.setBackgroundResource(R.drawable.selector_mainpage_circlebg_green);
                    statusIcon.setImageResource(R.drawable.ic_common_gou);
                    statusText.setTextColor(getResources().getColor(R.color.color_common_darkgreen));
                } else {
                    if(info.getStatus()==0){
                        statusIcon.setVisibility(GONE);
                    }else {
                        statusIcon.setVisibility(View.GONE);
                        statusIcon.setBackgroundResource(R.drawable.selector_mainpage_circlebg_red);
                        statusIcon.setImageResource(R.drawable.ic_common_x);
                        statusText.setTextColor(getResources().getColor(R.color.color_common_darkred));
                    }
                }
            }
            // A paid order shows the server's final amount string. An unpaid one shows the raw
            // amount with two decimals, so 12.5 shows as ￥12.50.
            if(info.isPaySuccess()){
                priceText.setText(info.getFinalAmount());
            }else{
                priceText.setText(String.format("￥%.2f",info.getAmount()));
            }
            Spanned itemS = Html.fromHtml(String.format("获得积分:<font color=\"#000000\">%d</font>",info.getBonus()));
            bonusText.setText(itemS);

        }
    }


    public void setIsRefund(boolean isRefund) {
        this.isRefund = isRefund;
        bindTradeInfo(tradeInfo);
    }
}
