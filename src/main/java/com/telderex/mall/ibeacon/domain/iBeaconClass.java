/*
 * Looks through a BLE advertisement record for an iBeacon block and turns it into an iBeacon
 * value. fromScanData walks the AD structures one by one, and hasPrefix checks that manufacturer
 * data starts with the iBeacon prefix. parse then reads UUID, major, minor and tx power from the
 * bytes after the prefix and adds the device's name and address. The iBeacon type is Parcelable,
 * so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.telderex.mall.ibeacon.domain;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * Reads an iBeacon advertisement out of a BLE scan record.
 */
public class iBeaconClass {

    /**
     * AD type of manufacturer specific data
     */
    private static final int AD_TYPE_MANUFACTURER = 0xFF;
    /**
     * Company id 0x004C (little endian), then beacon type 0x02 and the remaining length 0x15 (21):
     * uuid (16), major (2), minor (2), tx power (1).
     */
    private static final int[] IBEACON_PREFIX = {0x4C, 0x00, 0x02, 0x15};
    /**
     * Four prefix bytes plus 21 payload bytes gives 25, the least data an iBeacon structure must
     * hold.
     */
    private static final int IBEACON_DATA_LENGTH = IBEACON_PREFIX.length + 21;

    /**
     * Private, since only the static methods are meant to be used.
     */
    private iBeaconClass() {
    }

    /**
     * Plain public fields that callers may change. lostCount is never read from the record.
     */
    public static class iBeacon implements Parcelable {
        public String name;
        public String bluetoothAddress;
        /**
         * 大写，带连字符，如 01844E43-317D-4AE4-B25C-86E43BD1E748
         */
        public String proximityUuid;
        public int major;
        public int minor;
        /**
         * 1 米处的信号强度
         */
        public int txPower;
        /**
         * Taken from the rssi argument of fromScanData, not from the record.
         */
        public int rssi;
        /**
         * 连续未扫描到的次数，由扫描服务维护
         */
        public int lostCount;

        public iBeacon() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. Changing one side without the other
         * would mix up the fields.
         */
        protected iBeacon(Parcel in) {
            name = in.readString();
            bluetoothAddress = in.readString();
            proximityUuid = in.readString();
            major = in.readInt();
            minor = in.readInt();
            txPower = in.readInt();
            rssi = in.readInt();
            lostCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(bluetoothAddress);
            dest.writeString(proximityUuid);
            dest.writeInt(major);
            dest.writeInt(minor);
            dest.writeInt(txPower);
            dest.writeInt(rssi);
            dest.writeInt(lostCount);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        public static final Creator<iBeacon> CREATOR = new Creator<iBeacon>() {
            @Override
            public iBeacon createFromParcel(Parcel in) {
                return new iBeacon(in);
            }

            @Override
            public iBeacon[] newArray(int size) {
                return new iBeacon[size];
            }
        };
    }

    /**
     * @return the beacon, or null when the record holds no iBeacon advertisement
     */
    public static iBeacon fromScanData(BluetoothDevice device, int rssi, byte[] scanData) {
        // A missing record yields null rather than an exception.
        if (scanData == null) {
            return null;
        }
        // The record is a run of AD structures: length, type, then length - 1 bytes of data.
        int pos = 0;
        while (pos < scanData.length) {
            // Masking gives 0 to 255 instead of a negative number for bytes above 0x7F.
            int length = scanData[pos] & 0xFF;
            // A zero length ends the scan. So does a structure that would run past the array,
            // which avoids reading out of bounds. With 30 bytes, pos 3 and length 27 give 30,
            // beyond the last index 29, so the record is rejected.
            if (length == 0 || pos + length >= scanData.length) {
                return null;
            }
            int type = scanData[pos + 1] & 0xFF;
            int data = pos + 2;
            // length counts the type byte, so length - 1 is the data size. Requiring the full 25
            // bytes first means neither hasPrefix nor parse can read past the structure.
            if (type == AD_TYPE_MANUFACTURER && length - 1 >= IBEACON_DATA_LENGTH && hasPrefix(scanData, data)) {
                // Skips the four prefix bytes. The first matching structure wins.
                return parse(device, rssi, scanData, data + IBEACON_PREFIX.length);
            }
            // Steps over the length byte plus length more bytes to reach the next structure.
            pos += length + 1;
        }
        // Reached when the record ends exactly at a structure boundary without a match.
        return null;
    }

    private static boolean hasPrefix(byte[] bytes, int offset) {
        for (int i = 0; i < IBEACON_PREFIX.length; i++) {
            // Masked so each byte compares as 0 to 255 against the int table.
            if ((bytes[offset + i] & 0xFF) != IBEACON_PREFIX[i]) {
                return false;
            }
        }
        return true;
    }

    private static iBeacon parse(BluetoothDevice device, int rssi, byte[] bytes, int offset) {
        iBeacon beacon = new iBeacon();
        StringBuilder uuid = new StringBuilder(36);
        for (int i = 0; i < 16; i++) {
            // Hyphens go before bytes 4, 6, 8 and 10, giving the 8-4-4-4-12 layout of 36
            // characters.
            if (i == 4 || i == 6 || i == 8 || i == 10) {
                uuid.append('-');
            }
            // Locale.US keeps the hex digits ASCII whatever the device locale is.
            uuid.append(String.format(Locale.US, "%02X", bytes[offset + i] & 0xFF));
        }
        beacon.proximityUuid = uuid.toString();
        // Big-endian, so bytes 0x01 and 0x02 give 258; the same holds for minor.
        beacon.major = ((bytes[offset + 16] & 0xFF) << 8) | (bytes[offset + 17] & 0xFF);
        beacon.minor = ((bytes[offset + 18] & 0xFF) << 8) | (bytes[offset + 19] & 0xFF);
        // Tx power is a signed byte.
        beacon.txPower = bytes[offset + 20];
        beacon.rssi = rssi;
        // A null device leaves name and address null.
        if (device != null) {
            beacon.name = device.getName();
            beacon.bluetoothAddress = device.getAddress();
        }
        return beacon;
    }
}
