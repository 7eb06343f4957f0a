package com.solterix.three.bar.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBReportBean {

    @Id(autoincrement = true)
    private Long id;

    private String cj;                  //章节
    private String yTime;               //时间
    private String time;                //时长
    private long catid;

    @Generated(hash = 1054446645)
    public DBReportBean(Long id, String cj, String yTime, String time,
            long catid) {
        this.id = id;
        this.cj = cj;
        this.yTime = yTime;
        this.time = time;
        this.catid = catid;
    }

    @Generated(hash = 478443213)
    public DBReportBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCj() {
        return cj;
    }

    public void setCj(String cj) {
        this.cj = cj;
    }

    public String getYTime() {
        return yTime;
    }

    public void setYTime(String yTime) {
        this.yTime = yTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

}
