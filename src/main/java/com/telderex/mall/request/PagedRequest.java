/*
 * Base for requests that fetch server results page by page over one shared Volley queue. init must
 * run before any constructor, or the constructor throws IllegalStateException. load resets or
 * keeps the page, builds the parameters, cancels the previous task and asks onStart whether to
 * stop. If not stopped, it queues a new GsonRequest, or asks TokenManager to log in first when a
 * client token is needed and missing. Replies go through one PagedCallback per request, which runs
 * the error checkers, updates totalPage and lastPage, hands data to handleData and then advances
 * page.
 */
package com.telderex.mall.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.config.CommonParams;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.config.GsonRequest;
import com.telderex.mall.config.ResultListener;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.NewJsonRetDo;
import com.yang.util.LogUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 有分页的请求基类
 */
public abstract class PagedRequest<D> {
	
	/**
	 * Base timeout in milliseconds for retryPolicy; load copies the policy's current timeout into
	 * a fresh policy for each task.
	 */
	private static final int TIMEOUT_MS = 5000;
	/**
	 * 默认的错误检查
	 */
	public static ErrorHandler defaultErrorChecker = new SessionErrorChecker(); 
	/**
	 * 默认的重试策略
	 */
	public static RetryPolicy retryPolicy = new DefaultRetryPolicy(TIMEOUT_MS, 1, 1.0f);
	/**
	 * 返回结果后的回调
	 */
	ResultListener<NewJsonRetDo<D, BaseNetError>> callback;
	protected ErrorHandler errorChecker;
	private boolean cacheable;
	/**
	 * 默认触发一次CLIENT_TOKEN的登录检测
	 */
	protected boolean loginRequired = true;
	/**
	 * 请求的参数
	 */
	protected HashMap<String,String> params; 
	
	/**
	 * 请求队列，不可为空
	 */
	public static RequestQueue requestQueue;
	
	/**
	 * The callback is built once here and reused by every later load, so all replies for this
	 * request share it.
	 */
	public PagedRequest(boolean loginRequired){
		if(requestQueue == null){
			throw new java.lang.IllegalStateException("没有初始化RequestQueue");
		}
		this.loginRequired = loginRequired;
		callback = new PagedCallback<D>(this);
	}
	
	public static void init(Context context){
		requestQueue = Volley.newRequestQueue(context);
	}
	
	public void setCacheable(boolean cacheable) {
		this.cacheable = cacheable;
	}
	
	/**
	 * Starts from CommonParams and adds toPage with the current page; subclasses call this and
	 * then put their own keys on top.
	 */
	public HashMap<String, String> buildParams(){
		HashMap<String, String> params = CommonParams.getInstance().getParams();
		params.put("toPage", "" + page);
		return params;
	}
	
	/**
	 * Cancelling the old task first means a reply from an earlier page can't arrive after a newer
	 * load. When onStart returns true, no task is built and the returned value is whatever task
	 * already held.
	 */
	public GsonRequest<D> load(boolean autoReset){
		if(autoReset){
			page = 1;
		}
		this.params = buildParams();
		if(task != null){
			task.cancel();
		}
		if(!onStart()){
			task = new GsonRequest<D>(getUrl(), getCacheKey(), getResultType(), callback);
			task.setShouldCache(false);
			// Each task gets its own policy with retryPolicy's timeout, because a policy counts its
			// retries and grows its timeout as it is used.
			task.setRetryPolicy(new DefaultRetryPolicy(retryPolicy.getCurrentTimeout(), 1, 1.0f));
			task.setParams(params);
			if(!loginRequired){
				requestQueue.add(task);
			}else{
				//auth CLIENT_TOKEN
				String token = TokenManager.getInstance().getClientToken();
				// A non-empty client token lets the task go out now; otherwise the task is not
				// queued here and login gets a ReloadCallback holding this request.
				if(token != null && token.length() > 0){
					requestQueue.add(task);
				}else{
					TokenManager.getInstance().login(new ReloadCallback(this));
				}
			}
		}else{
			onCancel();
		}
		return task;
	}
	
	public GsonRequest<D> refresh(){
		return load(true);
	}

	public GsonRequest<D> execute(){
		return refresh();
	}

	public GsonRequest<D> execute(boolean autoReset){
		return load(autoReset);
	}
	
	/**
	 * 当前页
	 */
	public int page = 1;
	/**
	 * 总页数，未初始化时最大 
	 */
	public int totalPage = Integer.MAX_VALUE; //限制可以翻页的最大值
	
    /**
     * Set by the callback before page is advanced: true once page >= totalPage.
     */
    private boolean lastPage;

	/**
	 * The task from the latest load; cancel sets it to null.
	 */
	GsonRequest<D> task;
	public boolean isLastPage(){
		return lastPage;
	}
	
	public abstract String getUrl();
	public String getCacheKey(){
		return null;
	}
	
	public Type getResultType(){
		return String.class;
	}
	
	/**
	 * 处理返回的数据
	 * @return 数据是否被消耗，如被消耗则返回true
	 */
	protected abstract boolean handleData(D results);
	/**
	 * 处理返回的错误信息
	 * @return 错误被消耗则返回true
	 */
	protected abstract boolean handleError(BaseNetError error);

	/**
	 * 是否根据错误码继续进行后续的处理
	 */
	public boolean shouldContinue(){
		return true;
	}
	
	/**
	 * onCancel runs even when no task exists.
	 */
	public void cancel(){
		// cancelAll(this) drops queued Volley requests whose tag is this object, besides the task
		// itself.
		if(task != null){
			task.cancel();
			task = null;
			//移除所有相关的请求
			requestQueue.cancelAll(this);
		}
		onCancel();
	}
	
	public boolean shouldCancel(){
		return false;
	}

	/**
	 * Called before the request is sent; true stops it. Subclasses hook in here or in shouldCancel.
	 */
	public boolean onStart(){
		return shouldCancel();
	}

	protected void onCancel() {
		LogUtil.debug(getClass().getName(),"-----> onCancel()");
	}
	
	public void onFail(BaseNetError error){
	}
	
	/**
	 * A weak reference lets the request be collected while a reply is pending; once it is gone,
	 * both callbacks return false and do nothing.
	 */
	private static class PagedCallback<D> extends ResultListener<NewJsonRetDo<D, BaseNetError>> {

		WeakReference<PagedRequest> owner;
		public PagedCallback(PagedRequest owner) {
			this.owner = new WeakReference<PagedRequest>(owner);
		}

		@Override
		public boolean onSuccess(NewJsonRetDo<D, BaseNetError> result) {
			if(result == null){
				return onError(new BaseNetError(-1, "无法解析的数据"));
			}
			// The default checker sees every parsed error before the request is looked up, so
			// session codes are acted on even if the request is gone.
			defaultErrorChecker.handleError(result.getError());
			PagedRequest<D> request = owner.get();
			if(request == null){
				return false;
			}
			// When the request's own checker consumes the error, onFail runs, and a false
			// shouldContinue ends handling with true.
			if(request.errorChecker != null && request.errorChecker.handleError(result.getError())){
				request.onFail(result.getError());
				if(!request.shouldContinue()){
					return true;
				}
			}
			// Code 0 means success. Example: page 3 with a reply totalPage of 3 sets lastPage
			// true, then page becomes 4. With no page info, totalPage stays Integer.MAX_VALUE and
			// lastPage stays false.
			if(result.getError().getCode() == 0){
				if(result.getPage() != null){
					request.totalPage = result.getPage().totalPage;
				}
				if(request.page >= request.totalPage){
					request.lastPage = true;
				}else{
					request.lastPage = false;
				}
				boolean consumed = request.handleData(result.getData());
				request.page++;
				return consumed;
			}else{
				return onError(result.getError());
			}
		}

		@Override
		public boolean onError(BaseNetError error) {
			PagedRequest<D> request = owner.get();
			if(request == null){
				return false;
			}
			return request.handleError(error);
		}
		
		/**
		 * Hands an error to onFail only while the request is still reachable.
		 */
		void notifyError(BaseNetError error){
			PagedRequest<D> request = owner.get();
			if(request != null){
				request.onFail(error);
			}
		}
	}
}
