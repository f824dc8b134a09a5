// Stand-in for the IM SDK (stubs/): the text of a tip line and the names in it to highlight.
package cn.wildfirechat.model;

import java.util.ArrayList;
import java.util.List;

public class TipsMessageBean {
    private final String fullMsg;
    private final List<String> specialList;

    public TipsMessageBean(String fullMsg) {
        this(fullMsg, new ArrayList<>());
    }

    public TipsMessageBean(String fullMsg, List<String> specialList) {
        this.fullMsg = fullMsg;
        this.specialList = specialList;
    }

    public String getFullMsg() {
        return fullMsg;
    }

    public List<String> getSpecialList() {
        return specialList;
    }
}
