/*
 * Holds one list of Long catids, which are set and read unchanged through plain accessors.
 */
package com.solterix.three.bar.bean;

import java.util.List;

/**
 * 单独大章
 */
public class ArrayBean {

    private List<Long> catids;

    public List<Long> getCatids() {
        return catids;
    }

    public void setCatids(List<Long> catids) {
        this.catids = catids;
    }
}
