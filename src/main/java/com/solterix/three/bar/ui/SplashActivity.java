/*
 * Decides at launch whether to ask for permissions before opening HomeActivity. initView fills a
 * five-row permission list and builds a ConfirmDialog. initData then checks
 * AppGlobals.PERMISSIONS: if all are held it goes straight to HomeActivity, otherwise it shows the
 * dialog with the list. Tapping the dialog's button requests the permissions through
 * EasyPermissions. Both the granted and the denied callback open HomeActivity and finish, so the
 * user reaches home either way.
 */
package com.solterix.three.bar.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.PermissionAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.PermissionBean;
import com.solterix.three.bar.ui.home.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.AppGlobals;
import unnamed.ConfirmDialog;
import unnamed.RecyclerUtils;

public class SplashActivity extends BaseActivity {


    private PermissionAdapter permissionAdapter;
    private ConfirmDialog permissionDialog;
    /**
     * Rows shown in the permission dialog. They are added once in initView and handed to the
     * adapter in initData.
     */
    private List<PermissionBean> permissions = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {


        // Each row is an icon resource, a title and a description of what the permission is used
        // for.
        permissions.add(new PermissionBean(R.mipmap.ic_permission_camera,"相机","应用于扫码，拍照，上传头像等功能"));
        permissions.add(new PermissionBean(R.mipmap.ic_permission_album,"相册","方便保存，分享信息，上传头像等功能"));
        permissions.add(new PermissionBean(R.mipmap.ic_permission_calendar,"电话","用户获取用户设备标识，限制多台设备登录等功能"));
        permissions.add(new PermissionBean(R.mipmap.ic_permission_microphone,"麦克风","应用于用户答题时需要的录音功能"));
        permissions.add(new PermissionBean(R.mipmap.ic_permission_push,"推送","便于接收最新消息和活动等"));
        // Built here but shown only from initData, so initData relies on initView having run
        // first. If the field is still null, no dialog appears and the user stays on this screen.
        permissionDialog =  new ConfirmDialog(false,this,R.layout.permission_layout);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Skips navigation when the activity is already finishing, so HomeActivity is not started
        // a second time for the same request.
        if (isFinishing())
            return;
        openActivity(HomeActivity.class);
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // A grant leads to the same place as a denial: the app moves on to HomeActivity and this
        // screen closes.
        openActivity(HomeActivity.class);
        finish();
    }

    @Override
    public void initData() {
        // Fast path: when every permission in the shared list is already held, the dialog is never
        // built into view.
        if (EasyPermissions.hasPermissions(this, AppGlobals.PERMISSIONS)) {
            openActivity(HomeActivity.class);
            finish();
        } else {
            // The isShowing check keeps a repeated initData from showing the dialog again and
            // rebuilding its adapter.
            if(permissionDialog != null && !permissionDialog.isShowing()){
                permissionDialog.show();
                // The list and the button live in the dialog's own layout, so they are looked up
                // on the dialog rather than on the activity.
                RecyclerView rv = permissionDialog.findViewById(R.id.permission_list);
                RecyclerUtils.initRecyclerView(this,rv,false);
                permissionAdapter = new PermissionAdapter(permissions);
                rv.setAdapter(permissionAdapter);
                TextView tvPermission = permissionDialog.findViewById(R.id.tv_permission);
                tvPermission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionDialog.dismiss();
                        // The dialog is dismissed first, then the system request is made with
                        // AppGlobals.REQUEST_CODE_PERMISSION. Its outcome arrives in
                        // onPermissionsGranted or onPermissionsDenied above.
                        EasyPermissions.requestPermissions(SplashActivity.this, "为了正常使用，请获取所需权限!", AppGlobals.REQUEST_CODE_PERMISSION,
                                AppGlobals.PERMISSIONS);
                    }
                });
            }
        }
    }


}
