/*
 * Read-only desk with its seat range. Equality and the hash depend only on deskId, so name, code
 * and seat counts play no part in matching.
 */
package com.telderex.mall.domain;

/**
 * A desk (table) of a shop, with the range of people it seats. deskType 1 marks a big desk.
 * Two Desk objects are equal when they have the same deskId, so a desk reloaded from the server
 * still matches the selected one.
 */
public class Desk {
	private long deskId;
	private String name;
	private String code;
	private int deskType;
	private int minPeople;
	private int maxPeople;

	public long getDeskId() {
		return deskId;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public int getDeskType() {
		return deskType;
	}

	public int getMinPeople() {
		return minPeople;
	}

	public int getMaxPeople() {
		return maxPeople;
	}

	@Override
	public boolean equals(Object o) {
		// instanceof also rejects null, so equals(null) is false. A subclass object with the same
		// id counts as equal.
		return o instanceof Desk && ((Desk) o).deskId == deskId;
	}

	@Override
	public int hashCode() {
		// Folds the high 32 bits onto the low ones, the same result as Long.hashCode, so equal ids
		// give equal hashes. For example, deskId 5 hashes to 5.
		return (int) (deskId ^ (deskId >>> 32));
	}
}
