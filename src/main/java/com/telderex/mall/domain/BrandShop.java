/*
 * Brand shop record that can be built from JSON with Gson, passed between Android components as a
 * Parcelable, or written through Java serialization. writeToParcel and the Parcel constructor must
 * read and write the same fields in the same order. Identity in equals and hashCode rests only on
 * brandId, entityId and shopId, so two shops with equal ids but different names or addresses count
 * as equal in sets and maps.
 */
package com.telderex.mall.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandShop implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * brandId, shopId and entityId together make up the identity used by equals and hashCode.
	 */
	private long brandId;		//可以获取品牌详细信息的id
	private long shopId;
	private String brandName;	//品牌名
	private String shopName;		//商店名
	private String address;
	private String phone;
	private String wifiName;
	private String wifiPass;
	/**
	 * List of supported payment type strings; it is written to and read from a Parcel as a string
	 * list, so null survives the round trip.
	 */
	private ArrayList<String> support_pay_type;
	private String logo;
	private long entityId;
	private String pic;
	//本地付款，付款链接
	private String payUrl;
	//品牌详情页地址
	private String telderexPage;
	//收集customerid的方式
	private int collectType;
	//桌位状态
	private int deskState;
	//订单打印抬头
	private String ticketHeader;
	
	private String castLogo;
	//商家录入商品时的类型
	private int union_type;
	
	/**
	 * Gson matches JSON keys to field names as declared, such as "support_pay_type", "castLogo"
	 * and "union_type". Keys with other spellings are ignored. A null json returns null.
	 */
	public static BrandShop createFromJson(String json) {
		Gson gson = new Gson();
		
		return gson.fromJson(json, BrandShop.class);
	}
	
	
	public BrandShop() {
		
	}
	
	public long getBrandId() {
		return brandId;
	}
	
	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}
	
	public long getShopId() {
		return shopId;
	}
	public void setShopId(long shopId) {
		this.shopId = shopId;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String name) {
		brandName = name;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String name) {
		shopName = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public ArrayList<String> getSupport_pay_type() {
		return support_pay_type;
	}
	public void setSupport_pay_type(ArrayList<String> support_pay_type) {
		this.support_pay_type = support_pay_type;
	}
	/**
	 * Static accessor for the serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getWifiName() {
		return wifiName;
	}
	public void setWifiName(String wifiName) {
		this.wifiName = wifiName;
	}
	public String getWifiPass() {
		return wifiPass;
	}
	public void setWifiPass(String wifiPass) {
		this.wifiPass = wifiPass;
	}


	public int getCollectType() {
		return collectType;
	}


	public void setCollectType(int collectType) {
		this.collectType = collectType;
	}


	public String getLogo() {
		return logo;
	}


	public void setLogo(String logo) {
		this.logo = logo;
	}


	public long getEntityId() {
		return entityId;
	}


	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}


	public String getPic() {
		return pic;
	}


	public void setPic(String pic) {
		this.pic = pic;
	}


	public String getPayUrl() {
		return payUrl;
	}


	public void setPayUrl(String payUrl) {
		this.payUrl = payUrl;
	}


	public String getTelderexPage() {
		return telderexPage;
	}


	public void setTelderexPage(String telderexPage) {
		this.telderexPage = telderexPage;
	}


	public int getDeskState() {
		return deskState;
	}


	public void setDeskState(int deskState) {
		this.deskState = deskState;
	}

	public String getTicketHeader() {
		return ticketHeader;
	}

	public void setTicketHeader(String ticketHeader) {
		this.ticketHeader = ticketHeader;
	}

	/**
	 * Accessor pair for castLogo under the name cast_logo.
	 */
	public String getCast_logo() {
		return castLogo;
	}

	public void setCast_logo(String castLogo) {
		this.castLogo = castLogo;
	}

	public int getUnion_type() {
		return union_type;
	}

	public void setUnion_type(int union_type) {
		this.union_type = union_type;
	}
	
	/**
	 * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
	 * removing or reordering a field here without the same change there shifts every later value
	 * and corrupts the read.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(brandId);
		dest.writeLong(shopId);
		dest.writeString(brandName);
		dest.writeString(shopName);
		dest.writeString(address);
		dest.writeString(phone);
		dest.writeString(wifiName);
		dest.writeString(wifiPass);
		// Pairs with createStringArrayList in the Parcel constructor.
		dest.writeStringList(support_pay_type);
		dest.writeString(logo);
		dest.writeLong(entityId);
		dest.writeString(pic);
		dest.writeString(payUrl);
		dest.writeString(telderexPage);
		dest.writeInt(collectType);
		dest.writeInt(deskState);
		dest.writeString(ticketHeader);
		dest.writeString(castLogo);
		dest.writeInt(union_type);
	}
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}
	
	/**
	 * Android rebuilds a BrandShop from a Parcel through this static field; without it,
	 * unparceling fails.
	 */
	public static final Parcelable.Creator<BrandShop> CREATOR = new Creator<BrandShop>() {  
		  
        public BrandShop createFromParcel(Parcel source) {  
        	BrandShop brand = new BrandShop(source);  
            return brand;  
        }  
  
        public BrandShop[] newArray(int size) {  
            return new BrandShop[size];  
        }  
        
    };  

    /**
     * Reads in exactly the order writeToParcel writes: three longs and strings interleaved as
     * there, the string list, then the trailing ints and strings.
     */
    protected BrandShop(Parcel parcel) {  
    	brandId = parcel.readLong();
    	shopId = parcel.readLong();
    	brandName = parcel.readString();
    	shopName = parcel.readString();
    	address = parcel.readString();
    	phone = parcel.readString();
    	wifiName = parcel.readString();
    	wifiPass = parcel.readString();
    	support_pay_type = parcel.createStringArrayList();
    	logo = parcel.readString();
    	entityId = parcel.readLong();
    	pic = parcel.readString();
    	payUrl = parcel.readString();
    	telderexPage = parcel.readString();
    	collectType = parcel.readInt();
    	deskState = parcel.readInt();
    	ticketHeader = parcel.readString();
    	castLogo = parcel.readString();
    	union_type = parcel.readInt();	
    	
    }  

	/**
	 * Folds each long into an int as high bits XOR low bits and combines the three with multiplier
	 * 31. For example, brandId=1, entityId=0, shopId=2 gives 31*1+1=32, then 31*32+0=992, then
	 * 31*992+2=30754.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (brandId ^ (brandId >>> 32));
		result = prime * result + (int) (entityId ^ (entityId >>> 32));
		result = prime * result + (int) (shopId ^ (shopId >>> 32));
		return result;
	}
	/**
	 * Compares the same three ids as hashCode, which keeps equal objects on equal hashes. The
	 * getClass check means a subclass instance never equals a plain BrandShop.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BrandShop other = (BrandShop) obj;
		if (brandId != other.brandId)
			return false;
		if (entityId != other.entityId)
			return false;
		if (shopId != other.shopId)
			return false;
		return true;
	}

}
