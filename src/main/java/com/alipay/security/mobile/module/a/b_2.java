/*
 * Holds one lazily created instance that builds three RPC service proxies from a single client and
 * options, then serves the a_2 interface through them. A device-data report is run on a separate
 * thread and awaited by polling the static field g. An app-list command call returns its reply
 * directly. A JSON bug-track message is posted, and the reply's "success" flag is returned.
 * Construction failures are logged rather than thrown, so a service field can stay null, and each
 * method then degrades to a null or false result.
 */
package com.alipay.security.mobile.module.a;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ad;
import com.alipay.android.phone.mrpc.core.e;
import com.alipay.android.phone.mrpc.core.o;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.vkeydfp.AppListCmdService;
import com.alipay.tscenter.biz.rpc.vkeydfp.DeviceDataReportService;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListCmdResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 对外接口，获取报告信息
 */
public final class b_2 implements a_2 {

	/**
	 * The one shared instance, created on the first call to a(Context).
	 */
	private static b_2 f 								= null;
	private Context a									= null;
	/**通信的client引用*/	
	private ad b 										= null;
	private BugTrackMessageService c 					= null;
	DeviceDataReportService d_3     					= null;
	/**
	 * Static slot for the latest report result. a(DeviceDataReportRequest) sets it to null and
	 * then waits for it to become non-null, so every call and instance reads the same slot.
	 */
	static DeviceDataReportResult g 					= null;
	
	private AppListCmdService e							= null;

	/**
	 * The services are created in the order c, d_3, e from client b. If one step throws, the
	 * exception is logged and the later fields stay null.
	 */
	private b_2(Context context ){	
		this.a = context ;
		try {		
			e options = new e();
			options.a = com.alipay.security.mobile.module.a.a.a_2.a();
			b = new o(this.a);
	
			c = b.a(BugTrackMessageService.class, options);
			d_3 = b.a(DeviceDataReportService.class,options);
			
			//APPList系列服务
			e = b.a(AppListCmdService.class,options);
		} catch (Exception ex) {
			com.alipay.security.mobile.module.commonutils.d.a(ex);
		}
	}
	
	/**
	 * description 获取管理类实例
	 */
	public synchronized static b_2 a(Context context ){
		// The first caller's context is kept. Later calls return the same instance whatever
		// context they pass.
		if (f ==  null){
			f = new b_2(context);
		}
	    return f ;
	}
	   
	@Override
	public final DeviceDataReportResult a(DeviceDataReportRequest request) {	
		/**调用比较耗时，需要放在子线程中执行**/
		if ( d_3 !=  null){		
			try {	
				g = null;//清空上次纪录
				// The worker receives this instance and the request. The loop below only watches
				// g.
				new Thread(new c_2(this,request)).start();

				// 5 * 60 * 1000 = 300000 ms. Stepping by 50, MAX runs from 300000 down to 0, so g
				// is checked up to 6001 times, about five minutes, before giving up.
				int MAX = 5 * 60 * 1000;//5分钟
				while(g ==  null
						&& MAX >= 0){
					Thread.sleep(50);
					MAX -= 50;
				}
			}catch(Exception ex){	
				com.alipay.security.mobile.module.commonutils.d.a(ex);
			}
		}
		// This is null when d_3 is null, when the wait ran out, or when an exception such as an
		// interrupt during sleep ended the wait early.
		return g;
		
	}

	@Override
	public final AppListResult a(String ip,String gzip,String data,String gzipverify) {
		AppListCmdResult resp = null;
		try {
			AppListCmdRequest appListRequest = new AppListCmdRequest();
			appListRequest.a = ip;
			appListRequest.c = gzipverify;
			appListRequest.b = gzip;
			appListRequest.d = data;

			// Any exception here, including one from a null e, is swallowed, and null is returned.
			resp = e.a(appListRequest);

		} catch (final Exception ex) {	
		}
		return resp;
	}

	@Override
	public final boolean a(String json) {
		boolean reportSuc = false;
		// Nothing is sent, and false is returned, when a_2.a(json) is true or the bug-track
		// service c was never created.
		if (!com.alipay.security.mobile.module.commonutils.a_2.a(json)){
			if (c !=  null){
				String pickStr = null;
				try {
					// The JSON is passed through a_2.e before sending. A failed call leaves
					// pickStr null.
					pickStr = c.a(com.alipay.security.mobile.module.commonutils.a_2.e(json));
				}catch(Exception ex){					
				}
				if (!com.alipay.security.mobile.module.commonutils.a_2.a(pickStr)) {
							
					try {
						JSONObject jsonObj = new JSONObject(pickStr);
						// A reply without a "success" key throws JSONException here. It is logged,
						// and false is returned.
						reportSuc = (Boolean) jsonObj.get("success");
					} catch (JSONException ex) {							
						com.alipay.security.mobile.module.commonutils.d.a(ex);
					}
				}
			}
		}
		return reportSuc;

	}

}
