/*
 * Holds one emoji as its text and asset path, and compares items by those two fields.
 */
package com.lqr.emoji.model;

import java.util.Objects;

import app.ui.BaseItem;

/**
 * Description: 基础表情项
 */
public class EmojiItem extends BaseItem {
    
    public String text;
    public String assetPath;
    
    public EmojiItem(String text, String assetPath) {
        this.text = text;
        this.assetPath = assetPath;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A subclass instance never counts as equal, because the classes must match exactly. Two
        // null fields match each other, and hashCode uses the same fields so equal items hash
        // alike.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EmojiItem emojiItem = (EmojiItem) obj;
        return Objects.equals(this.text, emojiItem.text) && Objects.equals(this.assetPath, emojiItem.assetPath);
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(this.text, this.assetPath);
    }
}
