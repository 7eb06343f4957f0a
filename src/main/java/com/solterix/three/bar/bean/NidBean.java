/*
 * Holds only ids, which callers set; unlike the answers here, it has no getter.
 */
package com.solterix.three.bar.bean;

import java.util.List;

public class NidBean {

    private List<String> ids;

    public void setIds(List<String> ids) { this.ids = ids; }
}
