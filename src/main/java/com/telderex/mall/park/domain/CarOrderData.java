/*
 * Plain data holder grouping tip text, a list of parking orders and a list of car ports.
 */
package com.telderex.mall.park.domain;

import com.telderex.mall.domain.CarPort;
import com.telderex.mall.domain.ParkOrder;

import java.util.ArrayList;

public class CarOrderData {
    public String carTips;
    public ArrayList<ParkOrder> car_order_list;
    public ArrayList<CarPort> carportlist;
}
