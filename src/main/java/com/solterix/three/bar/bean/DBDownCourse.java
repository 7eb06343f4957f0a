/*
 * greenDAO table whose rows each store one catid. id is a nullable Long, so a row inserted with
 * null gets the next key from the database. The all-field constructor matches the field order so
 * the generated DAO can build rows when loading.
 */
package com.solterix.three.bar.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBDownCourse {

    @Id(autoincrement = true)
    private Long id;
    private long catid;

    public DBDownCourse(Long id, long catid) {
        this.id = id;
        this.catid = catid;
    }

    public DBDownCourse() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }
}
