package com.solrivo.android.main.activity;

import org.json.JSONException;
import org.json.JSONObject;

import model.DeviceEntry;

/**
 * Handles receiving a device ID message from a peer.
 *
 * <p>Parses the device ID from the JSON message and passes it to the device list.</p>
 */
final class DeviceIdReceivedTask implements Runnable {
    final DataSharingActivity activity;
    final JSONObject json;

    DeviceIdReceivedTask(DataSharingActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            // The entry is built from the id alone, so removal matches entries by device id; a
            // missing id is logged and nothing is removed.
            DeviceEntry remoteDevice = new DeviceEntry(json.getInt("device_id"));
            activity.devices.removeDevice(remoteDevice);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
