/*
 * greenDAO table of exercise questions that can also be passed between screens as a Parcelable.
 * Because generateConstructors is false, the DAO relies on the hand-written no-argument
 * constructor and the setters. A Parcel copy is made by writeToParcel and rebuilt by the protected
 * constructor through CREATOR. The two Parcel methods must list the fields in exactly the same
 * order and with the same types, since a Parcel keeps only positions, not names.
 */
package com.solterix.three.bar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity(generateConstructors = false)
public class DBExercisesBean implements Parcelable {

    @Id(autoincrement = true)
    private Long id;
    private long qid;
    private long catid;//章节id
    private long parentId;//科目id
    private String mtype;//材料题题干，非空为材料题
    private int otype;//题型
    private String voUrl;
    private String voicePath;
    private String answer;
    private String analysis;
    private String title;
    private String pic;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String catcode;
    private long createtime;
    private long updatetime;
    private int isnew;//1、新题
    private int isvalid;
    private String qcode;
    private int qorder;
    private String questids;

    /**
     * Required by greenDAO, which creates loaded rows with this constructor and then fills them
     * through the setters.
     */
    public DBExercisesBean() {
    }

    protected DBExercisesBean(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag before the value. A null id
        // therefore comes back as null, which a plain long slot could not hold.
        id = (Long) in.readValue(Long.class.getClassLoader());
        qid = in.readLong();
        catid = in.readLong();
        parentId = in.readLong();
        // readString returns null wherever null was written, so an empty mtype still reads back as
        // empty after the copy.
        mtype = in.readString();
        otype = in.readInt();
        voUrl = in.readString();
        voicePath = in.readString();
        answer = in.readString();
        analysis = in.readString();
        title = in.readString();
        pic = in.readString();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        option4 = in.readString();
        catcode = in.readString();
        // The order matters. If option2 were written but not read, option3 would receive option2's
        // text and option4 would receive option3's, and every later field would shift the same way
        // down to questids.
        createtime = in.readLong();
        updatetime = in.readLong();
        isnew = in.readInt();
        isvalid = in.readInt();
        qcode = in.readString();
        qorder = in.readInt();
        questids = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances; createFromParcel
     * defers to the protected constructor.
     */
    public static final Creator<DBExercisesBean> CREATOR = new Creator<DBExercisesBean>() {
        @Override
        public DBExercisesBean createFromParcel(Parcel in) {
            return new DBExercisesBean(in);
        }

        @Override
        public DBExercisesBean[] newArray(int size) {
            // Only allocates the array; its elements stay null until filled.
            return new DBExercisesBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirror of the Parcel constructor: each write must sit at the same position as its read
        // there. The nullable id uses writeValue, and every other field uses the writeLong,
        // writeString or writeInt that matches its read.
        dest.writeValue(id);
        dest.writeLong(qid);
        dest.writeLong(catid);
        dest.writeLong(parentId);
        dest.writeString(mtype);
        dest.writeInt(otype);
        dest.writeString(voUrl);
        dest.writeString(voicePath);
        dest.writeString(answer);
        dest.writeString(analysis);
        dest.writeString(title);
        dest.writeString(pic);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(option4);
        dest.writeString(catcode);
        dest.writeLong(createtime);
        dest.writeLong(updatetime);
        dest.writeInt(isnew);
        dest.writeInt(isvalid);
        dest.writeString(qcode);
        dest.writeInt(qorder);
        dest.writeString(questids);
    }

    public Long getId() {
        return id;
    }

    /**
     * Leave this null before inserting a new row so that the database picks the key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getQid() {
        return qid;
    }

    public void setQid(long qid) {
        this.qid = qid;
    }

    public long getCatid() {
        return catid;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public String getVoUrl() {
        return voUrl;
    }

    public void setVoUrl(String voUrl) {
        this.voUrl = voUrl;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getCatcode() {
        return catcode;
    }

    public void setCatcode(String catcode) {
        this.catcode = catcode;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }

    public int getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(int isvalid) {
        this.isvalid = isvalid;
    }

    public String getQcode() {
        return qcode;
    }

    public void setQcode(String qcode) {
        this.qcode = qcode;
    }

    public int getQorder() {
        return qorder;
    }

    public void setQorder(int qorder) {
        this.qorder = qorder;
    }

    public String getQuestids() {
        return questids;
    }

    public void setQuestids(String questids) {
        this.questids = questids;
    }
}
