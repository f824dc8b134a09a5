// Stand-in for the IM SDK (stubs/): told when the other side has read messages.
package app.ui;

import java.util.List;
import java.util.Map;

import cn.wildfirechat.model.ReadEntry;

public interface ReadReceiptListener {
    void onReadTimesUpdated(Map<String, Long> readTimes);

    void onReadEntriesUpdated(List<ReadEntry> entries);
}
