// Stand-in for the IM SDK (stubs/): a group that a search matched, by name (1) or members (2).
package cn.wildfirechat.model;

import java.util.List;

public class GroupSearchResult {
    public GroupInfo groupInfo;
    public int marchedType;
    public List<String> marchedMembers;
}
