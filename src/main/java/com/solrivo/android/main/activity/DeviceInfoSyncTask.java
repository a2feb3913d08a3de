package com.solrivo.android.main.activity;

import org.json.JSONException;
import org.json.JSONObject;

import model.DeviceEntry;

/**
 * Handles receiving device info from a peer.
 *
 * <p>If the remote device is known it updates the local record; otherwise it
 * adds a new device. Finally, it refreshes the device list.</p>
 */
final class DeviceInfoSyncTask implements Runnable {
    final DataSharingActivity activity;
    final JSONObject json;
    final String address;

    DeviceInfoSyncTask(DataSharingActivity activity, JSONObject json, String address) {
        this.activity = activity;
        this.json = json;
        this.address = address;
    }

    @Override
    public final void run() {
        try {
            // Any missing or mistyped JSON field aborts the add or update, but the list is still
            // refreshed.
            DeviceEntry remoteDevice = new DeviceEntry(
                    json.getString("model"),
                    json.getInt("device_id"),
                    address,
                    json.getInt("history"),
                    json.getInt("favorite"),
                    json.getInt("logview"));

            // Whether the device is known is decided by the list's own equality on the entry.
            if (activity.devices.containsDevice(remoteDevice)) {
                activity.devices.updateDevice(remoteDevice);
            } else {
                activity.devices.addDevice(remoteDevice);
                // The running round counts it: it is fetched in this round too.
                if (activity.roundRunning) activity.fetchInRound(remoteDevice);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } finally {
            // Runs on success and on a JSON failure alike, so the list is always redrawn.
            activity.devices.removeExpired();
        }
    }
}
