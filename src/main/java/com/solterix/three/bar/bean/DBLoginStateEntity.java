/*
 * greenDAO table of login state. It holds a boolean login flag together with ccode, cid and cname,
 * the same three values a ClassifyBean.DataBean.CAT1Bean carries, so one such entry's values fit
 * into a row.
 */
package com.solterix.three.bar.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBLoginStateEntity {

    @Id(autoincrement = true)
    private Long id;
    private boolean login;
    private String ccode;
    private long cid;
    private String cname;

    public DBLoginStateEntity(Long id, boolean login, String ccode, long cid, String cname) {
        this.id = id;
        this.login = login;
        this.ccode = ccode;
        this.cid = cid;
        this.cname = cname;
    }

    public DBLoginStateEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * greenDAO's generated DAO reads and writes through these accessors, so their names have to
     * stay matched to the fields.
     */
    public boolean getLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
