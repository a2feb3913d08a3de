/*
 * Holds one network device's name, address and three announced counts, plus when it was last seen;
 * the counts and the time can be changed in place. Equality and hash use only the device id, so a
 * set or map keeps one entry per device whatever its other values.
 */
package model;

/**
 * A device seen on the network, with the counts it announced; equal by device id.
 */
public final class DeviceEntry {
    private final int deviceId;
    private String name;
    private String address;
    private int historyCount, favoriteCount, logViewCount;
    /**
     * Milliseconds since the epoch at construction, until setLastSeen replaces it.
     */
    private long lastSeen = System.currentTimeMillis();

    public DeviceEntry(int deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceEntry(String name, int deviceId, String address, int history, int favorite, int logview) {
        this(deviceId);
        this.name = name;
        this.address = address;
        historyCount = history;
        favoriteCount = favorite;
        logViewCount = logview;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getHistoryCount() {
        return historyCount;
    }

    public void setHistoryCount(int count) {
        historyCount = count;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int count) {
        favoriteCount = count;
    }

    public int getLogViewCount() {
        return logViewCount;
    }

    public void setLogViewCount(int count) {
        logViewCount = count;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(long time) {
        lastSeen = time;
    }

    @Override
    public boolean equals(Object other) {
        // Two entries with the same id but different counts compare equal, so updating means
        // changing the stored entry's counts rather than adding a new one.
        return other instanceof DeviceEntry && ((DeviceEntry) other).deviceId == deviceId;
    }

    @Override
    public int hashCode() {
        return deviceId;
    }
}
