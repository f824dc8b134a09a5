package com.prilara.im.kit.conversation.file;

/**
 * "My files" of the me tab: the file records of all the user's conversations (no "conversation" extra), newest
 * first; a tap opens one.
 */
public class FileRecordListActivity extends FileRecordActivity {
}
