/*
 * Keeps the brand list in memory and as JSON in preferences, plus the stored ids of the selected
 * brand and shop. The one instance is built on first use and restores the list through Gson from
 * the stored JSON. setBrands writes the list back, so it survives restarts. Brand lookups scan the
 * in-memory list in order.
 */
package com.telderex.mall.brand;

import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.preferences.PreferenceHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BrandCache {
    private ArrayList<NewEntity> brands;

    private BrandCache() {
        String brandsContent = PreferenceHelper.getInstance().getString("KEY_STORAGE_CACHED_BRANDLIST", null);
        if(brandsContent != null) {
            // The type token keeps the generic element type, so Gson builds NewEntity objects
            // rather than untyped maps.
            this.brands = new Gson().fromJson(brandsContent, new BrandListTypeToken(this).getType());
        }
    }

    public static BrandCache getInstance() {
        return BrandCacheHolder.instance;
    }

    public ArrayList<NewEntity> getBrands() {
        return brands;
    }

    public synchronized void setBrands(ArrayList<NewEntity> brands) {
        this.brands = brands;

        // A null or empty list replaces the memory copy but leaves the last stored JSON in place,
        // so the next start restores the older list.
        if(brands != null && brands.size() > 0) {
            String brandsContent = new Gson().toJson(brands);
            PreferenceHelper.getInstance().putString("KEY_STORAGE_CACHED_BRANDLIST", brandsContent);
        }
    }

    public NewEntity findBrand(String entityId) {
        if(this.brands != null) {
            for (int i = 0; i < this.brands.size(); i++) {
                NewEntity entity = this.brands.get(i);
                // Each cached entity must have a non-null id; a null entityId just matches nothing
                // and the method returns null.
                if(entity.getId().equals(entityId)) {
                    return entity;
                }
            }
        }
        return null;
    }

    public synchronized void setSelectedBrandId(String entityId) {
        PreferenceHelper.getInstance().putString("KEY_STORAGE_CURRENT_SELECTED_BRAND", entityId);
    }

    public String getSelectedBrandId() {
        return PreferenceHelper.getInstance().getString("KEY_STORAGE_CURRENT_SELECTED_BRAND", null);
    }

    public NewEntity getSelectedBrand() {
        // Returns null when no brand id is stored or the stored id is not in the cached list.
        return findBrand(getSelectedBrandId());
    }

    public synchronized void setSelectedShopId(long shopId) {
        PreferenceHelper.getInstance().putLong("KEY_STORAGE_CURRENT_SELECTED_SHOP", shopId);
    }

    public long getSelectedShopId() {
        // -1 is returned when no shop id has been stored.
        return PreferenceHelper.getInstance().getLong("KEY_STORAGE_CURRENT_SELECTED_SHOP", -1L);
    }


    /**
     * The JVM initializes this holder the first time getInstance reads it, so the instance is
     * built once, on first use, with no explicit locking.
     */
    private static class BrandCacheHolder {
        static BrandCache instance = new BrandCache();
    }
}
