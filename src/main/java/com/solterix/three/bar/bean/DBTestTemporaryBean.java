package com.solterix.three.bar.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DBTestTemporaryBean {

    @Id(autoincrement = true)
    private Long id;
    private int selectPos=-1;//正确答案   =-1  表示未选
    private int aswerPos=-1;//选中答案    =-1  表示未选
    private int sure;//0、没有确定  1、已确定
    private String qcode;
    private int cur;//1、暂存，可以考试界面的position(题目顺序号)  2、正式提交,从消息界面开始算起的顺序号,
    private int isDone;//1、已完成 0、未完成
    private int otype;//0、顺序例题  1、随机考试  2,顺序考试
    private long qid;//对应题的id

    @Generated(hash = 658362502)
    public DBTestTemporaryBean(Long id, int selectPos, int aswerPos, int sure,
            String qcode, int cur, int isDone, int otype, long qid) {
        this.id = id;
        this.selectPos = selectPos;
        this.aswerPos = aswerPos;
        this.sure = sure;
        this.qcode = qcode;
        this.cur = cur;
        this.isDone = isDone;
        this.otype = otype;
        this.qid = qid;
    }

    @Generated(hash = 2064651939)
    public DBTestTemporaryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getSure() {
        return sure;
    }

    public void setSure(int sure) {
        this.sure = sure;
    }

    public String getQcode() {
        return qcode;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }
}
