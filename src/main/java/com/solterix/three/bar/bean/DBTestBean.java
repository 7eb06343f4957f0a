package com.solterix.three.bar.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBTestBean {

    @Id(autoincrement = true)
    private Long id;

    private boolean status;//是否完成考试

    private long createtime;
    private long catid;
    private long updatetime;
    private int selectPos;//正确答案   =-1  表示未选
    private int aswerPos;//选中答案    =-1  表示未选
    private String qcode;
    private int isNews;//1、收藏过此题  0、未收藏
    private long qid;//题id

    @Generated(hash = 428696648)
    public DBTestBean(Long id, boolean status, long createtime, long catid,
            long updatetime, int selectPos, int aswerPos, String qcode,
            int isNews, long qid) {
        this.id = id;
        this.status = status;
        this.createtime = createtime;
        this.catid = catid;
        this.updatetime = updatetime;
        this.selectPos = selectPos;
        this.aswerPos = aswerPos;
        this.qcode = qcode;
        this.isNews = isNews;
        this.qid = qid;
    }

    @Generated(hash = 829388704)
    public DBTestBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public int getAswerPos() {
        return aswerPos;
    }

    public void setAswerPos(int aswerPos) {
        this.aswerPos = aswerPos;
    }

    public String getQcode() {
        return qcode;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }

    public int getIsNews() {
        return isNews;
    }

    public void setIsNews(int isNews) {
        this.isNews = isNews;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

}
