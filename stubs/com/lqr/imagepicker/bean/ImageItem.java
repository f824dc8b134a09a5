package com.lqr.imagepicker.bean;

import java.io.Serializable;

/** Stand-in for the LQR image picker's result item: the picked picture's file. */
public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
