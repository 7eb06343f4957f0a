/*
 * Shows a course's score history as a list and a line chart. initData uses the records
 * ReportDbUtil holds for catId when there are any. Otherwise it posts the category id to the
 * server, saves each returned report through AppGlobals.saveReport in one database transaction,
 * and then shows the now-local records. Both paths end in showReports, so the list and chart are
 * built from the local table, and the server is asked only while that table is empty for this
 * course.
 */
package com.solterix.three.bar.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.ReportAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.DBReportBean;
import com.solterix.three.bar.bean.ReportBean;
import com.github.mikephil.charting.charts.LineChart;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.ApiResponse;
import unnamed.ChartUtils;
import unnamed.CommonUtils;
import unnamed.DatabaseManager;
import unnamed.HttpRequest;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.RecyclerUtils;
import unnamed.ReportDbUtil;
import io.reactivex.disposables.Disposable;
import unnamed.RequestInterceptor;
import io.reactivex.Observer;
import unnamed.ResponseConverter;
import io.reactivex.schedulers.Schedulers;
import unnamed.ScoreChartData;
import io.reactivex.functions.Consumer;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_report)
    RecyclerView recReport;
    @BindView(R.id.line_chart)
    LineChart lineChart;

    private ReportAdapter adapter;
    private long catId = 0;

    /**
     * examRecords feeds the list in reversed order, and chartRecords feeds the chart in the order
     * findByCourseId returns.
     */
    private List<DBReportBean> examRecords = new ArrayList<>();
    private List<DBReportBean> chartRecords = new ArrayList<>();

    /**
     * Holds the server's reports until they are written to the local table.
     */
    private List<ReportBean.DataBean> reportData = new ArrayList<>();

    public static void start(Activity context, long id) {
        Intent starter = new Intent(context, ReportActivity.class);
        starter.putExtra("catid", id);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initIntentData() {
        // Falls back to the field's current value, 0, when the extra is missing.
        catId = getIntent().getLongExtra("catid", catId);
    }

    @Override
    public void initView() {
        tvTitle.setText("成绩报告");
        RecyclerUtils.initRecyclerView(this, recReport, false);
    }

    @Override
    public void initData() {
        // Any local record for the course skips the server request entirely.
        if (ReportDbUtil.findByCourseId(catId).size() > 0){
            showReports();
        }
        else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("catid", catId);
                String json = String.valueOf(jsonObject);
                requestReports(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void showReports(){
        examRecords.addAll(ReportDbUtil.findByCourseId(catId));
        // Reverses the order findByCourseId returns before the list shows it.
        Collections.reverse(examRecords);
        adapter = new ReportAdapter(examRecords);
        recReport.setAdapter(adapter);
        setupChart();
    }

    private void setupChart() {
        lineChart.setDescription("时间");
        // Chart labels are set before the data is built and shown.
        ChartUtils.setLabel("成绩");

        ScoreChartData chartData = null;
        try {
            chartRecords.addAll(ReportDbUtil.findByCourseId(catId));
            // buildData declares ParseException; if it is thrown, chartData stays null when handed
            // to showChart.
            chartData = ChartUtils.buildData(chartRecords);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ChartUtils.showChart(lineChart, chartData, this);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    private void requestReports(String params) {
        // Posts the JSON body with the token in the Authorization header; work runs on the io
        // scheduler, and results arrive on the main thread.
        HttpRequest.post("https://www.flight-exam.example/app-api/vn1/exam/select")
                .headers("Authorization", MyApplicationLike.getToken())
                .upJson(params)
                .converter(new ResponseConverter())
                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable handle) throws Exception {
                        showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable handle) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> apiResponse) {
                        // The dialog is hidden here on a response and in onError on failure; both
                        // paths close it.
                        hideLoadingDialog();
                        ReportBean reportBean = new Gson().fromJson(apiResponse.body(), ReportBean.class);
                        // Only a "success" message saves and shows data; any other message leaves
                        // the screen empty, with the dialog already hidden.
                        if (reportBean.getMsg().equals("success")) {
                            reportData.addAll(reportBean.getData());
                            // The server list is reversed before saving, and showReports reverses
                            // again when it reads the records back.
                            Collections.reverse(reportData);
                            // greenDAO's runInTx commits all the inserts together, so a failure in
                            // the loop saves none of them.
                            DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < reportData.size(); i++) {
                                        ReportBean.DataBean bean = reportData.get(i);
                                        String time = CommonUtils.formatTime(bean.getCreatetime(), new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss"));
                                        // ctime is scaled by 1000 before formatting, the
                                        // millisecond unit CompleteActivity also passes; 1800
                                        // becomes 1,800,000 ms.
                                        String last = CommonUtils.formatDuration(bean.getCtime() * 1000);
                                        AppGlobals.saveReport(catId, bean.getScore() + "", last, time);
                                    }
                                }
                            });
                            // Runs after the transaction, so showReports reads the records just
                            // saved.
                            showReports();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
