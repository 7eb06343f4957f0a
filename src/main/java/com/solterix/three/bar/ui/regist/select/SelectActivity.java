/*
 * Lets the user choose a school or a company and an area, then hands the choice to
 * RegisterActivity. Tapping the study or work row sets which key the id is sent under, clears any
 * earlier id, shows that row's list, and asks the presenter for the list only while it is still
 * empty. The presenter answers through showSchools, showCompanies and showCities, which fill the
 * lists or open the city picker and record the picked id or area code. The next button passes
 * selectType, selectedId and areaCode on, and a result of 200 from the started screen is passed up
 * before this screen closes.
 */
package com.solterix.three.bar.ui.regist.select;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.SchoolAdapter;
import com.solterix.three.bar.adapter.WorkerAdapter;
import com.solterix.three.bar.base.BaseFragmentActivity;
import com.solterix.three.bar.bean.SchoolBean;
import com.solterix.three.bar.bean.WorkerBean;
import com.solterix.three.bar.ui.regist.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityPicker;
import unnamed.City;
import unnamed.HotCity;
import unnamed.OnPickListener;
import unnamed.RecyclerUtils;
import unnamed.SchoolCityPresenter;
import unnamed.SchoolCityView;

public class SelectActivity extends BaseFragmentActivity implements SchoolCityView {

    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.rec_school)
    RecyclerView recSchool;
    @BindView(R.id.rec_worker)
    RecyclerView recWorker;

    /**
     * Each adapter is built over this same list, so item positions index it directly.
     */
    private List<SchoolBean.DataBean> schoolList = new ArrayList<>();
    private List<WorkerBean.DataBean> workerList = new ArrayList<>();
    private SchoolCityPresenter presenter;
    private SchoolAdapter schoolAdapter;
    private WorkerAdapter workerAdapter;
    // id of the selected school or company
    private String selectedId = "";
    /**
     * Key under which selectedId is sent: "schoolId" after tapping the study row, "companyId" after
     * the work row. It stays empty until one of them is tapped.
     */
    private String selectType = "";
    /**
     * Filled only by a non-null pick in the city picker; stays empty otherwise.
     */
    private String areaCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        presenter = new SchoolCityPresenter(this, this);
        RecyclerUtils.initRecyclerView(this, recSchool, false);
        RecyclerUtils.initRecyclerView(this, recWorker, false);
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.rl_select_left, R.id.tv_next, R.id.al_study, R.id.al_worker, R.id.al_local})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_left:
                this.finish();
                break;
            case R.id.tv_next:
                // Sends the current values as they are, so empty strings go through if no row,
                // item or city was picked.
                RegisterActivity.start(this, selectType, selectedId, areaCode);
                break;
            case R.id.al_study://选择学习
                selectType = "schoolId";
                // Clearing the id here keeps an id picked from the other list from being sent
                // under the new key.
                selectedId = "";
                recSchool.setVisibility(View.VISIBLE);
                recWorker.setVisibility(View.GONE);
                // Resets the other row's label, which an earlier pick from that list may have
                // replaced with a name.
                tvWorker.setText("就业者");
                // The list is fetched only while empty, so a second tap reuses it; a response with
                // no items leaves it empty and the next tap fetches again.
                if (schoolList.size() == 0) {
                    presenter.loadSchools(this);
                }
                break;
            case R.id.al_worker://选择工作
                selectType = "companyId";
                selectedId = "";
                recSchool.setVisibility(View.GONE);
                recWorker.setVisibility(View.VISIBLE);
                tvStudy.setText("在校生");
                if (workerList.size() == 0) {
                    presenter.loadCompanies(this);
                }
                break;
            case R.id.al_local:
                presenter.loadCities(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is acted on: it is set as this screen's result and the screen
        // closes, so the caller sees the same code.
        if (resultCode == 200) {
            setResult(resultCode);
            this.finish();
        }
    }

    @Override
    public void showSchools(SchoolBean schoolBeans) {
        // addAll appends, but loadSchools runs only while the list is empty, so the list holds one
        // response; a new adapter is made each call.
        schoolList.addAll(schoolBeans.getData());
        schoolAdapter = new SchoolAdapter(schoolList);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an item shows its name on the study row, hides the list and stores the
                // id as text, e.g. id 12 becomes "12".
                tvStudy.setText(schoolList.get(position).getName());
                recSchool.setVisibility(View.GONE);
                selectedId = String.valueOf(schoolList.get(position).getId());
            }
        });
        recSchool.setAdapter(schoolAdapter);
    }

    @Override
    public void showCompanies(WorkerBean workerBeans) {
        // Same flow as showSchools, for the company list and the work row.
        workerList.addAll(workerBeans.getData());
        workerAdapter = new WorkerAdapter(workerList);
        workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvWorker.setText(workerList.get(position).getName());
                recWorker.setVisibility(View.GONE);
                selectedId = String.valueOf(workerList.get(position).getId());
            }
        });
        recWorker.setAdapter(workerAdapter);
    }

    @Override
    public void showCities(List<City> cities, List<HotCity> hotcities) {
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(false)
                .setLocatedCity(null)
                .setHotCities(hotcities)
                .setAllCities(cities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Only a non-null pick changes the area; cancelling leaves the earlier
                        // areaCode and label as they were.
                        if (null != data) {
                            areaCode = data.getCode();
                            tv_area.setText(data.getName());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

}
