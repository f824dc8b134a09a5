/*
 * Maps string keys to lists of long values, converted whole through GroupDeletedMsgInfo.fromMap.
 */
package app.ui;

import com.github.chat.model.GroupDeletedMsgInfo;

import java.util.HashMap;
import java.util.List;

public class DeletedMsgMap extends HashMap<String,List<Long>>{public GroupDeletedMsgInfo toDeletedMsgInfo(){return GroupDeletedMsgInfo.fromMap(this);}}
