/*
 * Shows one multiple-choice question inside a paged quiz screen, lets the user answer it, and
 * records the result. One of three newInstance overloads stores the position, total, category id,
 * a mode tag and exactly one question bean in the arguments. initView reads them and sets the mode
 * flags, and initData then draws the question, so initView must run first. The topic and title are
 * decrypted, options A to D are built from non-empty fields, and answer clicks write to the
 * temporary answer store, post training records and may post a Quantity event to move to the next
 * page. Notes go through NotePresenter, while note edits, likes and error reports go through
 * CouponCountPresenter, whose replies return to showCouponCount tagged by a mark string. EventBus
 * events resize the text or toggle the notes bar, and a shared VoicePlayer plays the question
 * audio and the audio returned by the floating voice menu.
 */
package com.solterix.three.bar.fragment.train_test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.NoteAdapter;
import com.solterix.three.bar.adapter.OptionAdapter;
import com.solterix.three.bar.base.BaseFragment;
import com.solterix.three.bar.bean.DBExercisesBean;
import com.solterix.three.bar.bean.DBTestTemporaryBean;
import com.solterix.three.bar.bean.MoniTestBean;
import com.solterix.three.bar.bean.NidBean;
import com.solterix.three.bar.bean.NoteBean;
import com.solterix.three.bar.bean.PicBean;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.bean.SingleSelectBean;
import com.solterix.three.bar.fragment.home.HomeFragment;
import com.solterix.three.bar.ui.test.TestActivity;
import com.solterix.three.bar.ui.train.ImageShowActivity;
import com.solterix.three.bar.view.PaletteView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.scilab.forge.jlatexmath.image.LaTexTextView;

import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.QuestionActionApi;
import unnamed.CryptUtil;
import unnamed.AppGlobals;
import unnamed.DensityUtil;
import unnamed.CommonUtils;
import unnamed.CustomPopup;
import com.google.gson.Gson;
import unnamed.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import unnamed.TemporaryDbUtil;
import unnamed.VisibilityState;
import unnamed.Quantity;
import unnamed.RatioHolder;
import unnamed.NoteView;
import unnamed.NotePresenter;
import unnamed.RecyclerUtils;
import unnamed.FloatVoiceMenu;
import unnamed.VoicePlayer;

/**
 * Two of its listeners are set with this: palette.setCallback(this) in bindDrawView, and both
 * presenters, which get the fragment as their view. Every server reply therefore arrives in
 * showCouponCount or showNotes on this instance.
 */
public class TrainTestFragment extends BaseFragment implements CouponCountView, PaletteView.Callback, NoteView {

    @BindView(R.id.tv_test_current)
    TextView tvTestCurrent;
    @BindView(R.id.tv_test_num)
    TextView tvTestNum;
    @BindView(R.id.tv_test_title)
    LaTexTextView tvTestTitle;
    @BindView(R.id.rl_image_title)
    LinearLayout rl_image_title;
    @BindView(R.id.rey_test)
    RecyclerView reyTest;
    @BindView(R.id.tv_parse_an)
    TextView tvParseAn;
    @BindView(R.id.tv_parse_content)
    LaTexTextView tvParseContent;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.iv_vice)
    ImageView ivVoice;
    @BindView(R.id.tv_main_play)
    TextView tvMainPlay;
    @BindView(R.id.iv_speak)
    ImageView ivSpeak;
    @BindView(R.id.tv_child_play)
    TextView tvChildPlay;
    @BindView(R.id.al_play)
    LinearLayout alPlay;
    @BindView(R.id.al_voice)
    LinearLayout al_voice;
    @BindView(R.id.al_speak)
    LinearLayout alSpeak;
    @BindView(R.id.ll_speak)
    LinearLayout llSpeak;
    @BindView(R.id.floatVoice)
    FloatingActionButton floatVoice;
    /**
     * Each newInstance overload stores only one of these three beans, so after initView two of
     * them are null. The mode tag decides which one the show methods read.
     */
    private DBExercisesBean exerciseBean;
    private QuestionBean.DataBean freeQuestion;
    private MoniTestBean.DataBean.QuestionsBean moniQuestion;
    /**
     * Every POST made here goes through this presenter: error report, note add and delete, like,
     * and training records. The last argument of each call comes back as the mark in
     * showCouponCount.
     */
    private CouponCountPresenter requestPresenter;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * Rebuilt by whichever show method runs. onTextSizeEvent checks it for null because a resize
     * event can arrive before initData has built it.
     */
    private OptionAdapter optionAdapter;
    @BindView(R.id.tv_main_title)
    LaTexTextView tv_main_title;
    // 加密秘钥
    private String cryptKey = "YOUR_AES_KEY_HERE";
    /**
     * Passed together with cryptKey to every CryptUtil decrypt call in the three show methods, for
     * the topic and the title alike.
     */
    private String cryptIv = "0392039203920300";
    /**
     * Filled from the size argument and shown after a slash. An answer moves on only while
     * currentIndex is below this; with current 5 and size 5 the user gets the last-question toast
     * instead.
     */
    private int totalCount = 0;//总题目数量
    private int currentIndex = 0;
    /**
     * Compared by exact string in initView, initData and the click handlers. A tag that no case
     * matches falls to the exercise-bean path in practice mode.
     */
    private String testType = "";
    @BindView(R.id.ll_bom)
    LinearLayout llBom;
    private RequestOptions imageOptions;
    /**
     * True for the chapter, collection, wrong, uncertain and mock-exam tags. Test mode moves on
     * after any answer and records every click. Practice mode records only the first click and
     * moves on only after a correct one.
     */
    private boolean isTestMode = false;
    /**
     * Read once, when the click listener would be attached. The review tags set it to false just
     * before that check, so in those modes no listener exists and the options cannot be tapped.
     */
    private boolean canAnswer = true;
    /**
     * Makes sure only the first answer is recorded in practice mode and in the free trial. Later
     * clicks are ignored, apart from the repeated wrong-answer record in showNormalQuestion.
     */
    private boolean hasAnswered = false;
    /**
     * Used as the question id in note loads, training records, note saves and error reports. It
     * stays 0 when the bean matching the tag is null.
     */
    private long questionId = 0;
    /**
     * The decrypted topic, title and analysis are kept so onTextSizeEvent can draw them again at a
     * new size without decrypting a second time.
     */
    private String topicText = "";//主题目
    private String titleText = "";//考试题题面
    private String analysisText = "";//解析
    private AnimationDrawable speakAnimation = null;
    /**
     * Set only by the mock-exam overload. The mock click handler turns "0", "1" and "2" into the
     * last argument of updateTemporaryAnswerWithType, and any other value writes nothing to the
     * temporary store.
     */
    private String oType = "";
    /**
     * Only assigned here, so the advance test comes down to currentIndex < totalCount.
     */
    private boolean autoNext = true;//是否自动跳转到下一题
    @BindView(R.id.tv_draw)
    TextView tvDraw;
    /**
     * A new popup is built on every open and replaces the old reference. onDestroy dismisses
     * whichever one is held last.
     */
    private CustomPopup drawPopup, tipPopup;
    private PaletteView palette;
    private TextView closeButton, clearButton;
    private NotePresenter notePresenter;
    @BindView(R.id.rey_note)
    RecyclerView reyNote;
    private NoteAdapter noteAdapter;
    /**
     * Set to true after any successful like and never set back. Each NoteAdapter built in
     * showNotes gets this value.
     */
    private boolean liked = false;
    /**
     * The id of the user's own note, taken from showNotes. It is sent as "nid" when the note is
     * saved and as the only id in a delete request, and it is cleared again after a delete.
     */
    private String noteId = "";
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private EditText testEdit;
    /**
     * Numbers 1 to 5 match the five radio buttons in the error-report popup. Being a field, it
     * keeps its last value when the popup is opened again.
     */
    private int testChoice = 1;//默认选中的类型
    @BindView(R.id.edit_my_note)
    EditText editMyNote;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_edit_del)
    TextView tv_edit_del;
    @BindView(R.id.ll_other_note)
    LinearLayout llOtherNote;
    /**
     * Bundle keys shared by the newInstance overloads and initView. A key that was never put makes
     * getParcelable or getString return null.
     */
    private static final String SIZE_KEY = "size";
    private static final String CURRENT_KEY = "current";
    private static final String CATID_KEY = "catid";
    private static final String TAG_KEY = "tag";//标签
    private static final String BEAN_KEY = "bean";//章节、收藏、错题、不确定
    private static final String FREE_BEAN_KEY = "free_bean";//免费试用
    private static final String MO_NI_KEY = "mo_ni";//模拟考试
    private static final String OTYPE_KEY = "otype";//题目类型
    private long catId;

    /**
     * Builds the fragment for the exercise-bean modes: chapter, collection, wrong, uncertain, the
     * review tags and the default practice tags.
     */
    public static TrainTestFragment newInstance(int current, long catId, int size, String tag, DBExercisesBean bean) {
        TrainTestFragment fragment = new TrainTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_KEY, current);
        bundle.putLong(CATID_KEY, catId);
        bundle.putInt(SIZE_KEY, size);
        bundle.putString(TAG_KEY, tag);
        bundle.putParcelable(BEAN_KEY, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment for the free trial. This bean type carries the related-topic text in
     * getTopic rather than getMtype.
     */
    public static TrainTestFragment newInstance(int current, long catId, int size, String tag, QuestionBean.DataBean bean) {
        TrainTestFragment fragment = new TrainTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_KEY, current);
        bundle.putLong(CATID_KEY, catId);
        bundle.putInt(SIZE_KEY, size);
        bundle.putString(TAG_KEY, tag);
        bundle.putParcelable(FREE_BEAN_KEY, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment for the mock-exam tags. Only this overload stores an oType, which the
     * mock click handler needs when it records an answer.
     */
    public static TrainTestFragment newInstance(int current, long catId, int size, String tag, String oType, MoniTestBean.DataBean.QuestionsBean bean) {
        TrainTestFragment fragment = new TrainTestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CURRENT_KEY, current);
        bundle.putLong(CATID_KEY, catId);
        bundle.putInt(SIZE_KEY, size);
        bundle.putString(TAG_KEY, tag);
        bundle.putString(OTYPE_KEY, oType);
        bundle.putParcelable(MO_NI_KEY, bean);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View createView() {
        // The layout is inflated with no parent, so its root takes no layout params from a
        // container here.
        return LayoutInflater.from(context).inflate(R.layout.fragment_train_test, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps onTextSizeEvent and
        // onNoteEvent subscribed for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttachView() {

    }

    @Override
    public void initView() {
        // 设置图片加载失败的加载图
        imageOptions = new RequestOptions()
                .error(R.mipmap.test_img_error)
                .placeholder(R.mipmap.test_img_loading);
        // Both presenters must exist before the tag switch below, because that switch can call
        // requestNotes, which uses notePresenter.
        requestPresenter = new CouponCountPresenter(this, this);
        // The note box stays read-only until the edit label is tapped and reads "编辑".
        editMyNote.setEnabled(false);

        notePresenter = new NotePresenter(this, this);
        // Without arguments all the fields keep their defaults. testType then stays "", the
        // default branch runs, and it does nothing while exerciseBean is null.
        if (getArguments() != null) {
            totalCount = getArguments().getInt(SIZE_KEY);
            currentIndex = getArguments().getInt(CURRENT_KEY);
            catId = getArguments().getLong(CATID_KEY);
            testType = getArguments().getString(TAG_KEY);
            oType = getArguments().getString(OTYPE_KEY);
            exerciseBean = getArguments().getParcelable(BEAN_KEY);
            freeQuestion = getArguments().getParcelable(FREE_BEAN_KEY);
            moniQuestion = getArguments().getParcelable(MO_NI_KEY);
        }
        // Nested scrolling is turned off and focus is refused so the option list neither scrolls
        // by itself nor takes focus from the page around it. A fixed size lets it skip
        // re-measuring when items change.
        reyTest.setNestedScrollingEnabled(false);
        reyTest.setHasFixedSize(true);
        reyTest.setFocusable(false);
        RecyclerUtils.initRecyclerView(context, reyTest, false);
        RecyclerUtils.initRecyclerView(context, reyNote, false);
        // The static TestActivity.showStem flag set to true hides the stem here, and onNoteEvent
        // can later change the visibility again.
        if (TestActivity.showStem)
            tvTestTitle.setVisibility(View.GONE);
        else
            tvTestTitle.setVisibility(View.VISIBLE);
        // Each case sets isTestMode and questionId and passes the bean's related-topic text and
        // otype to showSelectType. The free-trial and default cases leave isTestMode false, so
        // they run in practice mode.
        switch (testType) {
            case "章节测试": //章节测试
                isTestMode = true;
                if (exerciseBean != null) {
                    questionId = exerciseBean.getQid();
                }
                // This call is outside the null check, so a chapter tag needs a non-null
                // exerciseBean.
                showSelectType(exerciseBean.getMtype(), exerciseBean.getOtype());
                break;
            case "免费试用": //免费试用测试
                if (freeQuestion != null) {
                    questionId = freeQuestion.getQid();
                    showSelectType(freeQuestion.getTopic(), freeQuestion.getOtype());
                }
                break;
            case "收藏测试": //收藏、错题和不确定测试
            case "错题测试":
            case "不确定测试":
                isTestMode = true;
                if (exerciseBean != null) {
                    questionId = exerciseBean.getQid();
                }
                showSelectType(exerciseBean.getMtype(), exerciseBean.getOtype());
                break;
            //模拟考试
            case "模拟考试":
            case "模拟考试-查看错题":
            case "模拟考试-试题回顾":
            case "模拟考试-不确定题":
                isTestMode = true;
                if (moniQuestion != null) {
                    questionId = moniQuestion.getQid();
                    showSelectType(moniQuestion.getTopic(), moniQuestion.getOtype());
                }
                break;
            default:
                if (exerciseBean != null) {
                    questionId = exerciseBean.getQid();
                    showSelectType(exerciseBean.getMtype(), exerciseBean.getOtype());
                }
                break;
        }

        // Both static flags can call requestNotes. When parseChecked and parseEnabled are both
        // true, two note requests go out and showNotes runs twice.
        if (TestActivity.parseChecked) {
            llBom.setVisibility(View.VISIBLE);
            requestNotes();//加载笔记
        } else {
            llBom.setVisibility(View.GONE);
        }
        if (TestActivity.parseEnabled) {
            requestNotes();
            llOtherNote.setVisibility(View.VISIBLE);
        } else {
            llOtherNote.setVisibility(View.GONE);
        }
        // Only the page the pager currently marks visible attaches the floating voice menu at
        // once. Other pages wait for onVisibilityChanged.
        if (getUserVisibleHint()) {
            onFloatVoiceReady();
        }
    }

    //设置类型
    private void showSelectType(String type, int otype) {
        floatVoice.hide();
        // An empty related-topic text means a standalone question, and otype picks the label. Any
        // otype not listed, such as 2, leaves the label and the list visibility as the layout set
        // them.
        if (CommonUtils.isEmptyValue(type)) {
            switch (otype) {
                case 0:
                    tvSelect.setText("单选题");
                    reyTest.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    reyTest.setVisibility(View.VISIBLE);
                    tvSelect.setText("是非题");
                    break;
                case 3:
                    tvSelect.setText("飞行英语900句");
                    reyTest.setVisibility(View.GONE);
                    break;
                case 4:
                    tvSelect.setText(HomeFragment.categoryName);
                    // With tag "模拟考试-试题回顾" and otype 4, the tag contains "回顾", so the voice button
                    // stays hidden.
                    if (testType.contains("查看错题") || testType.contains("回顾")) {
                        floatVoice.hide();
                    } else {
                        //显示语音按钮
                        floatVoice.show();
                    }
                    break;
            }
        } else {
            // A non-empty related topic marks a related question: options are shown, both audio
            // rows are hidden and the main-topic view is made visible.
            reyTest.setVisibility(View.VISIBLE);
            tvSelect.setText("关联题");
            alPlay.setVisibility(View.GONE);
            llSpeak.setVisibility(View.GONE);
            tv_main_title.setVisibility(View.VISIBLE);
            floatVoice.hide();
        }
    }

    //播放浮动按钮返回的音频
    private void setSpeakListener(final String url) {
        alSpeak.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both rows play through VoicePlayer.getInstance(), so the main row's label and
                // icon are reset before this row starts.
                tvMainPlay.setText("点击播放");
                ivVoice.setImageResource(R.drawable.voice_left);
                VoicePlayer.getInstance().play(url, true, new VoicePlayer.PlayListener() {
                    @Override
                    public void onBuffering() {
                        tvChildPlay.setText("缓冲中...");
                        if (speakAnimation != null) {
                            // The icon's drawable is cast to AnimationDrawable here. The cast
                            // needs the drawable set on ivSpeak to be an animation.
                            speakAnimation = (AnimationDrawable) ivSpeak.getDrawable();
                            speakAnimation.start();
                        }
                    }

                    @Override
                    public void onStart() {
                        if (speakAnimation != null) {
                            speakAnimation = (AnimationDrawable) ivSpeak.getDrawable();
                            speakAnimation.start();
                        }
                    }

                    @Override
                    public void onPaused() {
                        tvChildPlay.setText("暂停中...");
                        ivSpeak.setImageResource(R.drawable.voice_right);
                        if (speakAnimation != null) {
                            speakAnimation.stop();
                        }
                    }

                    @Override
                    public void onComplete() {
                        tvChildPlay.setText("重新播放");
                        ivSpeak.setImageResource(R.drawable.voice_right);
                        if (speakAnimation != null) {
                            speakAnimation.stop();
                        }
                    }


                    @Override
                    public void onProgress(long l) {
                        int result = Math.round(l / 1000);
                        tvChildPlay.setText("播放中..." + "(" + result + "s)");
                    }


                    @Override
                    public void onError(String s) {
                        tvChildPlay.setText(s);
                        ivSpeak.setImageResource(R.drawable.voice_right);
                    }
                });

            }
        });
    }


    @Override
    public void initData() {
        tvTestCurrent.setText("" + currentIndex);
        tvTestNum.setText("/" + totalCount);
        //显示题目
        switch (testType) {
            case "免费试用":
                showFreeQuestion();
                break;
            //模拟考试
            case "模拟考试":
            case "模拟考试-查看错题":
            case "模拟考试-试题回顾":
            case "模拟考试-不确定题":
                showMoniQuestion();
                break;
            default:
                showNormalQuestion();
                break;
        }

    }

    //模拟考试
    private void showMoniQuestion() {
        if (!CommonUtils.isEmptyValue(moniQuestion.getTopic())) {
            try {
                topicText = moniQuestion.getTopic();
                // Decrypting repeats while the result is still empty. topicText is set to the raw
                // value first, so if decrypt throws it keeps that raw value, the view is left
                // unset, and onTextSizeEvent would later render the raw value.
                do {
                    topicText = CryptUtil.getInstance().decrypt(topicText, cryptKey, cryptIv);
                } while (CommonUtils.isEmptyValue(topicText));
                // The saved text size is turned into a float by the same helper that
                // onTextSizeEvent uses, so both paths give the same size for the same setting.
                tv_main_title.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
                tv_main_title.setLinketext(topicText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 设置语音
        if (!CommonUtils.isEmptyValue(moniQuestion.getVoUrl())) {
            alPlay.setVisibility(View.VISIBLE);
            setVoiceListener(moniQuestion.getVoUrl());
        } else {
            alPlay.setVisibility(View.GONE);
        }

        // 设置解析
        tvParseAn.setText(moniQuestion.getAnswer());
        analysisText = moniQuestion.getAnalysis();
        tvParseContent.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
        tvParseContent.setLinketext(analysisText);

        // 设置标题
        try {
            // Uses the same decrypt-until-non-empty loop as the topic. If decryption throws,
            // titleText keeps the raw value and tvTestTitle stays empty until a resize event draws
            // it.
            titleText = moniQuestion.getTitle();
            do {
                titleText = CryptUtil.getInstance().decrypt(titleText, cryptKey, cryptIv);
            } while (CommonUtils.isEmptyValue(titleText));
            tvTestTitle.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
            tvTestTitle.setLinketext(titleText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置题目中的图片
        if (!CommonUtils.isEmptyValue(moniQuestion.getPic())) {
            rl_image_title.removeAllViews();
            String picUrls = moniQuestion.getPic();
            String[] picArray = picUrls.split("=");
            for (String url : picArray) {
                PicBean bean = new PicBean();
                bean.setPic(url);
                // Each picture starts flagged as failed, so a tap before Glide reports success
                // retries the load instead of opening the full-screen viewer.
                bean.setPicError(true);
                addPicView(bean);
            }
        }

        // Options with empty text are skipped, so adapter positions follow the order of the
        // non-empty options, and the fixed letters stay with their own text.
        List<SingleSelectBean> beanList = new ArrayList<>();
        if (!CommonUtils.isEmptyValue(moniQuestion.getOptionsMap().getA()))
            beanList.add(new SingleSelectBean("A", moniQuestion.getOptionsMap().getA()));
        if (!CommonUtils.isEmptyValue(moniQuestion.getOptionsMap().getB()))
            beanList.add(new SingleSelectBean("B", moniQuestion.getOptionsMap().getB()));
        if (!CommonUtils.isEmptyValue(moniQuestion.getOptionsMap().getC()))
            beanList.add(new SingleSelectBean("C", moniQuestion.getOptionsMap().getC()));
        if (!CommonUtils.isEmptyValue(moniQuestion.getOptionsMap().getD()))
            beanList.add(new SingleSelectBean("D", moniQuestion.getOptionsMap().getD()));
        optionAdapter = new OptionAdapter(beanList);
        optionAdapter.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
        reyTest.setAdapter(optionAdapter);

        // In each review tag canAnswer is set false before the check below, which leaves the
        // options read-only. Each lookup runs twice, once for the size and once for the first row.
        switch (testType) {
            case "模拟考试-查看错题":
                canAnswer = false;
                //查询已作答记录
                if (TemporaryDbUtil.getByQidAndState(moniQuestion.getQid(), 4).size() > 0) {
                    DBTestTemporaryBean bean = TemporaryDbUtil.getByQidAndState(moniQuestion.getQid(), 4).get(0);
                    if (bean != null) {
                        // The saved choice and answer positions are passed with false, so the
                        // adapter draws the past result without the test-mode styling.
                        optionAdapter.updateState(bean.getSelectPos(), false, bean.getAswerPos());
                    } else {
                        optionAdapter.updateState(-1, false, -1);
                    }
                    llBom.setVisibility(View.VISIBLE);
                    requestNotes();
                } else {
                    optionAdapter.updateState(-1, false, -1);
                }
                break;
            case "模拟考试-试题回顾":
                canAnswer = false;
                //查询临时表中的作答记录
                if (TemporaryDbUtil.getByQid(moniQuestion.getQid()).size() > 0) {
                    DBTestTemporaryBean bean = TemporaryDbUtil.getByQid(moniQuestion.getQid()).get(0);
                    if (bean != null) {
                        optionAdapter.updateState(bean.getSelectPos(), false, bean.getAswerPos());
                    } else {
                        optionAdapter.updateState(-1, false, -1);
                    }
                    llBom.setVisibility(View.VISIBLE);
                    requestNotes();
                } else {
                    optionAdapter.updateState(-1, false, -1);
                }
                break;
            case "模拟考试-不确定题":
                canAnswer = false;
                //查询临时表中的作答记录
                if (TemporaryDbUtil.getSureByQid(moniQuestion.getQid(), 1).size() > 0) {
                    DBTestTemporaryBean bean = TemporaryDbUtil.getSureByQid(moniQuestion.getQid(), 1).get(0);
                    if (bean != null) {
                        optionAdapter.updateState(bean.getSelectPos(), false, bean.getAswerPos());
                    } else {
                        optionAdapter.updateState(-1, false, -1);
                    }
                    llBom.setVisibility(View.VISIBLE);
                    requestNotes();
                } else {
                    optionAdapter.updateState(-1, false, -1);
                }
                break;
        }
        if (canAnswer) {
            optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Turns the trimmed answer letter into an option position: " C " becomes 2.
                    // Any other letter gives -1, which matches no position, so every click counts
                    // as wrong.
                    int answerPos;
                    switch (moniQuestion.getAnswer().trim()) {
                        case "A":
                            answerPos = 0;
                            break;
                        case "B":
                            answerPos = 1;
                            break;
                        case "C":
                            answerPos = 2;
                            break;
                        case "D":
                            answerPos = 3;
                            break;
                        default:
                            answerPos = -1;
                            break;
                    }
                    // In test mode the move to the next page is posted before the answer is
                    // recorded. A Quantity event carrying currentIndex goes out on every click,
                    // right or wrong.
                    if (isTestMode) {
                        if (currentIndex < totalCount && autoNext) {
                            EventBus.getDefault().post(new Quantity(currentIndex));
                        } else {
                            showToast("已经是最后一题");
                        }
                    }
                    // A correct click writes state 3 and a wrong click writes state 4. The 4 is
                    // what "模拟考试-查看错题" later searches for.
                    if (position == answerPos) {
                        optionAdapter.updateState(position, isTestMode, answerPos);
                        switch (oType) {
                            case "0":
                                AppGlobals.updateTemporaryAnswerWithType(moniQuestion.getQid(), answerPos, position, 3, 0);
                                break;
                            case "1":
                                AppGlobals.updateTemporaryAnswerWithType(moniQuestion.getQid(), answerPos, position, 3, 1);
                                break;
                            case "2":
                                AppGlobals.updateTemporaryAnswerWithType(moniQuestion.getQid(), answerPos, position, 3, 2);
                                break;
                        }
                    } else {
                        switch (oType) {
                            case "0":
                                AppGlobals.updateTemporaryAnswerWithType(moniQuestion.getQid(), answerPos, position, 4, 0);
                                break;
                            case "1":
                                AppGlobals.updateTemporaryAnswerWithType(moniQuestion.getQid(), answerPos, position, 4, 1);
                                break;
                            case "2":
                                AppGlobals.updateTemporaryAnswerWithType(moniQuestion.getQid(), answerPos, position, 4, 2);
                                break;
                        }
                        // On a wrong click the chosen position is passed as both the selection and
                        // the answer slot, unlike the correct path, which passes answerPos.
                        optionAdapter.updateState(position, isTestMode, position);
                        // Wrong mock answers also record a review action under the question's own
                        // catid and post a "错题记录" training record, whose reply only logs in
                        // showCouponCount.
                        AppGlobals.recordReviewAction(moniQuestion.getCatid(), moniQuestion.getQid(), 1);
                        QuestionActionApi.postTrainingRecord(getActivity(), requestPresenter, questionId, "错题记录", position, "");
                    }
                }
            });
        }

    }

    /**
     * Draws a free-trial question the same way as a mock one, but without review modes. Its
     * handler records only the first click, with 1 for correct and 2 for wrong.
     */
    private void showFreeQuestion() {
        if (!CommonUtils.isEmptyValue(freeQuestion.getTopic())) {
            try {
                topicText = freeQuestion.getTopic();
                do {
                    topicText = CryptUtil.getInstance().decrypt(topicText, cryptKey, cryptIv);
                } while (CommonUtils.isEmptyValue(topicText));
                tv_main_title.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
                tv_main_title.setLinketext(topicText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 设置语音
        if (!CommonUtils.isEmptyValue(freeQuestion.getVoUrl())) {
            alPlay.setVisibility(View.VISIBLE);
            setVoiceListener(freeQuestion.getVoUrl());
        } else {
            alPlay.setVisibility(View.GONE);
        }

        // 设置解析
        tvParseAn.setText(freeQuestion.getAnswer());
        analysisText = freeQuestion.getAnalysis();
        tvParseContent.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
        tvParseContent.setLinketext(analysisText);

        // 设置标题
        try {
            titleText = freeQuestion.getTitle();
            do {
                titleText = CryptUtil.getInstance().decrypt(titleText, cryptKey, cryptIv);
            } while (CommonUtils.isEmptyValue(titleText));
            tvTestTitle.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
            tvTestTitle.setLinketext(titleText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置题目中的图片
        if (!CommonUtils.isEmptyValue(freeQuestion.getPic())) {
            rl_image_title.removeAllViews();
            String picUrls = freeQuestion.getPic();
            String[] picArray = picUrls.split("=");
            for (String url : picArray) {
                PicBean bean = new PicBean();
                bean.setPic(url);
                bean.setPicError(true);
                addPicView(bean);
            }
        }

        List<SingleSelectBean> beanList = new ArrayList<>();
        if (!CommonUtils.isEmptyValue(freeQuestion.getOptionsMap().getA()))
            beanList.add(new SingleSelectBean("A", freeQuestion.getOptionsMap().getA()));
        if (!CommonUtils.isEmptyValue(freeQuestion.getOptionsMap().getB()))
            beanList.add(new SingleSelectBean("B", freeQuestion.getOptionsMap().getB()));
        if (!CommonUtils.isEmptyValue(freeQuestion.getOptionsMap().getC()))
            beanList.add(new SingleSelectBean("C", freeQuestion.getOptionsMap().getC()));
        if (!CommonUtils.isEmptyValue(freeQuestion.getOptionsMap().getD()))
            beanList.add(new SingleSelectBean("D", freeQuestion.getOptionsMap().getD()));
        optionAdapter = new OptionAdapter(beanList);
        optionAdapter.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
        reyTest.setAdapter(optionAdapter);
        if (canAnswer) {
            optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    int answerPos;
                    switch (freeQuestion.getAnswer().trim()) {
                        case "A":
                            answerPos = 0;
                            break;
                        case "B":
                            answerPos = 1;
                            break;
                        case "C":
                            answerPos = 2;
                            break;
                        case "D":
                            answerPos = 3;
                            break;
                        default:
                            answerPos = -1;
                            break;
                    }
                    // Since isTestMode is false here, only a correct first answer moves to the
                    // next page. A wrong first answer instead reveals the notes bar.
                    if (position == answerPos) {//正确答案
                        if (!hasAnswered) {
                            hasAnswered = true;
                            optionAdapter.updateState(position, true, answerPos);
                            AppGlobals.updateTemporaryAnswer(freeQuestion.getQid(), answerPos, position, 1);
                            if (currentIndex < totalCount && autoNext) {
                                EventBus.getDefault().post(new Quantity(currentIndex));
                            } else {
                                showToast("已经是最后一题");
                            }

                        }

                    } else {
                        if (!hasAnswered) {
                            hasAnswered = true;
                            optionAdapter.updateState(position, false, answerPos);
                            AppGlobals.updateTemporaryAnswer(freeQuestion.getQid(), answerPos, position, 2);
                            llBom.setVisibility(View.VISIBLE);
                            requestNotes();
                        }
                    }
                }
            });
        }
    }

    //正常考试
    private void showNormalQuestion() {
        if (!CommonUtils.isEmptyValue(exerciseBean.getMtype())) {
            try {
                topicText = exerciseBean.getMtype();
                do {
                    topicText = CryptUtil.getInstance().decrypt(topicText, cryptKey, cryptIv);
                } while (CommonUtils.isEmptyValue(topicText));
                tv_main_title.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
                tv_main_title.setLinketext(topicText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!CommonUtils.isEmptyValue(exerciseBean.getVoUrl())) {
            alPlay.setVisibility(View.VISIBLE);
            setVoiceListener(exerciseBean.getVoUrl());
        } else {
            alPlay.setVisibility(View.GONE);
        }
        // 设置解析
        tvParseAn.setText(exerciseBean.getAnswer());
        analysisText = exerciseBean.getAnalysis();
        tvParseContent.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
        tvParseContent.setLinketext(analysisText);

        // 设置标题
        try {
            titleText = exerciseBean.getTitle();
            do {
                titleText = CryptUtil.getInstance().decrypt(titleText, cryptKey, cryptIv);
            } while (CommonUtils.isEmptyValue(titleText));
            tvTestTitle.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
            tvTestTitle.setLinketext(titleText);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 设置题目中的图片
        if (!CommonUtils.isEmptyValue(exerciseBean.getPic())) {
            rl_image_title.removeAllViews();
            String picUrls = exerciseBean.getPic();
            String[] picArray = picUrls.split("=");
            for (String url : picArray) {
                PicBean bean = new PicBean();
                bean.setPic(url);
                bean.setPicError(true);
                addPicView(bean);
            }
        }

        List<SingleSelectBean> beanList = new ArrayList<>();
        if (!CommonUtils.isEmptyValue(exerciseBean.getOption1()))
            beanList.add(new SingleSelectBean("A", exerciseBean.getOption1()));
        if (!CommonUtils.isEmptyValue(exerciseBean.getOption2()))
            beanList.add(new SingleSelectBean("B", exerciseBean.getOption2()));
        if (!CommonUtils.isEmptyValue(exerciseBean.getOption3()))
            beanList.add(new SingleSelectBean("C", exerciseBean.getOption3()));
        if (!CommonUtils.isEmptyValue(exerciseBean.getOption4()))
            beanList.add(new SingleSelectBean("D", exerciseBean.getOption4()));
        optionAdapter = new OptionAdapter(beanList);
        optionAdapter.setTextSize(DensityUtil.dipToFloat(AppGlobals.getTextSize()));
        reyTest.setAdapter(optionAdapter);
        switch (testType) {
            // Unlike the other two review cases, this one has no else branch, so a question with
            // no state-4 row keeps the adapter's initial state.
            case "查看错题":
                canAnswer = false;
                //查询已作答记录
                if (TemporaryDbUtil.getByQidAndState(exerciseBean.getQid(), 4).size() > 0) {
                    DBTestTemporaryBean bean = TemporaryDbUtil.getByQidAndState(exerciseBean.getQid(), 4).get(0);
                    if (bean != null) {
                        optionAdapter.updateState(bean.getSelectPos(), false, bean.getAswerPos());
                    } else {
                        optionAdapter.updateState(-1, false, -1);
                    }
                    llBom.setVisibility(View.VISIBLE);
                    requestNotes();
                }
                break;
            case "试题回顾":
                canAnswer = false;
                //查询临时表中的作答记录
                if (TemporaryDbUtil.getByQid(exerciseBean.getQid()).size() > 0) {
                    DBTestTemporaryBean bean = TemporaryDbUtil.getByQid(exerciseBean.getQid()).get(0);
                    if (bean != null) {
                        optionAdapter.updateState(bean.getSelectPos(), false, bean.getAswerPos());
                    } else {
                        optionAdapter.updateState(-1, false, -1);
                    }
                    llBom.setVisibility(View.VISIBLE);
                    requestNotes();
                } else {
                    optionAdapter.updateState(-1, false, -1);
                }
                break;
            case "不确定题":
                canAnswer = false;
                //查询临时表中的作答记录
                if (TemporaryDbUtil.getSureByQid(exerciseBean.getQid(), 1).size() > 0) {
                    DBTestTemporaryBean bean = TemporaryDbUtil.getSureByQid(exerciseBean.getQid(), 1).get(0);
                    if (bean != null) {
                        optionAdapter.updateState(bean.getSelectPos(), false, bean.getAswerPos());
                    } else {
                        optionAdapter.updateState(-1, false, -1);
                    }
                    llBom.setVisibility(View.VISIBLE);
                    requestNotes();
                } else {
                    optionAdapter.updateState(-1, false, -1);
                }
                break;
        }

        // 设置答案
        if (canAnswer) {
            optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same letter-to-position mapping as the other handlers: "B" gives 1, and an
                    // unknown letter gives -1, which matches no option.
                    int answerPos;
                    switch (exerciseBean.getAnswer().trim()) {
                        case "A":
                            answerPos = 0;
                            break;
                        case "B":
                            answerPos = 1;
                            break;
                        case "C":
                            answerPos = 2;
                            break;
                        case "D":
                            answerPos = 3;
                            break;
                        default:
                            answerPos = -1;
                            break;
                    }
                    // In test mode every click posts the advance event before it is recorded, so a
                    // second click on the same page posts again.
                    if (isTestMode) {
                        if (currentIndex < totalCount && autoNext) {
                            EventBus.getDefault().post(new Quantity(currentIndex));
                        } else {
                            showToast("已经是最后一题");
                        }
                    }
                    if (position == answerPos) {//正确答案
                        // A correct click in test mode writes state 3 on every click, while
                        // practice mode writes state 1 once. Only the "未做题" and "未做新题" tags also
                        // post a practice record with "1" and save a test record.
                        if (isTestMode) {//测试模式
                            optionAdapter.updateState(position, isTestMode, answerPos);
                            AppGlobals.updateTemporaryAnswer(exerciseBean.getQid(), answerPos, position, 3);
                        } else {//练习模式,只记录第一次作答
                            if (!hasAnswered) {
                                hasAnswered = true;
                                AppGlobals.updateTemporaryAnswer(exerciseBean.getQid(), answerPos, position, 1);
                                switch (testType) {
                                    case "未做题":
                                    case "未做新题":
                                        QuestionActionApi.postTrainingRecord(getActivity(), requestPresenter, questionId, "练习记录", position, "1");
                                        AppGlobals.saveTestRecord(exerciseBean.getQid(), catId, position, answerPos, exerciseBean.getIsnew(), true);
                                        break;
                                }
                                optionAdapter.updateState(position, isTestMode, answerPos);
                                if (currentIndex < totalCount && autoNext) {
                                    EventBus.getDefault().post(new Quantity(currentIndex));
                                } else {
                                    showToast("已经是最后一题");
                                }
                            }
                        }
                    } else {//选择错误答案
                        // A wrong click in test mode writes state 4, which is what "查看错题" searches
                        // for later, and records a review action under the fragment's catId.
                        if (isTestMode) {//测试模式
                            AppGlobals.updateTemporaryAnswer(exerciseBean.getQid(), answerPos, position, 4);
                            optionAdapter.updateState(position, isTestMode, position);
                            AppGlobals.recordReviewAction(catId, exerciseBean.getQid(), 1);
                        } else {//练习模式
                            // A wrong first click in practice writes state 2, records a review
                            // action, posts a practice record with "0" for the unanswered-question
                            // tags, and reveals the notes bar.
                            if (!hasAnswered) {
                                hasAnswered = true;
                                AppGlobals.updateTemporaryAnswer(exerciseBean.getQid(), answerPos, position, 2);
                                AppGlobals.recordReviewAction(catId, exerciseBean.getQid(), 1);
                                switch (testType) {
                                    case "未做题":
                                    case "未做新题":
                                        QuestionActionApi.postTrainingRecord(getActivity(), requestPresenter, questionId, "练习记录", position, "0");
                                        AppGlobals.saveTestRecord(exerciseBean.getQid(), catId, position, answerPos, exerciseBean.getIsnew(), false);
                                        break;
                                }
                                optionAdapter.updateState(position, isTestMode, answerPos);
                                llBom.setVisibility(View.VISIBLE);
                                requestNotes();
                            }
                            // This post sits outside the hasAnswered check, so two wrong clicks in
                            // practice write state 2 once but post two "错题记录" records.
                            QuestionActionApi.postTrainingRecord(getActivity(), requestPresenter, questionId, "错题记录", position, "");
                        }
                    }
                }
            });
        }
    }

    /**
     * 播放语音
     */
    private void setVoiceListener(final String url) {
        al_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChildPlay.setText("点击播放");
                ivSpeak.setImageResource(R.drawable.voice_right);
                VoicePlayer.getInstance().play(url, false, new VoicePlayer.PlayListener() {
                    @Override
                    public void onBuffering() {
                        tvMainPlay.setText("缓冲中...");
                        if (speakAnimation != null) {
                            speakAnimation = (AnimationDrawable) ivVoice.getDrawable();
                            speakAnimation.start();
                        }
                    }

                    @Override
                    public void onStart() {
                        if (speakAnimation != null) {
                            speakAnimation = (AnimationDrawable) ivVoice.getDrawable();
                            speakAnimation.start();
                        }
                    }

                    @Override
                    public void onPaused() {
                        tvMainPlay.setText("暂停中...");
                        ivVoice.setImageResource(R.drawable.voice_left);
                        if (speakAnimation != null) {
                            speakAnimation.stop();
                        }
                    }

                    @Override
                    public void onComplete() {
                        tvMainPlay.setText("重新播放");
                        ivVoice.setImageResource(R.drawable.voice_left);
                        if (speakAnimation != null) {
                            speakAnimation.stop();
                        }
                    }

                    @Override
                    public void onProgress(long l) {
                        // Same conversion as in the speak row: 61000 becomes 61 and shows
                        // "播放中...(61s)".
                        int result = Math.round(l / 1000);
                        tvMainPlay.setText("播放中..." + "(" + result + "s)");
                    }

                    @Override
                    public void onError(String s) {
                        tvMainPlay.setText(s);
                        ivVoice.setImageResource(R.drawable.voice_left);

                    }
                });
            }
        });
    }

    //字体大小改变时,重新设置字体的大小;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextSizeEvent(RatioHolder event) {
        if (!CommonUtils.isEmptyValue(topicText)) {
            tv_main_title.setTextSize(DensityUtil.dipToFloat(event.getRatio()));
            tv_main_title.setLinketext(topicText);
        }
        if (!CommonUtils.isEmptyValue(titleText)) {
            tvTestTitle.setTextSize(DensityUtil.dipToFloat(event.getRatio()));
            tvTestTitle.setLinketext(titleText);
        }
        if (!CommonUtils.isEmptyValue(analysisText)) {
            tvParseContent.setTextSize(DensityUtil.dipToFloat(event.getRatio()));
            tvParseContent.setLinketext(analysisText);
        }
        // notifyDataSetChanged makes the adapter rebind the visible rows, so the new size reaches
        // options already on screen.
        if (optionAdapter != null) {
            optionAdapter.setTextSize(DensityUtil.dipToFloat(event.getRatio()));
            optionAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteEvent(VisibilityState event) {
        //判断是否隐藏工具栏
        if (event.isShowParse() || TestActivity.parseChecked) {
            llBom.setVisibility(View.VISIBLE);
            //具体布局下是否隐藏
            if (event.isLookMode() || TestActivity.parseEnabled) {
                llOtherNote.setVisibility(View.VISIBLE);
            } else {
                llOtherNote.setVisibility(View.GONE);
            }
            //加载笔记
            requestNotes();
        } else {
            llBom.setVisibility(View.GONE);
        }
        //是否隐藏stem
        if (event.isStemHidden()) {
            tvTestTitle.setVisibility(View.GONE);
        } else {
            tvTestTitle.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the question id and the static parseState as "isother". The reply arrives in
     * showNotes, where the user's own note and the other notes are filled in.
     */
    private void requestNotes() {
        JSONObject object = new JSONObject();
        try {
            object.put("qid", questionId);
            object.put("isother", TestActivity.parseState);
            String data = String.valueOf(object);
            notePresenter.loadNotes(getActivity(), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加图片显示
     */
    private void addPicView(final PicBean pic) {
        final ImageView imageView = new ImageView(getContext());
        // The height 282 is in pixels, not dp, so it renders at different physical sizes across
        // screens.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 282));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果加载失败,手动重新加载
                if (pic.isPicError()) {
                    loadPicInto(pic, imageView);
                } else {
                    startActivity(new Intent(getContext(), ImageShowActivity.class)
                            .putExtra("intentTag", pic.getPic()));
                }
            }
        });
        //直接加载图片
        loadPicInto(pic, imageView);
        rl_image_title.addView(imageView);
    }

    /**
     * Glide.with(this) ties the request to this fragment's lifecycle. The listener only flips the
     * failure flag that the tap handler reads.
     */
    private void loadPicInto(final PicBean pic, final ImageView imageView) {
        try {
            Glide.with(this)
                    .load(pic.getPic())
                    .apply(imageOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            pic.setPicError(true);
                            // Returning false leaves the request unhandled, so Glide still shows
                            // the error image from imageOptions.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pic.setPicError(false);
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_draw, R.id.tv_edit, R.id.tv_edit_del, R.id.tv_tip})
    public void onViewClicked(View view) {
        // A quick second tap is dropped before any branch runs, so a double tap cannot send two
        // deletes or saves.
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_draw:
                showDrawPopup();
                break;
            case R.id.tv_edit_del:
                try {
                    // The delete request carries a list with the single current noteId. Its reply
                    // clears the note box and noteId in showCouponCount.
                    NidBean nidBean = new NidBean();
                    List<String> nidList = new ArrayList<>();
                    nidList.add(noteId);
                    nidBean.setIds(nidList);
                    Gson parser = new Gson();
                    String jsonString = parser.toJson(nidBean);
                    requestPresenter.request(getActivity(), "https://www.training.example/api/vn1/notes/dels",
                            jsonString, "删除笔记");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_edit:
                // The label text itself is the edit state: "编辑" unlocks the box and switches to
                // "完成". "完成" with text sends a save, and with an empty box it only locks the box
                // again.
                switch (tv_edit.getText().toString()) {
                    case "完成":
                        if (!CommonUtils.isEmptyValue(editMyNote.getText().toString())) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("qid", questionId);
                                // noteId is empty when the user has no saved note yet; after a
                                // successful save, showCouponCount reloads the notes and showNotes
                                // fills the id in.
                                object.put("nid", noteId);
                                object.put("content", editMyNote.getText().toString().trim());
                                String data = String.valueOf(object);
                                requestPresenter.request(getActivity(), "https://www.training.example/api/vn1/notes/iou",
                                        data, "添加笔记");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            tv_edit.setText("编辑");
                            editMyNote.setEnabled(false);
                        }
                        break;
                    case "编辑":
                        editMyNote.setEnabled(true);
                        showKeyboard(getActivity(), editMyNote);
                        tv_edit.setText("完成");
                        break;
                }
                break;
            case R.id.tv_tip:
                // The error-report popup is 1500 pixels tall and focusable so its text field can
                // take input. The adjust-resize mode lets the keyboard shrink it instead of
                // covering it.
                View contentView = LayoutInflater.from(getContext()).inflate(R.layout.test_souse_item, null);
                bindTestPopup(contentView);
                tipPopup = new CustomPopup.CustomPopupBuilder(getContext())
                        .setView(contentView)
                        .setFocusable(true)
                        .enableBackgroundDark(true)
                        .setBackgroundAlpha(0.7f)
                        .setAnimationStyle(R.style.mypopwindow_anim_style)
                        .setSize(WindowManager.LayoutParams.MATCH_PARENT, 1500)
                        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        .create()
                        .showAtLocation(tvTip, Gravity.BOTTOM, 0, 0);
                break;

        }
    }

    @Override
    public void onRelease() {

    }

    /**
     * 弹出画图区域
     */
    private void showDrawPopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.draw_item, null);
        bindDrawView(contentView);
        drawPopup = new CustomPopup.CustomPopupBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBackgroundAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(tvDraw, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 绑定画图区域数据
     *
     * @param contentView
     */
    private void bindDrawView(View contentView) {
        palette = contentView.findViewById(R.id.palette);
        palette.setCallback(this);
        closeButton = contentView.findViewById(R.id.tv_close);
        clearButton = contentView.findViewById(R.id.tv_clear);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_close:
                        if (drawPopup != null)
                            drawPopup.dismiss();
                        break;
                    case R.id.tv_clear:
                        palette.clear();
                        break;
                }
            }
        };
        closeButton.setOnClickListener(listener);
        clearButton.setOnClickListener(listener);
    }

    /**
     * 动态显示软键盘
     *
     * @param mContext 上下文
     * @param editText 编辑框
     */
    public void showKeyboard(Activity mContext, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        mContext.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 错误提交弹框
     */
    private void bindTestPopup(View contentView) {
        //选择
        RadioGroup rg = contentView.findViewById(R.id.rg_test);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_test1:
                        testChoice = 1;
                        break;
                    case R.id.rb_test2:
                        testChoice = 2;
                        break;
                    case R.id.rb_test3:
                        testChoice = 3;
                        break;
                    case R.id.rb_test4:
                        testChoice = 4;
                        break;
                    case R.id.rb_test5:
                        testChoice = 5;
                        break;
                }
            }
        });
        //输入
        testEdit = contentView.findViewById(R.id.edit_test);

        //按钮
        TextView okBut = contentView.findViewById(R.id.tv_test_ok);
        okBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject object = new JSONObject();
                try {
                    object.put("type", testChoice);
                    object.put("qid", questionId);
                    object.put("content", testEdit.getText().toString().trim());
                    String data = String.valueOf(object);
                    requestPresenter.request(getActivity(), "https://www.training.example/api/vn1/assistant/iou",
                            data, "提交错误");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showCouponCount(String result, String mark) {
        switch (mark) {
            case "提交错误":
                showToast("提交成功");
                if (tipPopup != null) {
                    tipPopup.dismiss();
                }
                break;
            case "添加笔记":
                showToast("添加完成");
                requestNotes();
                tv_edit.setText("编辑");
                editMyNote.setEnabled(false);
                tv_edit_del.setVisibility(View.VISIBLE);
                break;
            case "点赞":
                requestNotes();
                // After a like, liked is set to true and the adapter hides or shows its like icon
                // from it. The reload just before builds a new adapter, which also reads liked.
                liked = true;
                if (noteAdapter != null)
                    noteAdapter.setShowGoodIcon(liked);
                break;
            case "删除笔记":
                showToast("删除成功");
                tv_edit_del.setVisibility(View.GONE);
                // Clearing noteId means the next save goes out with an empty "nid".
                editMyNote.setText("");
                noteId = "";
                break;
            case "错题记录":
            case "练习记录":
                Logger.d("成功");
                break;
        }

    }

    @Override
    public void showNotes(final NoteBean note) {
        if (note.getData() != null && note.getData().getNotes() != null &&
                note.getData().getNotes().getContent() != null) {
            String content = note.getData().getNotes().getContent();
            if (!CommonUtils.isEmptyValue(content)) {
                editMyNote.setText(content);
                noteId = "" + note.getData().getNotes().getId();
                tv_edit_del.setVisibility(View.VISIBLE);
            }
        }

        if (note.getData() != null && note.getData().getOtherNts() != null) {
            noteAdapter = new NoteAdapter(note.getData().getOtherNts());
            noteAdapter.setShowGoodIcon(liked);
            noteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The like id is read from the note object captured when the adapter was
                    // built, by the clicked row's position.
                    long goodId = note.getData().getOtherNts().get(position).getId();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("id", goodId);
                        String data = String.valueOf(object);
                        requestPresenter.request(getActivity(), "https://www.training.example/api/vn1/notes/addGood",
                                data, "点赞");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            reyNote.setAdapter(noteAdapter);
        }


    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFloatVoiceStatus(boolean isOpenFloatMenu) {

        startFloatVoice(isOpenFloatMenu);
    }


    @Override
    public void onFloatVoiceReady() {
        startFloatVoice(true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        onFloatVoiceStatus(visible);
    }

    /**
     * Playback on the shared player stops first on every call, so changing page silences the
     * audio. The menu is attached only when asked to open and the button is bound.
     */
    private void startFloatVoice(boolean isOpenFloatMenu) {
        VoicePlayer.getInstance().stop();
        if (isOpenFloatMenu) {
            // 设置浮动按钮
            if (floatVoice != null) {
                FloatVoiceMenu.getInstance().with(getActivity())
                        .attachTo(floatVoice)
                        .setDataListener(new FloatVoiceMenu.DataListener() { // 数据回调监听
                            @Override
                            public void onData(String data) {
                                // 设置返回音频的播放
                                setSpeakListener(data);
                                if (llSpeak != null)
                                    llSpeak.setVisibility(View.VISIBLE);
                                //练习记录
                                if (!isTestMode && exerciseBean != null) {
                                    AppGlobals.saveTestRecord(exerciseBean.getQid(), catId,
                                            0, 0, exerciseBean.getIsnew(), true);
                                }

                            }
                        })
                        .setClickListener(new FloatVoiceMenu.ClickListener() { //view 点击回调监听
                            @Override
                            public void onClick() {
                                //停止播放
                                VoicePlayer.getInstance().stop();
                                tvMainPlay.setText("点击播放");
                                ivVoice.setImageResource(R.drawable.voice_left);
                                tvChildPlay.setText("点击播放");
                                ivSpeak.setImageResource(R.drawable.voice_right);
                            }

                        });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here rather than stopping lets the player resume, and onPaused in the listeners
        // sets the row labels to "暂停中...".
        VoicePlayer.getInstance().pause();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register in onCreate. hasAnswered is set back to false so
        // the first-answer guard starts over.
        super.onDestroy();
        //注销事件订阅并关闭画板弹窗
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeStickyEvent(this);
        hasAnswered = false;
        // Closes the drawing and error-report popups with the same call their buttons use, so they
        // do not outlive the fragment.
        if (drawPopup != null) {
            drawPopup.dismiss();
        }
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
    }
}
