package app.ui;

import android.content.Context;

/**
 * Reports device memory and storage capacity as a stats item of the Storage kind, with the string
 * type code "23". Its summary combines rounded gigabyte figures with the raw size texts that
 * DeviceInfo supplies.
 */
public class MemoryStatsItem extends BaseStatsItem {

    public MemoryStatsItem(Context context, int versionCode) {
        super(context, versionCode);
    }

    @Override
    public String getType() {
        return "23";
    }

    @Override
    public StatsType getTypeId() {
        return StatsType.Storage;
    }

    @Override
    public String getSummary() {
        // Gigabyte figures come first, then the raw texts after a "|", giving
        // "ram:<memory>,rom:<disk>|ramOriginal:<memoryText>,romOriginal:<diskText>".
        var memory = DeviceInfo.getTotalMemoryGb();
        var disk = DeviceInfo.getTotalDiskGb();
        var memoryOriginal = DeviceInfo.getTotalMemoryKbText();
        var diskOriginal = DeviceInfo.getTotalDiskText();
        return "ram:" + memory + ",rom:" + disk + "|ramOriginal:" + memoryOriginal + ",romOriginal:" + diskOriginal;
    }
}
