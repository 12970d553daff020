/*
 * Supplies rows for a list widget from a list of crowdfunding periods, choosing which parts of one
 * shared item layout appear according to a listType fixed at construction. setData swaps the list
 * and asks the widget to redraw. getView reuses rows through ViewHolder tags, fills the image,
 * name, period and count texts for every row, then runs one branch for listType 1, 2 or 3 to set
 * visibilities and labels. Because rows are recycled, a branch that leaves a view untouched keeps
 * whatever the previous row set. In listType 3 the status view can receive the period as its tag
 * plus a click listener built around this adapter.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.LogUtil;

import java.util.ArrayList;

public class CrowdfundingHistoryListAdapter extends BaseAdapter {

	/**
	 * Stays null until setData is called; getCount treats null as an empty list.
	 */
	private ArrayList<CrowdfundingPeriod> periods;
	Activity activity;
	private int listType;

	/**
	 * The activity is kept so Glide can tie image loads to its lifecycle; listType picks the
	 * branch used in getView.
	 */
	public CrowdfundingHistoryListAdapter(Activity activity, int listType) {
		this.activity = activity;
		this.listType = listType;
	}

	/**
	 * The given list itself is stored, not a copy, so the caller's later edits appear on the next
	 * redraw.
	 */
	public void setData(ArrayList<CrowdfundingPeriod> periods) {
		this.periods = periods;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return periods == null ? 0 : periods.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions come from the widget and stay below getCount, so with data set this index is
		// in range.
		return periods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means a new row: the layout is inflated without attaching to parent,
		// and the holder is stored as the tag. A recycled row gets its holder back from that tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_crowdfunding_history_list, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CrowdfundingPeriod period = periods.get(position);
		Glide.with(activity).load(period.getProduct().getBigImg()).into(holder.mIvItemCrowdfundingHistoryListImage);
		holder.mTvItemCrowdfundingHistoryListProductname.setText(period
				.getProduct().getProductName());
		holder.mTvItemCrowdfundingHistoryListPeriod.setText("期号:"
				+ period.getPeriodId());
		// Html.fromHtml turns the font tag into a colored span around the quantity, so the
		// TextView shows styled text instead of markup.
		Spanned mybuycountstr = Html.fromHtml(String.format("本期购买<font color=\"#d94f5f\">%d</font>份",period.getMyBuyQuantity()));
		holder.mTvItemCrowdfundingHistoryListMybuycount.setText(mybuycountstr);
		holder.mTvItemCrowdfundingHistoryListTotalcount.setText(String.format("总需：%d份",period.getNeedUserNum()));
		// The remaining count is need minus bought, e.g. 100 needed and 37 bought shows 63.
		holder.mTvItemCrowdfundingHistoryListLeftcount.setText(String.format("剩余：%d份",period.getNeedUserNum()-period.getBuyUserNum()));

		// The product type becomes its decimal string, and substr keeps its first two characters,
		// e.g. 3012 gives "30". A one-digit type leaves substr empty.
		String prodtype = period.getProduct().getProductType()+"";
		LogUtil.debug("awardstatus",prodtype+"--prodtype");
		String substr = "";
		if (prodtype.length()>1){
			substr = prodtype.substring(0,2);
		}

		// A recycled row may still hold a click listener from an earlier row, so it is cleared
		// before any branch can add one again.
		holder.mTvItemCrowdfundingHistoryListStatus.setOnClickListener(null);
		if (listType == 1) {
			holder.mTvItemCrowdfundingHistoryListWinnerid.setVisibility(View.GONE);
			holder.mTvItemCrowdfundingHistoryListAddrtips.setVisibility(View.GONE);
			holder.mLlItemCrowdfundingHistoryListWinner.setVisibility(View.GONE);
			holder.mTvItemCrowdfundingHistoryListStatus.setVisibility(View.GONE);
			holder.mPbItemCrowdfundingHistoryListProgress.setVisibility(View.VISIBLE);
			holder.mLlItemCrowdfundingHistoryListCount.setVisibility(View.VISIBLE);
			holder.mTvItemCrowdfundingHistoryListLeftcount.setVisibility(View.VISIBLE);
			holder.mTvItemCrowdfundingHistoryListConfirmaddr.setVisibility(View.GONE);
			
			// The cast truncates, e.g. 99.6 shows as 99. Once percent reaches 100, the calculating
			// panel takes the place of the progress bar and the count row.
			holder.mPbItemCrowdfundingHistoryListProgress.setProgress((int) period.getPercent());
			if(period.getPercent() >= 100){
				holder.mLlItemCrowdfundingHistoryListCalculating.setVisibility(View.VISIBLE);
				holder.mPbItemCrowdfundingHistoryListProgress.setVisibility(View.GONE);
				holder.mLlItemCrowdfundingHistoryListCount.setVisibility(View.GONE);
			}else{
				holder.mLlItemCrowdfundingHistoryListCalculating.setVisibility(View.GONE);
			}
		} else if (listType == 2) {
			// listType 2 hides the progress and remaining views but keeps the total count row. The
			// winner panel appears only when the period has a user.
			holder.mLlItemCrowdfundingHistoryListCalculating.setVisibility(View.GONE);
			holder.mTvItemCrowdfundingHistoryListWinnerid.setVisibility(View.GONE);
			holder.mTvItemCrowdfundingHistoryListAddrtips.setVisibility(View.GONE);
			holder.mTvItemCrowdfundingHistoryListStatus.setVisibility(View.GONE);
			holder.mPbItemCrowdfundingHistoryListProgress.setVisibility(View.GONE);
			holder.mLlItemCrowdfundingHistoryListCount.setVisibility(View.VISIBLE);
			holder.mTvItemCrowdfundingHistoryListConfirmaddr.setVisibility(View.GONE);
			holder.mTvItemCrowdfundingHistoryListLeftcount.setVisibility(View.GONE);

			if (period.getUser() != null) {
				holder.mLlItemCrowdfundingHistoryListWinner.setVisibility(View.VISIBLE);
				Spanned winnername = Html.fromHtml( String.format("获得者:<font color=\"#000000\">%s</font>",period.getUser().getNickName()));
				holder.mTvItemCrowdfundingHistoryListWinnername.setText(winnername);
				Spanned winnersbuycount = Html.fromHtml(String.format("本期购买<font color=\"#d94f5f\">%d</font>份",period.getBuyQuantity()));
				holder.mTvItemCrowdfundingHistoryListWinnerbuycount.setText(winnersbuycount);
				Spanned winnerid = Html.fromHtml(String.format("幸运号码<font color=\"#d94f5f\">%s</font>",period.getLuckyNum()));
				holder.mTvItemCrowdfundingHistoryListWinnerWinnerid.setText(winnerid);
				// The closing time is formatted with the given pattern before being wrapped in the
				// colored font tag.
				Spanned closetime = Html.fromHtml(String.format("揭晓时间:<font color=\"#000000\">%s</font>",DateUtil.format(period.getClosingTime(),"yyyy.MM.dd   HH:mm:ss")));
				holder.mTvItemCrowdfundingHistoryListDrawtime.setText(closetime);
			} else {
				holder.mLlItemCrowdfundingHistoryListWinner.setVisibility(View.GONE);
			}

		} else if (listType == 3) {
			// listType 3 always shows the lucky number and hides the progress, count and winner
			// views. Its other views depend on the order step, checked at thresholds 2, 3, 4 and
			// 5. A step above 5 matches no inner branch.
			holder.mLlItemCrowdfundingHistoryListCalculating.setVisibility(View.GONE);
			holder.mTvItemCrowdfundingHistoryListWinnerid.setVisibility(View.VISIBLE);
			holder.mLlItemCrowdfundingHistoryListWinner.setVisibility(View.GONE);
			holder.mPbItemCrowdfundingHistoryListProgress.setVisibility(View.GONE);
			holder.mLlItemCrowdfundingHistoryListCount.setVisibility(View.GONE);

			if(period.getOrderStep() <= 2) {
				holder.mTvItemCrowdfundingHistoryListAddrtips.setVisibility(View.VISIBLE);
				holder.mTvItemCrowdfundingHistoryListConfirmaddr.setVisibility(View.VISIBLE);
				holder.mTvItemCrowdfundingHistoryListStatus.setVisibility(View.GONE);

				LogUtil.debug("awardstatus",substr+"--substr");
				// The label is chosen by the "30" prefix test, so 3012 and 305 both take the first
				// label.
				if ("30".equals(substr)){
					LogUtil.debug("awardstatus","if--prodtype");
					holder.mTvItemCrowdfundingHistoryListConfirmaddr.setText("确认手机号码");
				}else {
					holder.mTvItemCrowdfundingHistoryListConfirmaddr.setText("确认收货地址");
				}
			}else{
				holder.mTvItemCrowdfundingHistoryListAddrtips.setVisibility(View.GONE);
				holder.mTvItemCrowdfundingHistoryListConfirmaddr.setVisibility(View.GONE);
				holder.mTvItemCrowdfundingHistoryListStatus.setVisibility(View.VISIBLE);
				if(period.getOrderStep() <= 3){
					// This range check differs from the prefix test used elsewhere: 3100 is inside
					// 3000 to 3999 but has prefix "31", and 30 has prefix "30" but lies outside
					// the range.
					if(period.getProduct() != null && period.getProduct().getProductType() >= 3000 && period.getProduct().getProductType() < 4000){
						holder.mTvItemCrowdfundingHistoryListStatus.setText(period.getDeliveryMessage());
					}else{
						// Only a delivery status of exactly 0 gives the first label; any other
						// value gives the second.
						if (period.getDeliveryStatus() == 0){
							holder.mTvItemCrowdfundingHistoryListStatus.setText("等待发货");
						}else{
							holder.mTvItemCrowdfundingHistoryListStatus.setText("已发货");
						}
					}
				}else if( period.getOrderStep() <= 4){
					if ("30".equals(substr)){
						LogUtil.debug("awardstatus","if--prodtype");
						holder.mTvItemCrowdfundingHistoryListStatus.setText("充值成功");
						holder.mTvItemCrowdfundingHistoryListStatus.setBackgroundResource(R.drawable.button_style_circular);
					}else {
						holder.mTvItemCrowdfundingHistoryListStatus.setText("等待确认收货");
						holder.mTvItemCrowdfundingHistoryListStatus.setBackgroundResource(R.color.color_common_textwhite);
					}
				}else if( period.getOrderStep() <= 5){
					if(period.getFlauntOrderStatus() == 1){
						holder.mTvItemCrowdfundingHistoryListStatus.setText("已晒单");
						holder.mTvItemCrowdfundingHistoryListStatus.setBackgroundResource(R.color.color_common_textwhite);
					}else{
						holder.mTvItemCrowdfundingHistoryListStatus.setText("我要晒单");
						holder.mTvItemCrowdfundingHistoryListStatus.setBackgroundResource(R.drawable.button_style_circular);
						// The tag places the period on the clicked view itself. The listener is
						// created with this adapter for each bind.
						holder.mTvItemCrowdfundingHistoryListStatus.setTag(period);
						holder.mTvItemCrowdfundingHistoryListStatus.setOnClickListener(new PeriodFlauntClickListener(this));
					}
				}

			}

			// Runs for every order step in listType 3, after the step branches, so the lucky
			// number is always refreshed.
			Spanned winnerid = Html.fromHtml(String.format("幸运号码<font color=\"#d94f5f\">%s</font>",period.getLuckyNum()));
			holder.mTvItemCrowdfundingHistoryListWinnerid.setText(winnerid);
		}
		return convertView;
	}

	/**
	 * Holds one row's views so getView does not search the layout again on reuse. The fields are
	 * filled by the binder through ButterKnife.bind in the constructor, and their ids must exist
	 * in item_crowdfunding_history_list.
	 */
	static class ViewHolder {
		@Bind(R.id.iv_item_crowdfunding_history_list_image)
		ImageView mIvItemCrowdfundingHistoryListImage;
		@Bind(R.id.tv_item_crowdfunding_history_list_productname)
		TextView mTvItemCrowdfundingHistoryListProductname;
		@Bind(R.id.tv_item_crowdfunding_history_list_period)
		TextView mTvItemCrowdfundingHistoryListPeriod;
		@Bind(R.id.pb_item_crowdfunding_history_list_progress)
		ProgressBar mPbItemCrowdfundingHistoryListProgress;
		@Bind(R.id.tv_item_crowdfunding_history_list_totalcount)
		TextView mTvItemCrowdfundingHistoryListTotalcount;
		@Bind(R.id.tv_item_crowdfunding_history_list_leftcount)
		TextView mTvItemCrowdfundingHistoryListLeftcount;
		@Bind(R.id.ll_item_crowdfunding_history_list_count)
		LinearLayout mLlItemCrowdfundingHistoryListCount;
		@Bind(R.id.tv_item_crowdfunding_history_list_winnerid)
		TextView mTvItemCrowdfundingHistoryListWinnerid;
		@Bind(R.id.tv_item_crowdfunding_history_list_addrtips)
		TextView mTvItemCrowdfundingHistoryListAddrtips;
		@Bind(R.id.tv_item_crowdfunding_history_list_confirmaddr)
		TextView mTvItemCrowdfundingHistoryListConfirmaddr;
		@Bind(R.id.tv_item_crowdfunding_history_list_mybuycount)
		TextView mTvItemCrowdfundingHistoryListMybuycount;
		@Bind(R.id.tv_item_crowdfunding_history_list_status)
		TextView mTvItemCrowdfundingHistoryListStatus;
		@Bind(R.id.tv_item_crowdfunding_history_list_winnername)
		TextView mTvItemCrowdfundingHistoryListWinnername;
		@Bind(R.id.tv_item_crowdfunding_history_list_winnerbuycount)
		TextView mTvItemCrowdfundingHistoryListWinnerbuycount;
		@Bind(R.id.tv_item_crowdfunding_history_list_winner_winnerid)
		TextView mTvItemCrowdfundingHistoryListWinnerWinnerid;
		@Bind(R.id.tv_item_crowdfunding_history_list_drawtime)
		TextView mTvItemCrowdfundingHistoryListDrawtime;
		@Bind(R.id.ll_item_crowdfunding_history_list_winner)
		LinearLayout mLlItemCrowdfundingHistoryListWinner;
		@Bind(R.id.tv_item_crowdfunding_history_list_calculating)
		TextView mTvItemCrowdfundingHistoryListCalculating;
		@Bind(R.id.ll_item_crowdfunding_history_list_calculating)
		LinearLayout mLlItemCrowdfundingHistoryListCalculating;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
