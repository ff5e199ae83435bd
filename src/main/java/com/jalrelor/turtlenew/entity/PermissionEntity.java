package com.jalrelor.turtlenew.entity;

/**
 * A permission the app asks for, with its picture.
 */
public class PermissionEntity {
    /**
     * Built in the app through setters, so img is 0 and name is null until they are set.
     */
    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
