// Stand-in for the IM SDK (stubs/): the order of file search results.
package cn.wildfirechat.model;

public enum FileRecordOrder {
    By_Time_Desc, By_Time_Asc, By_Size_Desc, By_Size_Asc
}
