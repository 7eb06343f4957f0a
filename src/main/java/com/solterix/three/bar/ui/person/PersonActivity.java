/*
 * Edits the user's profile, starting from values cached in PreferenceUtils; the rows open dialogs,
 * popups, pickers or other activities. Text edits go out through UserProfilePresenter.postRequest
 * with a tag, and onOperationResult uses that tag to update the view and the cache. The head image
 * goes through uploadHeadImage and returns in onHeadImageUploaded. City and school lists are
 * fetched by SchoolCityPresenter and arrive in showCities and showSchools. The fields
 * selectedCity, selectedSchool, userName and headImageUrl carry each pending value from its
 * request to the matching callback.
 */
package com.solterix.three.bar.ui.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.SchoolAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.OutBean;
import com.solterix.three.bar.bean.SchoolBean;
import com.solterix.three.bar.bean.WorkerBean;
import com.solterix.three.bar.ui.comfirm.ConfirmActivity;
import com.solterix.three.bar.ui.person.phone.CheckPhoneActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.City;
import unnamed.CityPicker;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import unnamed.CustomPopup;
import unnamed.HotCity;
import com.bumptech.glide.Glide;
import unnamed.LocalImageLoader;
import unnamed.OnPickListener;
import com.lzy.imagepicker.ImagePicker;
import unnamed.PreferenceUtils;
import unnamed.RecyclerUtils;
import unnamed.SchoolCityPresenter;
import unnamed.SchoolCityView;
import unnamed.UserProfilePresenter;
import unnamed.UserProfileView;

/**
 * Implements both view interfaces, so the two presenters created in initView report back into this
 * activity.
 */
public class PersonActivity extends BaseActivity implements SchoolCityView, UserProfileView {
    private UserProfilePresenter presenter;
    /**
     * Starts as the cached value. It then becomes the local path picked in onActivityResult, which
     * onHeadImageUploaded shows and caches once the upload reports data.
     */
    private String headImageUrl = "";
    /**
     * Holds the cached name, then the last name submitted from the dialog.
     */
    private String userName = "";
    /**
     * Shown only masked, but passed unmasked to ConfirmActivity for the password change.
     */
    private String telephone = "";
    private String userSchool = "";
    private String userCity = "";
    // 选中的城市和学校
    private String selectedCity = "";
    private String selectedSchool = "";

    // 弹出框
    private ConfirmDialog outDialog;
    private ConfirmDialog nameDialog;
    private CustomPopup headPopup;
    private CustomPopup schoolPopup;

    // 地区与学校选择
    private SchoolCityPresenter schoolCityPresenter;
    private SchoolAdapter schoolAdapter;
    /**
     * Request codes for gallery and camera picks through ImageGridActivity. The phone check uses
     * 111 separately.
     */
    public static final int requestPhoto = 100;
    public static final int requestCamera = 101;

    @BindView(R.id.iv_person_image)
    ImageView ivPersonImage;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_area)
    TextView tvPersonArea;
    @BindView(R.id.tv_person_school)
    TextView tvPersonSchool;

    @Override
    public int getLayoutId() {
        return R.layout.activity_persion;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        // Presenters are created here, before any row can be tapped, because the click handlers
        // and callbacks call them.
        presenter = new UserProfilePresenter(this, this);
        schoolCityPresenter = new SchoolCityPresenter(this, this);
        // Profile values come from the preference store, which the result callbacks below also
        // write. initData renders them afterwards, so initView must run first.
        headImageUrl = PreferenceUtils.readString(MyApplicationLike.getAppContext(), "headImage");
        userName = PreferenceUtils.readString(MyApplicationLike.getAppContext(), "userName");
        telephone = PreferenceUtils.readString(MyApplicationLike.getAppContext(), "telephone");
        userSchool = PreferenceUtils.readString(MyApplicationLike.getAppContext(), "userSchool");
        userCity = PreferenceUtils.readString(MyApplicationLike.getAppContext(), "userCity");
        // 退出登录弹窗
        outDialog = new ConfirmDialog(true, context, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
        // 修改姓名弹窗
        nameDialog = new ConfirmDialog(true, context, R.layout.person_name_dialog,
                new int[]{R.id.tv_change_name, R.id.edit_change_name});
        // 图片选择
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The picker is a shared instance, so these settings apply to later ImageGridActivity
        // launches: one image, cropped to a rectangle.
        imagePicker.setMultiMode(false);
        imagePicker.setImageLoader(new LocalImageLoader());   //设置图片加载器

        imagePicker.setCrop(true);  //允许裁剪
        imagePicker.setSaveRectangle(true);  //是否按矩形区域保存
        imagePicker.setShowCamera(true);  //是否显示拍摄

        imagePicker.setSelectLimit(1); //需要选取的数量
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪样式
        // The crop frame is 800 by 800 while the saved file is 100 by 100, so the chosen square is
        // scaled down by a factor of 8 per side when saved.
        imagePicker.setFocusWidth(800);   //裁剪宽度
        imagePicker.setFocusHeight(800);  //裁剪高度
        imagePicker.setOutPutX(100);  //保存文件的宽度。单位像素
        imagePicker.setOutPutY(100);   //保存文件的高度。单位像素
    }

    @Override
    public void initData() {
        tvTitle.setText("个人信息");
        Glide.with(this)
                .load(headImageUrl)
                .into(ivPersonImage);
        tvPersonName.setText(userName);
        // The phone is shown only when one is cached, and then masked through maskPhone. Otherwise
        // the layout text stays.
        if (!CommonUtils.isEmptyValue(telephone)) {
            String maskedPhone = CommonUtils.maskPhone(telephone);
            tvPersonPhone.setText(maskedPhone);
        }
        // School and city keep their layout text when nothing is cached, the same as the phone.
        if (!CommonUtils.isEmptyValue(userSchool)) {
            tvPersonSchool.setText(userSchool);
        }
        if (!CommonUtils.isEmptyValue(userCity)) {
            tvPersonArea.setText(userCity);
        }
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick({R.id.rl_left, R.id.tv_person_out, R.id.rl_person_header,
            R.id.rl_person_name, R.id.rl_person_phone, R.id.rl_person_area,
            R.id.rl_person_school, R.id.rl_person_word})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_person_out:
                // Listeners are set again on every show, replacing the previous ones, so the
                // dialog needs no button setup in initView.
                if (outDialog != null) {
                    outDialog.show();
                    TextView centerCancle = outDialog.findViewById(R.id.center_cancel);
                    TextView centerOk = outDialog.findViewById(R.id.center_ok);
                    centerCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            outDialog.dismiss();
                        }
                    });
                    // Confirming sends the logout request tagged "out" with an empty body and
                    // closes the dialog at once. Clearing user data waits for onOperationResult.
                    centerOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 退出操作
                            presenter.postRequest(PersonActivity.this,
                                    "https://www.exampleapp.example/app-api/vn1/lout", "", "out");
                            outDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.rl_person_header:
                // 头像修改
                showHeadPopup();
                break;
            case R.id.rl_person_name:
                // 名称修改
                nameDialog.show();
                // The views are fetched after show, and the submit listener is set anew on each
                // tap of the row.
                final EditText editName = nameDialog.findViewById(R.id.edit_change_name);
                TextView tvOk = nameDialog.findViewById(R.id.tv_change_name);
                // 提交
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimmed input goes into userName before sending, and the "name" branch
                        // of onOperationResult shows and stores this field. Blank input only shows
                        // a toast and sends nothing.
                        userName = editName.getText().toString().trim();
                        if (CommonUtils.isEmptyValue(userName)) {
                            showToast("请输入昵称");
                        } else {
                            try {
                                // The body is a JSON object with the single key "username"; for
                                // example, input " abc " becomes {"username":"abc"}.
                                JSONObject object = new JSONObject();
                                object.put("username", userName);
                                String objectStr = String.valueOf(object);
                                presenter.postRequest(PersonActivity.this,
                                        "https://www.exampleapp.example/app-api/vn1/user/modifyUname", objectStr, "name");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.rl_person_phone:
                // Opens the phone check with request code 111. A 111 result code is handled in
                // onActivityResult.
                openActivityForResult(CheckPhoneActivity.class, "", 111);
                break;
            case R.id.rl_person_area:
                // Both rows only start loading. The picker or list appears when the presenter
                // calls showCities or showSchools.
                schoolCityPresenter.loadCities(this);
                break;
            case R.id.rl_person_school:
                schoolCityPresenter.loadSchools(this);
                break;
            case R.id.rl_person_word:
                // 修改密码
                ConfirmActivity.start(this, "修改密码", telephone);
                break;
            default:
                break;
        }
    }

    /**
     * 点击选择头像
     */
    private void showHeadPopup() {
        // A new popup view and CustomPopup are built on each tap, and headPopup is reassigned so
        // the menu listeners dismiss the current popup.
        final View popupView = View.inflate(this, R.layout.head_image_item, null);
        bindHeadMenuClicks(popupView);
        headPopup = new CustomPopup.CustomPopupBuilder(this)
                .setView(popupView)
                .enableBackgroundDark(true)
                .setBackgroundAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .setSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(ivPersonImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Gallery, camera and cancel share one listener. The two pick actions launch ImageGridActivity
     * with their own request code, camera also adds the TAKE extra, and both then dismiss the
     * popup.
     */
    private void bindHeadMenuClicks(final View view) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonActivity.this, ImageGridActivity.class);
                switch (v.getId()) {
                    case R.id.tv_photo:
                        startActivityForResult(intent, requestPhoto);
                        headPopup.dismiss();
                        break;
                    case R.id.tv_camera:
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, requestCamera);
                        headPopup.dismiss();
                        break;
                    case R.id.tv_cancel:
                        headPopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        view.findViewById(R.id.tv_photo).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_camera).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);

    }

    /**
     * Picker results arrive with ImagePicker.RESULT_CODE_ITEMS. The first item's path becomes
     * headImageUrl and is uploaded as a one-file list, while the view and cache wait for
     * onHeadImageUploaded. Other result codes are ignored except 111.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == requestPhoto || requestCode == requestCamera) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {
                    // The select limit is 1, so index 0 is the single cropped image.
                    headImageUrl = images.get(0).path;
                    File file = new File(headImageUrl);
                    List<File> files = new ArrayList<>();
                    files.add(file);
                    presenter.uploadHeadImage(PersonActivity.this, files);
                }
            }
        } else if (resultCode == 111) {
            // A 111 result code, the same number as the phone-check request, closes this screen.
            finish();
        }
    }

    /**
     * One callback serves every postRequest. The tag given when sending picks the branch, and the
     * value shown and cached is the field that was set before sending.
     */
    @Override
    public void onOperationResult(OutBean outBean, String tag) {
        switch (tag) {
            case "out":
                // 退出
                showToast("退出成功");
                AppGlobals.clearUserData();
                finish();
                break;
            case "name":
                // 修改名字
                if (nameDialog != null) {
                    nameDialog.dismiss();
                    tvPersonName.setText(userName);
                    // Stored under the same key initView reads, so the new name is shown when the
                    // screen is opened again.
                    PreferenceUtils.putString(MyApplicationLike.getAppContext(), "userName", userName);
                    showToast("昵称修改成功");
                }
                break;
            case "city":
                // 修改地址
                tvPersonArea.setText(selectedCity);
                PreferenceUtils.putString(MyApplicationLike.getAppContext(), "userCity", selectedCity);
                showToast("地区修改成功");
                break;
            case "school":
                // 修改学校
                tvPersonSchool.setText(selectedSchool);
                PreferenceUtils.putString(MyApplicationLike.getAppContext(), "userSchool", selectedSchool);
                showToast("学校修改成功");
                // The school popup only exists after showSchools has run, hence the null check.
                if (schoolPopup != null) {
                    schoolPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Success is judged by a non-empty data field in the reply. Only then is the local path stored
     * under "headImage" and shown.
     */
    @Override
    public void onHeadImageUploaded(CheckBean checkBean) {
        if (!CommonUtils.isEmptyValue(checkBean.getData())) {
            PreferenceUtils.putString(PersonActivity.this, "headImage", headImageUrl);
            Glide.with(PersonActivity.this)
                    .load(headImageUrl)
                    .into(ivPersonImage);
            showToast("头像设置成功");
        } else {
            showToast("头像设置失败");
        }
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

    }

    @Override
    public void showCompanies(WorkerBean workerBean) {

    }

    /**
     * Builds a popup as tall as the screen each time schools arrive. Item clicks in its list send
     * the update, and the "school" result dismisses schoolPopup.
     */
    @Override
    public void showSchools(SchoolBean schoolBean) {
        // This list supplies both the adapter rows and the lookups in the item click.
        final List<SchoolBean.DataBean> schools = schoolBean.getData();
        // 弹窗
        final View popupView = View.inflate(this, R.layout.school_select_item, null);
        setupSchoolList(popupView, schools);
        schoolPopup = new CustomPopup.CustomPopupBuilder(PersonActivity.this)
                .setView(popupView)
                .enableBackgroundDark(true)
                .setBackgroundAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .setSize(LayoutParams.MATCH_PARENT, CommonUtils.getScreenHeight(PersonActivity.this))
                .create()
                .showAtLocation(tvPersonSchool, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * schoolAdapter is replaced on each call. Positions index the same schools list the adapter
     * was built from, so position 2 sends the third school's id and keeps its name in
     * selectedSchool.
     */
    private void setupSchoolList(View view, final List<SchoolBean.DataBean> schools) {
        RecyclerView rvSchool = view.findViewById(R.id.rec_sel_school);
        RecyclerUtils.initRecyclerView(PersonActivity.this, rvSchool, false);
        schoolAdapter = new SchoolAdapter(schools);
        rvSchool.setAdapter(schoolAdapter);
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 学校点击
                selectedSchool = schools.get(position).getName();
                JSONObject object = new JSONObject();
                try {
                    object.put("schoolid", schools.get(position).getId());
                    String objectStr = String.valueOf(object);
                    presenter.postRequest(PersonActivity.this,
                            "https://www.exampleapp.example/app-api/vn1/user/updateSchool", objectStr, "school");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Configures the shared CityPicker with no located city, the presenter's hot and full city
     * lists, and a listener in which only onPick acts.
     */
    @Override
    public void showCities(List<City> cities, List<HotCity> hotCities) {
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(false)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setAllCities(cities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onLocate() {

                    }

                    @Override
                    public void onPick(int position, City city) {
                        // 更新地区操作
                        if (city != null) {
                            selectedCity = city.getName();

                            try {
                                JSONObject object = new JSONObject();
                                object.put("cityid", city.getCode());
                                String objectStr = String.valueOf(object);
                                presenter.postRequest(PersonActivity.this,
                                        "https://www.exampleapp.example/app-api/vn1/user/updateDistrict", objectStr, "city");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .show();
    }
}
