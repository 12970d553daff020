/*
 * Turns JSON response text into result wrappers for the mall client. Each static parser reads the
 * top-level object with org.json, then takes one key from it or from its "data" object, and builds
 * the payload in one of three ways: by hand, through a domain factory method, or with the shared
 * Gson instance. Two wrapper shapes are used. JsonRetDo has its envelope read by parseFromJsonObj;
 * NewJsonRetDo carries a BaseNetError filled by parseFromJson, plus a Page for paged lists. Parse
 * failures are caught and logged, so callers usually get the wrapper holding whatever was set
 * before the failure rather than an exception; where a method catches only JSONException, a Gson
 * error can still escape. After parsing, most methods hand the wrapper or its BaseNetError to the
 * static handler, which setHandler replaces for every parser at once; parseEnabledServiceList,
 * parseServiceOrder and parseGoodCategoryListFromFile do not.
 */
package com.telderex.mall.config;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.BookRequest;
import com.telderex.mall.domain.BrandAppraise;
import com.telderex.mall.domain.BrandShop;
import com.telderex.mall.domain.DeskGroup;
import com.telderex.mall.domain.EntityDetail;
import com.telderex.mall.domain.GoodCategory;
import com.telderex.mall.domain.JsonRetDo;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.LiuLianPayResult;
import com.telderex.mall.domain.LiuLianService;
import com.telderex.mall.domain.LiuLianServiceOrder;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.domain.LuckyReward;
import com.telderex.mall.domain.Member;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.domain.NewJsonRetDo;
import com.telderex.mall.domain.Page;
import com.telderex.mall.domain.ParkOrder;
import com.telderex.mall.domain.PlaceBookRequest;
import com.telderex.mall.domain.ProductIntroduce;
import com.telderex.mall.domain.RefundOrder;
import com.telderex.mall.domain.ScoreBill;
import com.telderex.mall.domain.ServiceSetting;
import com.telderex.mall.domain.VipActivity;
import com.telderex.mall.ibeacon.domain.IbeaconAdver;
import com.telderex.server.park.domain.ParkOrderResult;
import com.telderex.server.park.domain.ParkTradeInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.yang.util.LogUtil;
import com.yang.util.StringUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
	/**
	 * One Gson with default settings, shared by every parser here. It maps the JSON text of nested
	 * arrays and objects onto domain types, and in parseGoodCategoryListFromFile it reads directly
	 * from the stream.
	 */
	public static Gson gson = new GsonBuilder().create();
	/**
	 * Static and mutable. Whatever is stored here is called by every parser that reports errors,
	 * for all callers at once. It starts as a DefaultErrorHandler.
	 */
	public static ErrorHandler handler=new DefaultErrorHandler();
	
	/**
	 * Replaces the handler globally, so every parse that runs afterwards reports to the new one.
	 */
	public static void setHandler(ErrorHandler handler) {
		ResponseParser.handler = handler;
	}

    public static JsonRetDo<String> parseCompensateKeys(String response){
        JsonRetDo<String> ret = new JsonRetDo<String>();
        try{
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            // getJSONObject and getString both throw when their key is missing. Then data.keys is
            // never stored, and ret keeps only what parseFromJsonObj set before the failure.
            JSONObject obj = json.getJSONObject("data");
            String result = obj.getString("keys");
            ret.setData(result);
        }catch (JSONException e){
            LogUtil.error("parseCompensateKeys error:" + response);
        }catch (Exception e){

        }
        // The handler runs on success and on failure alike, so it is the one place that sees every
        // result of this parser.
        handler.handleError(ret);
        return ret;
    }
    //返回score，缺失时为-1
    public static JsonRetDo<Integer> parseCompensateResult(String response){
        JsonRetDo<Integer> ret = new JsonRetDo<Integer>();
        try{
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            // getJSONObject throws when data is missing. So the -1 default only applies when data
            // exists but has no score; a missing data object leaves the payload unset.
            JSONObject obj = json.getJSONObject("data");
            int result = obj.optInt("score", -1);
            ret.setData(result);
        }catch (JSONException e){
            LogUtil.error("parseCompensateResult error:" + response);
        }catch (Exception e){

        }
        handler.handleError(ret);
        return ret;
    }
    //获取积分明细-公用
    public static JsonRetDo<ArrayList<ScoreBill>> parseScoreBillList(String response) {
        JsonRetDo<ArrayList<ScoreBill>> ret = new JsonRetDo<ArrayList<ScoreBill>>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            // data.scores is read as JSON text and handed to Gson, with the type from
            // ScoreBillListType telling Gson what list to build. Gson errors fall into the empty
            // catch below, which leaves the payload unset and logs nothing.
            JSONObject dataObj = json.getJSONObject("data");
            String orderListStr = dataObj.getString("scores");
            ArrayList<ScoreBill> orderList = gson.fromJson(orderListStr,
                    new ScoreBillListType().getType());
            ret.setData(orderList);
        } catch (JSONException e) {
            LogUtil.error("parseScoreBillList error:" + response);
        }catch (Exception e){

        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<ArrayList<LiuLianServiceOrder>> parseServiceOrderList(String response) {
        JsonRetDo<ArrayList<LiuLianServiceOrder>> ret = new JsonRetDo<ArrayList<LiuLianServiceOrder>>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            // Each orderlist element goes through LiuLianServiceOrder.createFromJsonObj, and null
            // results are dropped, so the list can be shorter than the array. The list is attached
            // only after the loop, so one element that is not an object discards every entry read
            // before it.
            JSONArray orderListStr = dataObj.getJSONArray("orderlist");
            ArrayList<LiuLianServiceOrder> orderList=new ArrayList<LiuLianServiceOrder>();
            for (int i=0;i<orderListStr.length();i++){
                JSONObject obj=orderListStr.getJSONObject(i);
                LiuLianServiceOrder order=LiuLianServiceOrder.createFromJsonObj(obj);
                if(order!=null)orderList.add(order);
            }
            ret.setData(orderList);
        } catch (JSONException e) {
            LogUtil.error("parseServiceOrderList error:" + response);
        }catch (Exception e){

        }
        handler.handleError(ret);
        return ret;
    }

    //图片上传
    public static JsonRetDo<String> parseImgUploadRet(String response) {
        JsonRetDo<String> ret = new JsonRetDo<String>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            // Only JSONException is caught in this method, so any other exception reaches the
            // caller and the handler is not called.
            String path = dataObj.getString("path");
            ret.setData(path);
        } catch (JSONException e) {
            LogUtil.error("parseImgUploadRet error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    //获取服务列表-公用
    public static ArrayList<LiuLianService> parseEnabledServiceList(String response){
        // No envelope is read and no handler is called. Null comes back when the text is not JSON
        // or has no top-level service array. Once the array is found the list exists, so a bad
        // element later returns the entries collected before it.
        ArrayList<LiuLianService> list=null;
        try {
            JSONObject jsonIn = new JSONObject(response);
            JSONArray jsonArray=jsonIn.getJSONArray("service");
            list=new ArrayList<LiuLianService>();
            for(int i=0;i<jsonArray.length();i++){
                JSONObject item=jsonArray.getJSONObject(i);
                LiuLianService entity= LiuLianService.createFromJsonObj(item);
                // Entries for which createFromJsonObj returns null are left out.
                if(entity!=null) list.add(entity);
            }
        } catch (JSONException e) {
            LogUtil.error("parseEnabledServiceList error:" + response);
        }
        return list;
    }
    //获取服务订单详情-公用
    public static LiuLianServiceOrder parseServiceOrder(String response){
        // Reads the top-level order object with Gson and returns it bare, or null on a
        // JSONException. A Gson error is not caught here and reaches the caller.
        LiuLianServiceOrder ret=null;
        try {
            JSONObject json = new JSONObject(response);
            JSONObject dataObj=json.getJSONObject("order");
            ret=gson.fromJson(dataObj.toString(), LiuLianServiceOrder.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static JsonRetDo<String> parseRetDoOnly(String response){
        JsonRetDo<String> ret=new JsonRetDo<String>();
        try {
            JSONObject json=new JSONObject(response);
            ret.parseFromJsonObj(json);
            // optString does not throw on a missing data key; it yields an empty string, which
            // suits replies that carry only the envelope. An object or array under data comes back
            // as its JSON text.
            ret.setData(json.optString("data"));

        }catch (JSONException e){
            LogUtil.error("parseRetDoOnly error:"+response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<JSONObject> parseRetDoObject(String response){
        JsonRetDo<JSONObject> ret=new JsonRetDo<JSONObject>();
        try {
            JSONObject json=new JSONObject(response);
            ret.parseFromJsonObj(json);
            // optJSONObject gives null when data is missing or is not an object, without an
            // exception, so the payload can be null even on a normal reply.
            ret.setData(json.optJSONObject("data"));
        }catch (JSONException e){
            LogUtil.error("parseRetDoOnly error:"+response);
        }
        handler.handleError(ret);
        return ret;
    }

    //查询兑换订单-公用
    public static JsonRetDo<LiuLianTradeInfo> parseLiuLianTradeInfo(String response) {
        JsonRetDo<LiuLianTradeInfo> ret = new JsonRetDo<LiuLianTradeInfo>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // The whole data object goes to LiuLianTradeInfo.createFromJsonObj. A missing data
            // object throws before the factory runs and leaves the payload unset.
            LiuLianTradeInfo result=LiuLianTradeInfo.createFromJsonObj(dataObj);
            ret.setData(result);
        } catch (JSONException e) {
            LogUtil.error("parseLiuLianTradeInfo error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<ArrayList<LiuLianTradeInfo>> parseLiuLianTradeInfoList(String response) {
        JsonRetDo<ArrayList<LiuLianTradeInfo>> ret = new JsonRetDo<ArrayList<LiuLianTradeInfo>>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // Each element must be an object; a non-object element throws, and the whole list is
            // lost because setData has not run yet.
            JSONArray orderListStr = dataObj.getJSONArray("orderlist");
            ArrayList<LiuLianTradeInfo> orderList=new ArrayList<LiuLianTradeInfo>();
            for (int i=0;i<orderListStr.length();i++){
                JSONObject obj=orderListStr.getJSONObject(i);
                LiuLianTradeInfo order=LiuLianTradeInfo.createFromJsonObj(obj);
                if(order!=null)orderList.add(order);
            }

            // An empty orderlist, or one whose entries all come back null from the factory, leaves
            // the payload unset instead of holding an empty list. That is the same payload state
            // as a reply with no orderlist.
            if(orderList.size()>0){
                ret.setData(orderList);
            }
        } catch (JSONException e) {
            LogUtil.error("parseLiuLianTradeInfoList error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    //查询兑换列表带分页-公用
    public static NewJsonRetDo<ArrayList<LiuLianTradeInfo>, BaseNetError> parseLiuLianTradeInfoListNew(String response) {
        NewJsonRetDo<ArrayList<LiuLianTradeInfo>, BaseNetError> ret = new NewJsonRetDo<ArrayList<LiuLianTradeInfo>, BaseNetError>();
        // The error object and the page are attached before parsing, so both are on the returned
        // wrapper even when the text is not JSON. bn is filled in place by parseFromJson and later
        // passed to the handler.
        BaseNetError bn = new BaseNetError();
        ret.setError(bn);
        Page page = new Page();
        ret.setPage(page);
        try {
            JSONObject json = new JSONObject(response);
            bn.parseFromJson(json);
            // A missing data object is not an error here. The payload stays unset, and only the
            // envelope and the untouched page come back.
            JSONObject dataObj = json.optJSONObject("data");
            if (dataObj != null) {
                JSONObject pageObj = dataObj.optJSONObject("page");
                if (pageObj != null) {
                    page.toPage = pageObj.optInt("toPage");
                    // toPage defaults to 0 when absent, but getInt throws when totalPage is
                    // missing. In that case toPage is already set, the order list is never parsed,
                    // and the exception is logged. Example: {"page":{"toPage":2}} ends with toPage
                    // 2 and no data.
                    page.totalPage = pageObj.getInt("totalPage");
                }
                // orderlist is read as JSON text and built by Gson with the TradeInfoListType
                // type, whereas parseLiuLianTradeInfoList builds each element with
                // LiuLianTradeInfo.createFromJsonObj.
                String orderListStr = dataObj.getString("orderlist");
                ArrayList<LiuLianTradeInfo> orderList = gson.fromJson(orderListStr, new TradeInfoListType().getType());
                ret.setData(orderList);
            }
            // Stores the same Page object that was attached at the start.
            ret.setPage(page);
        } catch (JSONException e) {
            LogUtil.error("parseLiuLianTradeInfoList_new error:" + response);
        } catch (Exception ex) {
            LogUtil.error("parseLiuLianTradeInfoList_new error2:" + response);
        }
        // The handler receives only the BaseNetError, not the wrapper.
        handler.handleError(ret.getError());
        return ret;
    }

    public static JsonRetDo<ParkTradeInfo> parseParkTradeInfo(String response) {
        JsonRetDo<ParkTradeInfo> ret = new JsonRetDo<ParkTradeInfo>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // Same flow as parseLiuLianTradeInfo, with ParkTradeInfo.createFromJsonObj building
            // the payload from the data object.
            ParkTradeInfo result=ParkTradeInfo.createFromJsonObj(dataObj);
            ret.setData(result);
        } catch (JSONException e) {
            LogUtil.error("parseLiuLianTradeInfo error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<LiuLianPayResult> parseLiuLianPayResult(String response) {
        JsonRetDo<LiuLianPayResult> ret = new JsonRetDo<LiuLianPayResult>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // The data object is handed to LiuLianPayResult.createFromJsonObj. A missing data
            // object leaves the payload unset.
            LiuLianPayResult result=LiuLianPayResult.createFromJsonObj(dataObj);
            ret.setData(result);
        } catch (JSONException e) {
            LogUtil.error("parseLiuLianTradeInfo error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<ParkOrderResult> parseParkOrderResult(String response) {
        JsonRetDo<ParkOrderResult> ret = new JsonRetDo<ParkOrderResult>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // The data object is handed to ParkOrderResult.createFromJsonObj, following the same
            // steps as the two trade parsers above.
            ParkOrderResult result=ParkOrderResult.createFromJsonObj(dataObj);
            ret.setData(result);
        } catch (JSONException e) {
            LogUtil.error("parseLiuLianTradeInfo error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<String> parseScorePayRet(String response) {
        JsonRetDo<String> ret = new JsonRetDo<String>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            // order_id is read with getString, so a reply without it throws, and the payload stays
            // unset while the envelope is kept.
            String orderId = dataObj.getString("order_id");
            ret.setData(orderId);
        } catch (JSONException e) {
            LogUtil.error("parseScorePayRet error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<Member> parseMallJoinResult(String response) {
        JsonRetDo<Member> ret = new JsonRetDo<Member>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // data.member is read as JSON text and mapped onto Member by Gson. Only JSONException
            // is caught, so a Gson error reaches the caller before the handler runs.
            String member = dataObj.getString("member");
            ret.setData(gson.fromJson(member, Member.class));
        } catch (JSONException e) {
            LogUtil.error("parseMallJoinResult error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    //获取优惠券列表-公用
    public static JsonRetDo<ArrayList<LiuLianCoupon>> parseCouponList(String response) {
        JsonRetDo<ArrayList<LiuLianCoupon>> ret = new JsonRetDo<ArrayList<LiuLianCoupon>>();

        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            // data.exchanges is read as JSON text and deserialized with CouponListType. A Gson
            // error is not caught here and escapes without the handler being called.
            String couponListStr = dataObj.getString("exchanges");
            ArrayList<LiuLianCoupon> coupons = gson.fromJson(
                    couponListStr, new CouponListType().getType());
            ret.setData(coupons);

        } catch (JSONException e) {
            LogUtil.error("parseCouponList error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    //获取优惠券列表-公用
    public static NewJsonRetDo<ArrayList<LiuLianCoupon>, BaseNetError> parseCouponListNew(String response) {
        NewJsonRetDo<ArrayList<LiuLianCoupon>, BaseNetError> ret = new NewJsonRetDo<ArrayList<LiuLianCoupon>, BaseNetError>();
        BaseNetError bn = new BaseNetError();
        ret.setError(bn);
        Page page = new Page();
        ret.setPage(page);
        try {
            JSONObject json = new JSONObject(response);
            bn.parseFromJson(json);
            JSONObject dataObj = json.optJSONObject("data");
            if (dataObj != null) {
                JSONObject pageObj = dataObj.optJSONObject("page");
                if (pageObj != null) {
                    page.toPage = pageObj.optInt("toPage");
                    // Same getInt rule for totalPage as in parseLiuLianTradeInfoListNew: a page
                    // object without totalPage stops parsing before exchanges is read.
                    page.totalPage = pageObj.getInt("totalPage");
                }
                // Uses CouponListTypeB, while parseCouponList uses CouponListType for the same
                // exchanges key. Gson errors here are caught and logged as error2.
                String couponListStr = dataObj.getString("exchanges");
                ArrayList<LiuLianCoupon> coupons = gson.fromJson(
                        couponListStr, new CouponListTypeB().getType());
                ret.setData(coupons);
            }
            ret.setPage(page);
        } catch (JSONException e) {
            LogUtil.error("parseCouponList error:" + response);
        } catch (Exception ex) {
            LogUtil.error("parseCouponList error2:" + response);
        }
        handler.handleError(ret.getError());
        return ret;
    }
    //获取优惠券详情-公用
    public static JsonRetDo<LiuLianCoupon> parseCouponDetail(String response) {
        JsonRetDo<LiuLianCoupon> ret = new JsonRetDo<LiuLianCoupon>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // The exchange object is turned back into text and rebuilt by
            // LiuLianCoupon.createFromJsonStr. A missing exchange key throws and leaves the
            // payload unset.
            String couponListStr = dataObj.getJSONObject("exchange").toString();
            ret.setData(LiuLianCoupon.createFromJsonStr(couponListStr));

        } catch (JSONException e) {
            LogUtil.error("parseCouponDetail error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<ArrayList<NewEntity>> parseMallList(String response) {
        JsonRetDo<ArrayList<NewEntity>> ret = new JsonRetDo<ArrayList<NewEntity>>();

        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            JSONArray entityListStr = dataObj.getJSONArray("entityList");
            ArrayList<NewEntity> entities = new ArrayList<>();
            // The list is attached before the loop, so if an element fails, the entries added so
            // far stay in the payload. Each element must be an object; it is turned back into text
            // for NewEntity.createFromJson, and null results are skipped.
            ret.setData(entities);
            for(int i=0;i<entityListStr.length();i++){
                JSONObject obj=entityListStr.getJSONObject(i);
                NewEntity entity=NewEntity.createFromJson(obj.toString());
                if(entity!=null)entities.add(entity);
            }
        } catch (JSONException e) {
            LogUtil.error("parseMallList error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }
    //获取商户-公用
    public static JsonRetDo<ArrayList<NewEntity>> parseBrandInfoList(String response) {
        JsonRetDo<ArrayList<NewEntity>> ret = new JsonRetDo<ArrayList<NewEntity>>();

        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            JSONArray pageListStr = dataObj.getJSONArray("entityList");
            ArrayList<NewEntity> orderList=new ArrayList<NewEntity>();
            ret.setData(orderList);
            for(int i=0;i<pageListStr.length();i++){
                // Elements are taken with getString, and the resulting text goes to
                // NewEntity.createFromJson. The list was attached before the loop, so it keeps
                // what was added before any failure.
                String obj=pageListStr.getString(i);
                NewEntity order=NewEntity.createFromJson(obj);
                if(order!=null)orderList.add(order);
            }

        } catch (JSONException e) {
            LogUtil.error("parseBrandInfoList error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }
    //获取商户详情-公用
    public static JsonRetDo<NewEntity> parseBrandInfo(String response) {
        JsonRetDo<NewEntity> ret = new JsonRetDo<NewEntity>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // data.entity is read as text and built by NewEntity.createFromJson. Missing data or
            // entity throws and leaves the payload unset.
            String couponListStr = dataObj.getString("entity");
            ret.setData(NewEntity.createFromJson(couponListStr));
        } catch (JSONException e) {
            LogUtil.error("parseBrandInfo error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }
    //获取门店详情-公用
    public static JsonRetDo<BrandShop> parseBrandShop(String response) {
        JsonRetDo<BrandShop> ret = new JsonRetDo<BrandShop>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // data.shop is read as text and built by BrandShop.createFromJson, following the same
            // steps as parseBrandInfo.
            String couponListStr = dataObj.getString("shop");
            ret.setData(BrandShop.createFromJson(couponListStr));
        } catch (JSONException e) {
            LogUtil.error("parseBrandShop error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<EntityDetail> parseBrandDetail(String response) {
        JsonRetDo<EntityDetail> ret = new JsonRetDo<EntityDetail>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            // Unlike the other detail parsers, this passes the whole data value to
            // EntityDetail.createFromJson rather than one key inside it.
            String couponListStr = json.getString("data");
            ret.setData(EntityDetail.createFromJson(couponListStr));
        } catch (JSONException e) {
            LogUtil.error("parseBrandDetail error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<ArrayList<BrandShop>> parseBrandShopList(String response) {
        JsonRetDo<ArrayList<BrandShop>> ret = new JsonRetDo<ArrayList<BrandShop>>();

        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            // data.shoplist elements are taken as text one by one and built by
            // BrandShop.createFromJson. Null results are dropped, and the list, attached before
            // the loop, keeps what was built before any failure.
            JSONArray itemsStr = dataObj.getJSONArray("shoplist");
            ArrayList<BrandShop> items=new ArrayList<BrandShop>();
            ret.setData(items);
            for(int i=0;i<itemsStr.length();i++){
                String obj=itemsStr.getString(i);
                BrandShop order=BrandShop.createFromJson(obj);
                if(order!=null)items.add(order);
            }

        } catch (JSONException e) {
            LogUtil.error("parseBrandShopList error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<ArrayList<BrandAppraise>> parseAppraiseList(String response) {
        JsonRetDo<ArrayList<BrandAppraise>> ret = new JsonRetDo<ArrayList<BrandAppraise>>();

        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            // Appraisals come from data.content and follow the same per-element pattern as
            // parseBrandShopList, using BrandAppraise.createFromJson.
            JSONArray itemsStr = dataObj.getJSONArray("content");
            ArrayList<BrandAppraise> items=new ArrayList<>();
            ret.setData(items);
            for(int i=0;i<itemsStr.length();i++){
                String obj=itemsStr.getString(i);
                BrandAppraise order=BrandAppraise.createFromJson(obj);
                if(order!=null)items.add(order);
            }

        } catch (JSONException e) {
            LogUtil.error("parseAppraiseList error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }
    //获得会员信息-公用
    public static JsonRetDo<LiuLianUserInfo> parseUserInfo(String response) {
        JsonRetDo<LiuLianUserInfo> ret = new JsonRetDo<LiuLianUserInfo>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // data.user is read as text and built by LiuLianUserInfo.createFromJson. A missing
            // user key throws and is logged.
            String couponListStr = dataObj.getString("user");
            ret.setData(LiuLianUserInfo.createFromJson(couponListStr));
        } catch (JSONException e) {
            LogUtil.error("parseUserInfo error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }
    //获得会员卡/积分列表-公用
    public static JsonRetDo<ArrayList<NewEntity>> parseMemberCardList(String response) {
        JsonRetDo<ArrayList<NewEntity>> ret = new JsonRetDo<ArrayList<NewEntity>>();

        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            // optString returns an empty string when entityMemberList is absent, so such a reply
            // gives an unset payload rather than a logged error. Only text that
            // StringUtils.isEmpty does not reject goes to Gson with NewEntityListType, and a Gson
            // error there is not caught.
            String itemsStr = dataObj.optString("entityMemberList");
            if(!StringUtils.isEmpty(itemsStr)){
                ArrayList<NewEntity> items = gson.fromJson(itemsStr, new NewEntityListType().getType());
                ret.setData(items);
            }

        } catch (JSONException e) {
            LogUtil.error("parseMemberCardList error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }
    //抽取积分
    public static JsonRetDo<LuckyReward> parseLuckyReward(String response){
        JsonRetDo<LuckyReward> ret = new JsonRetDo<LuckyReward>();
        try{
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            // The whole data value is passed to LuckyReward.createFromJson. A missing data key
            // throws and leaves the payload unset.
            String dataObj = json.getString("data");
            ret.setData(LuckyReward.createFromJson(dataObj));
        }catch (JSONException e){
            LogUtil.error("parseLuckyReward error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<String> parseRegisterCodeResult(String response){
        JsonRetDo<String> ret = new JsonRetDo<String>();
        try{
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject obj = json.getJSONObject("data");
            // Returns data.entityId as a string. A missing data object or entityId throws, and the
            // JSONException is logged.
            String entityId = obj.getString("entityId");
            ret.setData(entityId);
        }catch (JSONException e){
            LogUtil.error("parseRegisterCodeResult error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    //门店列表-公用
    public static JsonRetDo<ArrayList<BrandShop>> parseShopList(String response) {
        JsonRetDo<ArrayList<BrandShop>> ret = new JsonRetDo<ArrayList<BrandShop>>();

        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            // Does the same as parseBrandShopList: data.shoplist elements go through
            // BrandShop.createFromJson, nulls are dropped, and the list is attached before the
            // loop.
            JSONArray tmps = dataObj.getJSONArray("shoplist");
            ArrayList<BrandShop> items=new ArrayList<>();
            ret.setData(items);
            for(int i=0;i<tmps.length();i++){
                String obj=tmps.getString(i);
                BrandShop order=BrandShop.createFromJson(obj);
                if(order!=null)items.add(order);
            }
        } catch (JSONException e) {
            LogUtil.error("parseShopList error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    //商品分类列表-公用
    public static JsonRetDo<ArrayList<GoodCategory>> parseGoodCategoryList(String response) {
        JsonRetDo<ArrayList<GoodCategory>> ret = new JsonRetDo<ArrayList<GoodCategory>>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            JSONArray orderListStr = dataObj.getJSONArray("categoryList");
            ArrayList<GoodCategory> orderList=new ArrayList<GoodCategory>();
            ret.setData(orderList);
            for (int i=0;i<orderListStr.length();i++){
                String tmpStr=orderListStr.getString(i);
                // Each categoryList element is parsed by Gson on its own. A Gson error on one
                // element is not caught here, so it escapes with the earlier categories already in
                // the attached list, and the handler is skipped.
                GoodCategory order=gson.fromJson(tmpStr,GoodCategory.class);
                if(order!=null)orderList.add(order);
            }

        } catch (JSONException e) {
            LogUtil.error("parseGoodCategoryList error:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    //获取积分明细B-公用
    public static JsonRetDo<ArrayList<ScoreBill>> parseComplementScoreBillList(String response) {
        JsonRetDo<ArrayList<ScoreBill>> ret = new JsonRetDo<ArrayList<ScoreBill>>();
        try {
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);

            JSONObject dataObj = json.getJSONObject("data");
            // Same steps as parseScoreBillList, but reads data.compenscores with
            // ScoreBillListTypeB. Any non-JSON exception is swallowed without a log line.
            String orderListStr = dataObj.getString("compenscores");
            ArrayList<ScoreBill> orderList = gson.fromJson(orderListStr,
                    new ScoreBillListTypeB().getType());
            ret.setData(orderList);
        } catch (JSONException e) {
            LogUtil.error("parseComplementScoreBillList error:" + response);
        }catch (Exception e){

        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<ArrayList<DeskGroup>> parseMonthReport(String response){
        JsonRetDo<ArrayList<DeskGroup>> ret=null;
        try{
            // ret is created as the first step inside the try, before the text is parsed, so a
            // later JSON or Gson failure still returns a wrapper. Both kinds of failure are logged
            // under separate tags.
            ret=new JsonRetDo<ArrayList<DeskGroup>>();
            JSONObject json=new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj=json.getJSONObject("data");
            String dataStr=dataObj.getString("desks");
            ArrayList<DeskGroup> list=gson.fromJson(dataStr,
                    new DeskGroupListType().getType());
            ret.setData(list);
        }catch (JSONException e){
            LogUtil.error("parseMonthReport error:"+response);
        }catch (Exception e){
            LogUtil.error("parseMonthReport error2:"+response);
        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<IbeaconAdver> parseIbeaconAdver(String response){
        JsonRetDo<IbeaconAdver> ret=null;
        try{
            JSONObject json=new JSONObject(response);
            // The wrapper is created only after the text parses as JSON. For text that is not
            // JSON, ret stays null, null is handed to the handler, and null is returned.
            ret=new JsonRetDo<IbeaconAdver>();
            ret.parseFromJsonObj(json);
            String dataStr=json.getString("data");
            // The whole data value is read as text and mapped onto IbeaconAdver by Gson. Gson
            // errors fall into the empty catch and leave the payload unset.
            IbeaconAdver adver= gson.fromJson(dataStr,IbeaconAdver.class);
            ret.setData(adver);
        }catch (JSONException e){
            LogUtil.error("parseIbeaconAdver error:"+response);
        }catch (Exception e){

        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<ParkOrder> parseParkOrder(String response){
        JsonRetDo<ParkOrder> ret=null;
        try{
            JSONObject json=new JSONObject(response);
            ret=new JsonRetDo<ParkOrder>();
            ret.parseFromJsonObj(json);
            String dataStr=json.getString("data");
            // Same shape as parseIbeaconAdver: ParkOrder is built by Gson from the whole data
            // value, and ret stays null when the text is not JSON.
            ParkOrder order= gson.fromJson(dataStr,ParkOrder.class);
            ret.setData(order);

        }catch (JSONException e){
            LogUtil.error("parseParkOrder error:"+response);
        }catch (Exception e){

        }
        handler.handleError(ret);
        return ret;
    }

    public static JsonRetDo<RefundOrder> parseRefundOrder(String response){
        JsonRetDo<RefundOrder> ret=null;
        try{
            JSONObject json=new JSONObject(response);
            ret=new JsonRetDo<RefundOrder>();
            ret.parseFromJsonObj(json);
            String dataStr=json.getString("data");
            // Same shape again for RefundOrder. Exceptions other than JSONException are swallowed,
            // and the payload stays unset.
            RefundOrder order= gson.fromJson(dataStr,RefundOrder.class);
            ret.setData(order);

        }catch (JSONException e){
            LogUtil.error("parseRefundOrder error:"+response);
        }catch (Exception e){

        }
        handler.handleError(ret);
        return ret;
    }

    @Deprecated
    public static JsonRetDo<ArrayList<BookRequest>> parseBookRequestList(String response) {

        JsonRetDo<ArrayList<BookRequest>> ret = null;
        try {
            ret = new JsonRetDo<ArrayList<BookRequest>>();
            JSONObject json = new JSONObject(response);
            ret.parseFromJsonObj(json);
            JSONObject dataObj = json.getJSONObject("data");
            // Reads data.requestList with BookRequestListTypeB and no page.
            // parseBookRequestListNew reads the same key with BookRequestListType and also fills a
            // Page and a BaseNetError.
            String dataStr = dataObj.getString("requestList");
            ArrayList<BookRequest> list = gson.fromJson(dataStr,
                    new BookRequestListTypeB().getType());
            ret.setData(list);

        } catch (JSONException e) {
            LogUtil.error("parseBookRequestList error:" + response);
        } catch (Exception ex){
            LogUtil.error("parseBookRequestList error2:" + response);
        }
        handler.handleError(ret);
        return ret;
    }

    //将返回结果只有标识和消息，没有具体业务数据的情况封装成一个String类型的范型
    public static NewJsonRetDo<String,BaseNetError>parseNewRetDoOnly(String response){
        NewJsonRetDo<String,BaseNetError> ret=new NewJsonRetDo<String,BaseNetError>();
        BaseNetError bn=new BaseNetError();
        ret.setError(bn);
        try {
            JSONObject json=new JSONObject(response);
            bn.parseFromJson(json);
            // getString throws when data is absent, unlike the optString in parseRetDoOnly, so a
            // reply without data leaves the payload unset and logs an error. No Page is attached
            // to this wrapper.
            ret.setData(json.getString("data"));

        }catch (JSONException e){
            LogUtil.error("parseNewRetDoOnly error:"+response);
        }
        handler.handleError(ret.getError());
        return ret;
    }

    public static NewJsonRetDo<ArrayList<BookRequest>,BaseNetError> parseBookRequestListNew(String response){
        NewJsonRetDo<ArrayList<BookRequest>,BaseNetError> ret=new NewJsonRetDo<ArrayList<BookRequest>,BaseNetError>();
        BaseNetError bn=new BaseNetError();
        ret.setError(bn);
        Page page=new Page();
        ret.setPage(page);
        try {
            JSONObject json=new JSONObject(response);
            bn.parseFromJson(json);
            JSONObject dataObj=json.optJSONObject("data");
            if(dataObj!=null) {
                JSONObject pageObj = dataObj.optJSONObject("page");
                if (pageObj != null) {
                    page.toPage = pageObj.optInt("toPage");
                    // totalPage is read with getInt, so a page object without it aborts before
                    // requestList is read, leaving toPage set and the payload unset.
                    page.totalPage = pageObj.getInt("totalPage");
                }
                String dataStr = dataObj.getString("requestList");
                ArrayList<BookRequest> list = gson.fromJson(dataStr,
                        new BookRequestListType().getType());
                ret.setData(list);
            }
            ret.setPage(page);
        } catch (JSONException e) {
            LogUtil.error("parseBookRequestList error:" + response);
        }catch (Exception ex){
            LogUtil.error("parseBookRequestList error2:" + response);
        }
        handler.handleError(ret.getError());
        return ret;
    }

    public static NewJsonRetDo<PlaceBookRequest, BaseNetError> parsePlaceBookRequestDeskList(String response){
        NewJsonRetDo<PlaceBookRequest,BaseNetError> ret=new NewJsonRetDo<PlaceBookRequest,BaseNetError>();
        BaseNetError bn=new BaseNetError();
        ret.setError(bn);
        try {
            JSONObject json=new JSONObject(response);
            bn.parseFromJson(json);
            // The whole data value becomes a PlaceBookRequest through Gson. No Page is attached,
            // and only JSONException is caught, so a Gson error escapes before the handler runs.
            String dataStr=json.getString("data");
            PlaceBookRequest entity=gson.fromJson(dataStr,PlaceBookRequest.class);
            ret.setData(entity);
        } catch (JSONException e) {
            LogUtil.error("parsePlaceBookRequestDeskList error:" + response);
        }
        handler.handleError(ret.getError());
        return ret;
    }

    public static NewJsonRetDo<ServiceSetting,BaseNetError> parseServiceSetting(String response){
        NewJsonRetDo<ServiceSetting,BaseNetError> ret=new NewJsonRetDo<ServiceSetting,BaseNetError>();
        BaseNetError bn=new BaseNetError();
        ret.setError(bn);
        Page page=new Page();
        ret.setPage(page);
        try {
            JSONObject json=new JSONObject(response);
            bn.parseFromJson(json);
            JSONObject dataObj=json.optJSONObject("data");
            if(dataObj!=null) {
                JSONObject pageObj = dataObj.optJSONObject("page");
                if (pageObj != null) {
                    page.toPage = pageObj.optInt("toPage");
                    // totalPage is read with optInt here, so a page without it gives 0 instead of
                    // aborting, and setting is still parsed. Example: {"page":{"toPage":3}} gives
                    // toPage 3 and totalPage 0.
                    page.totalPage = pageObj.optInt("totalPage");
                }
                String dataStr = dataObj.getString("setting");
                ServiceSetting setting = gson.fromJson(dataStr,
                        new ServiceSettingType().getType());
                ret.setData(setting);
            }
            ret.setPage(page);
        } catch (JSONException e) {
            LogUtil.error("parseServiceSetting error:" + response);
        }catch (Exception ex){
            LogUtil.error("parseServiceSetting error2:" + response);
        }
        handler.handleError(ret.getError());
        return ret;
    }

    public static NewJsonRetDo<ArrayList<VipActivity>,BaseNetError> parseVipActivityList(String response){
        NewJsonRetDo<ArrayList<VipActivity>,BaseNetError> ret=new NewJsonRetDo<ArrayList<VipActivity>,BaseNetError>();
        BaseNetError bn=new BaseNetError();
        ret.setError(bn);
        Page page=new Page();
        ret.setPage(page);
        try {
            JSONObject json=new JSONObject(response);
            bn.parseFromJson(json);
            JSONObject dataObj=json.optJSONObject("data");
            if(dataObj!=null) {
                JSONObject pageObj = dataObj.optJSONObject("page");
                if (pageObj != null) {
                    page.toPage = pageObj.optInt("toPage");
                    page.totalPage = pageObj.getInt("totalPage");
                }
                // getInt on totalPage above means a page object without it skips this read.
                // Otherwise activitylist is read as JSON text and deserialized with
                // VipActivityListType.
                String dataStr = dataObj.getString("activitylist");
                ArrayList<VipActivity> activities = gson.fromJson(dataStr,
                        new VipActivityListType().getType());
                ret.setData(activities);
            }
            ret.setPage(page);
        } catch (JSONException e) {
            LogUtil.error("parseVipActivityList error:" + response);
        }catch (Exception ex){
            LogUtil.error("parseVipActivityList error2:" + response);
        }
        handler.handleError(ret.getError());
        return ret;
    }

    /**
     * Reads the file as a stream. Only "info", "code" and data.shortlist are consumed. Any other
     * key at either level is skipped. If reading fails, the categories read until then stay in
     * the list, which was attached up front. The error handler is never called.
     */
    public static NewJsonRetDo<ArrayList<GoodCategory>,BaseNetError> parseGoodCategoryListFromFile(String fileName){

        NewJsonRetDo<ArrayList<GoodCategory>,BaseNetError> ret=new NewJsonRetDo<ArrayList<GoodCategory>,BaseNetError>();
        BaseNetError bn=new BaseNetError();
        ret.setError(bn);
        ret.setPage(new Page());
        ArrayList<GoodCategory> list=new ArrayList<GoodCategory>();
        ret.setData(list);

        InputStream in=null;
        try{
            // InputStreamReader is built without a charset, so the file is decoded with the
            // platform default charset.
            in=new FileInputStream(fileName);
            JsonReader reader=new JsonReader(new InputStreamReader(in));
            // The file must start with an object; anything else throws at this point, and the list
            // comes back empty.
            reader.beginObject();
            while (reader.hasNext()){
                String keyName=reader.nextName();
                if(keyName.equals("info")){
                    bn.setInfo(reader.nextString());
                }else if (keyName.equals("code")){
                    // nextInt throws if code cannot be read as an int, which ends reading with the
                    // categories gathered so far.
                    bn.setCode(reader.nextInt());
                }else if (keyName.equals("data")){
                    reader.beginObject();
                    while (reader.hasNext()){
                        String name=reader.nextName();
                        if(name.equals("shortlist")){
                            reader.beginArray();
                            while (reader.hasNext()){
                                // Each call reads exactly one array element from the stream and
                                // moves the reader past it, so hasNext then looks at the next
                                // element.
                                GoodCategory item=gson.fromJson(reader,GoodCategory.class);
                                if(item!=null) list.add(item);
                            }
                            reader.endArray();
                        }else{
                            // skipValue consumes a whole value, nested arrays and objects
                            // included, so unknown keys under data do not upset the loop.
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                }else{
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Closing the JsonReader also closes the reader and stream beneath it. The finally
            // block closes in once more on every path.
            reader.close();
            in.close();
        }catch (Exception ex){
            // A missing file also lands here, before any reading, which gives an empty list and an
            // error object that setInfo and setCode never touched.
            ex.printStackTrace();
        }finally {
            try{
                if(in!=null)in.close();
            }catch (Exception ex2){
                ex2.printStackTrace();
            }
        }
        return ret;
    }


    /**
     * Generic form of the paged parsers. The caller picks the key under data and the Gson Type,
     * and T comes from the call site without a check, so type must describe T. Example:
     * parseCommonData(resp, "setting", the ServiceSettingType type) follows the same steps as
     * parseServiceSetting.
     */
    public static <T> NewJsonRetDo<T, BaseNetError> parseCommonData(String response, String key, Type type) {
        NewJsonRetDo<T, BaseNetError> ret = new NewJsonRetDo<T, BaseNetError>();
        BaseNetError bn = new BaseNetError();
        ret.setError(bn);
        Page page = new Page();
        ret.setPage(page);
        try {
            JSONObject json = new JSONObject(response);
            bn.parseFromJson(json);
            JSONObject dataObj = json.optJSONObject("data");
            if (dataObj != null) {
                JSONObject pageObj = dataObj.optJSONObject("page");
                if (pageObj != null) {
                    page.toPage = pageObj.optInt("toPage");
                    // Both page values use optInt here, so missing values become 0 and never stop
                    // the payload from being parsed.
                    page.totalPage = pageObj.optInt("totalPage");
                }

                // A non-null key that is missing from data throws and leaves the payload unset.
                // The exception is logged, and the page values read above are kept.
                if (key != null) {
                    String dataStr = dataObj.getString(key);
                    T data = gson.fromJson(dataStr, type);
                    ret.setData(data);
                } else {
                    // With a null key, the whole data object, page entry included, is handed to
                    // Gson. Gson fills only the fields the target type declares.
                    T data = gson.fromJson(dataObj.toString(), type);
                    ret.setData(data);
                }
            }
            ret.setPage(page);
        } catch (JSONException e) {
            // Both log lines carry the type, key, response and message, so failures from different
            // call sites can be told apart.
            LogUtil.error(String.format("parse common data with JSONException ,data class =%s, key = %s,response = %s,error = %s", type, key, response, e.getMessage()));
        } catch (Exception ex) {
            LogUtil.error(String.format("parse common data with Exception ,data class = %s, key = %s,response = %s,error = %s",type,key,response,ex.getMessage()));
        }
        // As in the other paged parsers, the handler receives only the BaseNetError, whether or
        // not parsing succeeded.
        handler.handleError(ret.getError());
        return ret;
    }

    public static NewJsonRetDo<ProductIntroduce, BaseNetError> parseProductIntroduce(String response){
        NewJsonRetDo<ProductIntroduce,BaseNetError> ret=new NewJsonRetDo<ProductIntroduce,BaseNetError>();
        BaseNetError bn=new BaseNetError();
        ret.setError(bn);
        Page page=new Page();
        ret.setPage(page);
        try{

            JSONObject json=new JSONObject(response);
            bn.parseFromJson(json);
            JSONObject dataObj=json.optJSONObject("data");
          if(dataObj!=null){
                JSONObject pageObj = dataObj.optJSONObject("page");
                if (pageObj != null) {
                    page.toPage = pageObj.optInt("toPage");
                    page.totalPage = pageObj.optInt("totalPage");
                }
                // The whole data object, page entry included, is mapped by Gson onto
                // ProductIntroduce. The page values are also kept separately in Page, read with
                // optInt so that missing values become 0.
                ProductIntroduce intro = gson.fromJson(dataObj.toString(),
                        new ProductIntroduceType().getType());
                ret.setData(intro);
            }
            ret.setPage(page);
        }catch (JSONException e){
            LogUtil.error("parseProductIntroduce error:" + response);
        }catch (Exception ex){
            LogUtil.error("parseProductIntroduce error2:" + response);
        }
        handler.handleError(ret.getError());
        return ret;
    }
}
