/*
 * Feeds a list view with one card per entity, each as wide as the screen, plus a trailing
 * transparent spacer whose height depends on the parent. getView builds and sizes a view only when
 * none is recycled. On every bind it tags the view with its position, records the holder in
 * viewHolders for the asynchronous picture target, loads the picture and logo through Glide and
 * sets the name, score, invalid label and name colour. The spacer has a null holder and view type
 * 1, and it is not filled with entity data.
 */
package com.telderex.mall.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mall.domain.NewEntity;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Entity cards followed by one transparent spacer row as the last item.
 */
public class EntityCardListAdapter extends BaseAdapter{

	
	
	/**
	 * The caller's list itself, not a copy, so edits to it show after the next
	 * notifyDataSetChanged.
	 */
	ArrayList<NewEntity> entities;
	
	
	public ArrayList<NewEntity> getEntities(){
		return entities;
	}
	
	public void setEntities(ArrayList<NewEntity> ent) {
		this.entities = ent;
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// The spacer row is added only once entities are set; a null list shows nothing.
		return entities == null ? 0 : entities.size() + 1;
	}

	@Override
	public Object getItem(int arg0) {
		// The last position is the spacer and returns null.
		return arg0 < (getCount() - 1) ? entities.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0, so ids cannot tell cards apart.
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// One type for cards and one for the trailing spacer.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Type 1 is the spacer; the two types keep card and spacer views from being recycled into
		// each other.
		return position == (getCount() - 1) ? 1 : 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EntityCardViewHolder holder = null;
		// Views are built and sized only here, so a recycled view keeps the size it was given when
		// it was first created.
		if (null == convertView) {
			if (getItemViewType(position) == 0) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_brand_brandselect, parent, false);
				holder = new EntityCardViewHolder();
				holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_parent);
				holder.image = (ImageView) convertView.findViewById(R.id.iv_item_brand_brandselect);
				holder.alphaLayer = convertView.findViewById(R.id.view_brandsel_alphalayer);
				holder.logoLayout = (FrameLayout) convertView.findViewById(R.id.fr_item_selectbrand_logo);
				holder.logoImage = (RoundAngleImageView) convertView.findViewById(R.id.riv_item_brand_brandselect_logo);
				
				holder.centerLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_selectbrand_center_fagment);
				holder.nameText = (TextView) convertView.findViewById(R.id.tv_item_brand_brandselect_name);
				holder.invalidText = (TextView) convertView.findViewById(R.id.tv_item_brand_brandselect_invalid);
				
				holder.scoreLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_brand_brandselect_scorefragment);
				holder.scoreLeftText = (TextView) convertView.findViewById(R.id.tv_item_brand_brandselect_scoreleft);
				holder.scoreText = (TextView) convertView.findViewById(R.id.tv_item_brand_brandselect_score);
				
				
				// Cards take the full screen width, whatever the parent's own width is.
				int width = ScreenUtil.getScreenWidth(parent.getContext());
				// Cards are 64:60, e.g. width 1080 gives height 1012.
				int height = 60*width/64;
				// The cast requires rl_parent to sit inside a RelativeLayout in the row layout.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) convertView.findViewById(R.id.rl_parent).getLayoutParams();
				lp.width = width;
				lp.height = height;
				convertView.findViewById(R.id.rl_parent).setLayoutParams(lp);
			} else {
				convertView = new TextView(parent.getContext());
				convertView.setBackgroundColor(parent.getResources().getColor(android.R.color.transparent));
				
				int width = ScreenUtil.getScreenWidth(parent.getContext());
				// This is float division, so width 1080 gives 1012.5, while the card branch's
				// integer math gives 1012.
				float height = width * 60 / 64f;
				
				// The spacer is sized so the last card can scroll up until only a third of it
				// shows below the top: spacer = parent height - card height + 2/3 card height.
				float offset = 2 * height / 3;
				
				// With width 1080 and a parent 1800 high, 675 + 1800 - 1012.5 = 1462.5, which is
				// cut to 1462 below; before the parent is laid out its height is 0, which gives
				// -337.
				float lastHeight = offset + parent.getHeight() - height;
				
				// The third argument records view type 1 in the layout params.
				convertView.setLayoutParams(new AbsListView.LayoutParams(ScreenUtil.getScreenWidth(parent.getContext()), (int) lastHeight, getItemViewType(position)));
			}
			
			// The holder sits under a fixed id key because the plain tag is overwritten with the
			// position below; for the spacer it is null.
			convertView.setTag(R.id.id_common_actionbar_back, holder);
		} else {
			holder = (EntityCardViewHolder) convertView.getTag(R.id.id_common_actionbar_back);
		}
		
		// Card and spacer views both get their position as the plain tag, refreshed on every bind.
		convertView.setTag(position);
			// Only card positions are bound; the spacer at entities.size() keeps its blank look.
			if (position < entities.size()) {
				NewEntity entity = entities.get(position);
				// Records the holder now showing this position so the async image target can find
				// it.
				viewHolders.put(position, holder);
				
				// The target gets the screen width, the card height (1012 for width 1080) and the
				// position under which the holder was just stored.
				Glide.with(parent.getContext()).load(entity.getPic()).asBitmap().into(new EntityImageTarget(this, ScreenUtil.getScreenWidth(parent.getContext()), (int) (60*ScreenUtil.getScreenWidth(parent.getContext())/64f), position));
				
				// The logo is loaded straight into this holder's view, unlike the card picture.
				Glide.with(parent.getContext()).load(entity.getLogo()).into(holder.logoImage);
				
				holder.nameText.setText(entity.getName());
				
				// Cleared first so a recycled card does not show the previous entity's score.
				holder.scoreText.setText("");
				// Status 1 hides the invalid label; any other status shows it and leaves the score
				// blank.
				if (entity.getStatus() == 1) {
					// The score is only written when level > 0; otherwise it stays cleared.
					if (entity.getLevel() > 0) {
						holder.scoreText.setText(""+entity.getScore());
					}
					holder.invalidText.setVisibility(View.GONE);
				}else{
					holder.invalidText.setVisibility(View.VISIBLE);
				}
				
				
				// Every branch sets a text colour, so a recycled card does not keep the colour of
				// the entity shown before.
				if (!StringUtils.isEmpty(entity.getColour())) {
					try {
						// An unparsable colour string falls back to white text.
						int color = Color.parseColor(entity.getColour());
						holder.nameText.setTextColor(color);
					} catch (Exception e) {
						holder.nameText.setTextColor(parent.getResources().getColor(R.color.color_common_textwhite));
					}
				}else{
					holder.nameText.setTextColor(parent.getResources().getColor(R.color.color_common_textwhite));
				}
			}
		
		return convertView;
	}

	
	/**
	 * Views of one card row, found once at inflation and reused while the row is recycled.
	 */
	class EntityCardViewHolder {
		
		RelativeLayout rootLayout;
		ImageView image;
		View alphaLayer;
		FrameLayout logoLayout;
		RoundAngleImageView logoImage; 
		LinearLayout centerLayout;
		TextView nameText;
		TextView invalidText;
		LinearLayout scoreLayout;
		TextView scoreLeftText;
		TextView scoreText;
	}
	
	/**
	 * Position-to-holder map read by EntityImageTarget; entries are overwritten as rows recycle.
	 */
	HashMap<Integer, EntityCardViewHolder> viewHolders = new HashMap<Integer, EntityCardViewHolder>();
}
