/*
 * greenDAO table that marks questions for review. Each row ties a qid within a catid to three
 * separate int flags, error, collect and noSure, so one question can carry several marks at once.
 * Nothing in the entity makes the pair of catid and qid unique.
 */
package com.solterix.three.bar.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBReviewBean {

    @Id(autoincrement = true)
    private Long id;
    private long catid;
    private long qid;
    private int error;//1、错题
    private int collect;//2、收藏
    private int noSure;//3、不确定

    /**
     * Parameter order follows the field order: id first, then catid, qid and the three flags.
     * greenDAO's generated code uses this constructor when loading rows.
     */
    public DBReviewBean(Long id, long catid, long qid, int error, int collect, int noSure) {
        this.id = id;
        this.catid = catid;
        this.qid = qid;
        this.error = error;
        this.collect = collect;
        this.noSure = noSure;
    }

    public DBReviewBean() {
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

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getNoSure() {
        return noSure;
    }

    public void setNoSure(int noSure) {
        this.noSure = noSure;
    }
}
