/*
 * Identifies a sticker by category and file name, builds its relative path from the two, and
 * compares items by both fields.
 */
package com.lqr.emoji.model;

import java.util.Objects;

import app.ui.BaseItem;

/**
 * Description: 贴图表情项
 */
public class StickerItem extends BaseItem {
    
    /**
     * 分类
     */
    private String category;

    /**
     * 文件名
     */
    private String name;

    public StickerItem(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }
    
    /**
     * Joins the two with a slash, so category "a" and name "b.png" give "a/b.png". A null part
     * shows up as the text null.
     */
    public String getPath() {
        return category + "/" + name;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an instance of exactly this class can be equal. Null fields match each other.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StickerItem StickerItem = (StickerItem) obj;
        return Objects.equals(this.category, StickerItem.category) && Objects.equals(this.name, StickerItem.name);
    }

    public String getName() {
        return name;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(this.category, this.name);
    }

    /**
     * Renaming changes equals and hashCode, so an item held in a hash set or used as a map key
     * should not be renamed while stored there.
     */
    public void setName(String name) {
        this.name = name;
    }
}
