/*
 * Stores the new deduction toggle state under the fragment's current order position and redraws
 * the fragment so its amounts follow it.
 */
package com.telderex.mall.park.fragment;

import com.zcw.togglebutton.ToggleButton;

class DeductSwitchListener implements ToggleButton.OnToggleChanged {
    DeductSwitchListener(ParkChargingFragment parkChargingFragment) {
        fragment = parkChargingFragment;
    }

    final ParkChargingFragment fragment;

    @Override
    public void onToggle(boolean on) {
        fragment.deductSwitchStates.put(fragment.position, on);
        fragment.updateView();
    }
}
