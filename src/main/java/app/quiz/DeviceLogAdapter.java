/*
 * Keeps an in-memory list of DeviceEntry rows and shows each device's name with its history,
 * favorite and log-view counts. New devices go to the top. updateDevice refreshes an existing
 * entry's counts and last-seen time, removeDevice drops one, and removeExpired prunes entries not
 * seen recently. Matching in updateDevice, removeDevice and containsDevice uses indexOf, remove
 * and contains, so which stored entry counts as "the same device" depends on DeviceEntry's equals.
 */
package app.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.verbgujarati.R;

import model.DeviceEntry;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeviceLogAdapter extends RecyclerView.Adapter {

    private ArrayList devices;

    public DeviceLogAdapter() {
        devices = new ArrayList();
    }

    /**
     * Copies the argument's counts into the stored equal entry and stamps lastSeen with the
     * current time, not the argument's value. The entry must already be present: otherwise indexOf
     * returns -1 and get(-1) throws.
     */
    public final void updateDevice(DeviceEntry deviceentry) {
        int i = devices.indexOf(deviceentry);
        ((DeviceEntry) devices.get(i)).setLastSeen(System.currentTimeMillis());
        ((DeviceEntry) devices.get(i)).setLogViewCount(deviceentry.getLogViewCount());
        ((DeviceEntry) devices.get(i)).setHistoryCount(deviceentry.getHistoryCount());
        ((DeviceEntry) devices.get(i)).setFavoriteCount(deviceentry.getFavoriteCount());
        notifyItemChanged(i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DeviceHolder viewholder = (DeviceHolder) holder;
        DeviceEntry deviceentry = (DeviceEntry) devices.get(i);
        viewholder.deviceName.setText(deviceentry.getName());
        // Builds text such as "History: 3, Favorite: 1, Log View: 0".
        StringBuilder stringbuilder = new StringBuilder("History: ");
        stringbuilder.append(deviceentry.getHistoryCount());
        stringbuilder.append(", Favorite: ");
        stringbuilder.append(deviceentry.getFavoriteCount());
        stringbuilder.append(", Log View: ");
        stringbuilder.append(deviceentry.getLogViewCount());
        viewholder.description.setText(stringbuilder.toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        DeviceHolder deviceholder = new DeviceHolder(LayoutUtil.inflate(viewgroup, R.layout.device_item, viewgroup, false));
        return deviceholder;
    }

    public final void addDevice(DeviceEntry deviceentry) {
        // Inserting at index 0 puts the newest device first and shifts every other row down by
        // one.
        devices.add(0, deviceentry);
        notifyItemInserted(0);
    }

    public final void removeExpired() {
        // Removes through the iterator so the list can shrink while it is walked.
        Iterator iterator = devices.iterator();
        while (iterator.hasNext()) {
            DeviceEntry deviceentry = (DeviceEntry) iterator.next();
            // Drops entries not seen for more than 10 seconds. An entry last seen 12000 ms ago
            // goes; one seen exactly 10000 ms ago stays, because the test is strictly greater.
            if (System.currentTimeMillis() - deviceentry.getLastSeen() > 10000L) {
                iterator.remove();
            }
        }
        // Uses a full refresh because several rows may have gone from scattered positions.
        notifyDataSetChanged();
    }

    /**
     * The index is taken before removal so the row that disappeared can be reported; an unknown
     * entry reports nothing.
     */
    public final void removeDevice(DeviceEntry deviceentry) {
        int i = devices.indexOf(deviceentry);
        devices.remove(deviceentry);
        if (i >= 0) notifyItemRemoved(i);
    }

    @Override
    public final int getItemCount() {
        return devices.size();
    }

    public final boolean containsDevice(DeviceEntry deviceentry) {
        return devices.contains(deviceentry);
    }

    /**
     * Takes an adapter position, which equals the list index since there is no header.
     */
    public final DeviceEntry getDevice(int i) {
        DeviceEntry deviceentry = (DeviceEntry) devices.get(i);
        return deviceentry;
    }

    public final class DeviceHolder extends RecyclerView.ViewHolder {

        public TextView deviceName;
        public TextView description;

        public DeviceHolder(View view) {
            super(view);
            deviceName = (TextView) view.findViewById(R.id.device);
            description = (TextView) view.findViewById(R.id.description);
        }
    }
}
