/*
 * Holds msg and data as a plain list of strings, with no wrapper objects.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class NewsNumBean {

    private String result;
    private String msg;
    private List<String> data;

    public String getMsg() { return msg; }

    public List<String> getData() { return data; }
}
