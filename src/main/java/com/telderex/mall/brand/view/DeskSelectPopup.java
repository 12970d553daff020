/*
 * Supplies the content view for a desk selection popup. The list view and its DeskAdapter are
 * created once in the constructor. Each getPopupView call passes the current groups, the selected
 * desk and the result callback to the adapter before returning the view.
 */
package com.telderex.mall.brand.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.brand.adapter.DeskAdapter;
import com.telderex.mall.domain.Desk;
import com.telderex.mall.domain.DeskGroup;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class DeskSelectPopup {
	private View popView;
	private ListView deskList;
	
	// 所有桌位列表信息
	private ArrayList<DeskGroup> deskGroups;
	// 选中桌位
	private Desk selectedDesk;
	
	private Activity activity;
	DeskAdapter deskAdapter;
	private ResultCallback<Desk, String> callback;
	public DeskSelectPopup(Activity activity){
		this.activity=activity;
		initView();
		initAdapter();
	}
	private void initView(){		
		popView=LayoutInflater.from(activity).inflate(R.layout.popwindow_brand_deskselect, null);
		deskList=(ListView)popView.findViewById(R.id.listview_popwindow_deskselect);
	}
	private void initAdapter(){
		// At construction no groups are set yet, so the adapter first receives null, and the real
		// data comes from getPopupView.
		deskAdapter=new DeskAdapter();
		deskAdapter.setGroups(deskGroups);
		deskList.setAdapter(deskAdapter);
	}
	
	public View getPopupView(Desk selectedDesk,ArrayList<DeskGroup> deskGroups,ResultCallback<Desk, String> callback){
		this.deskGroups=deskGroups;
		this.selectedDesk=selectedDesk;
		this.callback=callback;
		if(popView==null){
			initView();
		}else{
			// Detaches the reused view from its previous parent so the caller can attach it again.
			ViewGroup vg=(ViewGroup)popView.getParent();
			if(vg!=null){
				vg.removeView(popView);
			}
		}
		deskAdapter.setGroups(this.deskGroups);
		deskAdapter.setCallback(this.callback);
		deskAdapter.setSelectedDesk(this.selectedDesk);
		return popView;
	}
}
