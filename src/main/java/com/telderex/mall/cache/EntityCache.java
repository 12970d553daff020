/*
 * Process-wide cache for a list of NewEntity and a single current NewEntity, both backed by
 * PreferenceHelper strings. The list is stored as plain Gson JSON and read back once, when the
 * singleton is first built. The current entity is stored as Base64-encoded JSON under its own key
 * and is decoded on every load. Callers reach everything through getInstance(), and no instance
 * ever exists without the stored list having been read.
 */
package com.telderex.mall.cache;

import android.util.Base64;

import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.preferences.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yang.util.StringUtils;

import java.util.ArrayList;

public class EntityCache {

	private ArrayList<NewEntity> cachedEntities;
	
	/**
	 * Restores the list saved by setEntities; when the key is absent, cachedEntities stays null,
	 * so getEntities can return null.
	 */
	private EntityCache() {
		String json = PreferenceHelper.getInstance().getString("KEY_STORAGE_CACHED_MALLLIST", null);
		if (json != null) {
			Gson gson = new Gson();
			// The TypeToken subclass keeps the ArrayList<NewEntity> element type, so Gson builds
			// NewEntity objects rather than generic maps.
			cachedEntities = gson.fromJson(json, new EntityListTypeToken(this).getType());
		}
	}
	
	/**
	 * The holder class is initialized on the first getInstance call, and JVM class initialization
	 * builds exactly one EntityCache even under concurrent first calls.
	 */
	private static class InstanceHolder {
		static EntityCache instance = new EntityCache();
	}
	
	public static EntityCache getInstance() {
		return InstanceHolder.instance;
	}
	
	/**
	 * Returns the held list itself, so changes a caller makes to it also change the cached list
	 * until the next setEntities.
	 */
	public ArrayList<NewEntity> getEntities() {
		return cachedEntities;
	}
	
	/**
	 * The in-memory list is always replaced. Storage is only written for a non-empty list, so
	 * passing null or an empty list keeps the earlier JSON, and a new process reloads that earlier
	 * list.
	 */
	public synchronized void setEntities(ArrayList<NewEntity> entities) {
		cachedEntities = entities;
		
		if (entities != null && entities.size() > 0) {
			Gson gson = new Gson();
			String json = gson.toJson(entities);
			
			PreferenceHelper.getInstance().putString("KEY_STORAGE_CACHED_MALLLIST", json);
		}
	}
	
	/**
	 * A null entity is ignored. Any failure while serializing or storing is swallowed, leaving the
	 * previous saved value in place.
	 */
	public void saveCurrentEntity(NewEntity entity) {
		if (entity != null) {
			Gson gson = new GsonBuilder().create();
			
			String json;
			try {
				// Base64.DEFAULT can add line breaks to the output; loadCurrentEntity decodes with
				// the same flag. getBytes uses the platform default charset.
				byte[] encode = Base64.encode(gson.toJson(entity).getBytes(), Base64.DEFAULT);
				json = new String(encode);
				
				PreferenceHelper.getInstance().putString("INTENT_KEY_CURRENT_SAVED_ENTITY", json);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Returns null when nothing is stored, when the string is empty, or when decoding or parsing
	 * fails. A failure is only printed, not rethrown.
	 */
	public NewEntity loadCurrentEntity() {
		String json = PreferenceHelper.getInstance().getString(
				"INTENT_KEY_CURRENT_SAVED_ENTITY", null);
		if (!StringUtils.isEmpty(json)) {
			Gson gson = new GsonBuilder().create();
			
			try {
				byte[] decode = Base64.decode(json, Base64.DEFAULT);
				return gson.fromJson(new String(decode), NewEntity.class);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
