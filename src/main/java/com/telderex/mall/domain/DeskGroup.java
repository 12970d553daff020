/*
 * A named group of desks. getDesks returns the stored list itself, so changes a caller makes to it
 * show in the group.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

/**
 * The desks of a shop in one group (hall, room ...).
 */
public class DeskGroup {
	private String groupName;
	private ArrayList<Desk> desks;

	public String getGroupName() {
		return groupName;
	}

	public ArrayList<Desk> getDesks() {
		return desks;
	}
}
