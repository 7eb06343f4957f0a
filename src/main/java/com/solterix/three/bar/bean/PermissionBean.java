/*
 * Immutable item of an int image, a title and a content text; all three are set once by the
 * constructor and only read afterwards.
 */
package com.solterix.three.bar.bean;

public class PermissionBean {

    private int image;
    private String title;
    private String content;

    public PermissionBean(int image, String title, String content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }

    public int getImage() { return image; }

    public String getTitle() { return title; }

    public String getContent() { return content; }
}
