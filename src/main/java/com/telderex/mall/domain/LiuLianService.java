/*
 * Models one service entry that is parsed from JSON, edited through change-tracking setters and
 * turned back into JSON. createFromJsonObj tries Gson first and reads each key by hand if Gson
 * throws a syntax error. Setters for the main fields mark the object dirty only when the value
 * really changes. The dirty state is shared with the param list: setting it pushes the flag to
 * every param, and isDirty reports true if any param is dirty.
 */
package com.telderex.mall.domain;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiuLianService implements Serializable {
    protected String content;
    protected int count;
    protected long detailId;
    protected String detailName;
    protected String dir;
    protected String gmtCreate;
    protected String gmtMofidied;
    protected int haveStatus;
    protected long id;
    protected long orderId;
    protected long serviceId;
    protected String serviceName;
    protected String serviceTime;
    protected int status;
    protected int isHave;
    protected int type;
    protected int ownService;
    protected int memberLevel;

    /**
     * Gson writes and reads this protected field like the others, so JSON from toJsonObject
     * carries an isDirty key and parsing that JSON back restores the flag.
     */
    protected boolean isDirty = false;
    protected ArrayList<ServiceParam> param;

    public static LiuLianService createFromJsonObj(JSONObject obj) {
        LiuLianService svc = null;
        try {
            svc = new LiuLianService();
            // Replaces the instance made on the line before; if Gson returns null, the method
            // falls through and returns that null.
            svc = new Gson().fromJson(obj.toString(), LiuLianService.class);
            if (svc != null) {
                return svc;
            }
        } catch (JsonSyntaxException e) {
            // Gson failed, fall back to reading the fields one by one
            try {
                // The fallback starts from a fresh instance; every key except serviceId is
                // optional, with missing strings left null and missing numbers left 0.
                svc = new LiuLianService();
                svc.content = obj.optString("content", null);
                svc.isHave = obj.optInt("isHave");
                svc.memberLevel = obj.optInt("memberLevel");
                svc.ownService = obj.optInt("ownService");
                svc.count = obj.optInt("count");
                svc.detailId = obj.optLong("detailId");

                svc.detailName = obj.optString("detailName", null);
                svc.dir = obj.optString("dir", null);
                svc.gmtCreate = obj.optString("gmtCreate", null);
                svc.gmtMofidied = obj.optString("gmtMofidied", null);
                svc.haveStatus = obj.optInt("haveStatus");
                svc.id = obj.optLong("id");
                svc.orderId = obj.optLong("orderId");
                // getLong makes a missing or non-numeric serviceId throw JSONException, so the
                // whole fallback returns null.
                svc.serviceId = obj.getLong("serviceId");
                svc.serviceName = obj.optString("serviceName", null);
                svc.serviceTime = obj.optString("serviceTime", null);
                svc.status = obj.optInt("status");
                svc.type = obj.optInt("type");
                JSONArray array = obj.optJSONArray("param");
                if (array != null) {
                    // The param array goes back through Gson; a JsonSyntaxException here is not
                    // caught by the inner handler, which only takes JSONException, and reaches the
                    // caller.
                    svc.param = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<ServiceParam>>() {
                    }.getType());
                }

            } catch (JSONException e1) {
                return null;
            }
        }
        return svc;
    }

    /**
     * Serializes through Gson and then reparses the text with org.json. Gson's default settings
     * leave out null fields, and if reparsing fails the empty object created first is returned.
     */
    public JSONObject toJsonObject() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        JSONObject obj = new JSONObject();
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // The comparison is null-safe, so setting null over null or setting an equal string leaves
        // the dirty flag alone; only a real change calls setDirty(true).
        if (this.content == null ? content != null : !this.content.equals(content)) {
            this.content = content;
            setDirty(true);
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // With count 3, setCount(3) does nothing, while setCount(4) stores 4 and marks this object
        // and every param dirty.
        if (this.count != count) {
            this.count = count;
            setDirty(true);
        }
    }

    public long getDetailId() {
        return detailId;
    }

    public void setDetailId(long detailId) {
        if (this.detailId != detailId) {
            this.detailId = detailId;
            setDirty(true);
        }
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        if (this.detailName == null ? detailName != null : !this.detailName.equals(detailName)) {
            this.detailName = detailName;
            setDirty(true);
        }
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        if (this.gmtCreate == null ? gmtCreate != null : !this.gmtCreate.equals(gmtCreate)) {
            this.gmtCreate = gmtCreate;
            setDirty(true);
        }
    }

    public String getGmtMofidied() {
        return gmtMofidied;
    }

    public void setGmtMofidied(String gmtMofidied) {
        if (this.gmtMofidied == null ? gmtMofidied != null : !this.gmtMofidied.equals(gmtMofidied)) {
            this.gmtMofidied = gmtMofidied;
            setDirty(true);
        }
    }

    public int getHaveStatus() {
        return haveStatus;
    }

    public void setHaveStatus(int haveStatus) {
        if (this.haveStatus != haveStatus) {
            this.haveStatus = haveStatus;
            setDirty(true);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        if (this.id != id) {
            this.id = id;
            setDirty(true);
        }
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        if (this.orderId != orderId) {
            this.orderId = orderId;
            setDirty(true);
        }
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        if (this.serviceId != serviceId) {
            this.serviceId = serviceId;
            setDirty(true);
        }
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        if (this.serviceName == null ? serviceName != null : !this.serviceName.equals(serviceName)) {
            this.serviceName = serviceName;
            setDirty(true);
        }
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        if (this.serviceTime == null ? serviceTime != null : !this.serviceTime.equals(serviceTime)) {
            this.serviceTime = serviceTime;
            setDirty(true);
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        if (this.status != status) {
            this.status = status;
            setDirty(true);
        }
    }

    /**
     * Reports true if any param is dirty even when this object's own flag is false, so a change
     * inside one parameter counts as a change to the service.
     */
    public boolean isDirty() {
        if (param != null) {
            for (int i = 0; i < param.size(); i++) {
                if (param.get(i).isDirty()) {
                    return true;
                }
            }
        }
        return isDirty;
    }

    /**
     * Pushes the same value to every param, so setDirty(false) clears all of them, and a field
     * change through a tracking setter marks every param dirty too.
     */
    public void setDirty(boolean isDirty) {
        this.isDirty = isDirty;
        if (param != null) {
            for (int i = 0; i < param.size(); i++) {
                param.get(i).setDirty(isDirty);
            }
        }
    }

    public ArrayList<ServiceParam> getParam() {
        return param;
    }

    /**
     * Replaces the list without touching any flag; the new list's own dirty states then feed into
     * isDirty.
     */
    public void setParam(ArrayList<ServiceParam> param) {
        this.param = param;
    }

    public int getIsHave() {
        return isHave;
    }

    /**
     * This setter and those for type, ownService and memberLevel assign directly and never mark
     * the object dirty.
     */
    public void setIsHave(int isHave) {
        this.isHave = isHave;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOwnService() {
        return ownService;
    }

    public void setOwnService(int ownService) {
        this.ownService = ownService;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

}
