/*
 * Withdraws wallet balance to a payee account in two server round trips. The balance comes in as a
 * double intent extra. submitWithdraw checks the account and amount, then sends the parsed amount
 * to walletPresenter.checkMoney. The presenter answers through showMoney with the service charge
 * and net amount, and that opens the password dialog. Confirming the dialog sends the transfer
 * through transferPresenter tagged "提现", and showCouponCount switches the dialog to its done state
 * on that tag. The dialog view fields are filled only inside showMoney, so the transfer callback
 * depends on showMoney having run first.
 */
package com.solterix.three.bar.ui.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.MoneyBean;
import com.solterix.three.bar.bean.MyWalletBean;

import org.json.JSONObject;

import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.WalletView;
import unnamed.WalletPresenter;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import unnamed.CryptUtil;

public class PutForwardActivity extends BaseActivity implements CouponCountView, WalletView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_zhi_fu)
    EditText editZhiFu;
    @BindView(R.id.edit_put)
    EditText editPut;
    @BindView(R.id.tv_money_sh)
    TextView tvMoney;
    @BindView(R.id.tv_put_all)
    TextView tv_put_all;
    @BindView(R.id.tv_money_tip)
    TextView tv_money_tip;

    /**
     * Set once from the intent extra. It feeds both the balance label and the put-all button, and
     * showWallet does not change it.
     */
    private double balance = 0.00;
    /**
     * Captured in submitWithdraw and read later by the dialog's confirm listener, so the transfer
     * uses the account as it was when the check was submitted, even if the field is edited
     * afterwards.
     */
    private String payeeAccount = "";

    /**
     * These dialog child views are looked up again each time showMoney runs, and stay null until
     * the first check response arrives.
     */
    private TextView dialogAmountView;
    private EditText dialogPasswordEdit;
    private TextView dialogConfirmView;
    private TextView dialogTipView;
    private LinearLayout dialogTipLayout;
    private ConfirmDialog checkPasswordDialog;
    private CouponCountPresenter transferPresenter;
    private WalletPresenter walletPresenter;
    /**
     * Net amount from the check response, formatted for display. It is used only in the dialog
     * text.
     */
    private String withdrawAmountText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_forward;
    }

    @Override
    public void initIntentData() {
        // Falls back to 0.00 when the launching intent carries no double under this key.
        balance = getIntent().getDoubleExtra("intentTag", 0.00);
    }

    @Override
    public void initView()
    {
        tvTitle.setText("提现");
        // Concatenation uses Double.toString, so a balance of 3 shows as "3.0" and 12.5 as "12.5",
        // with no two-decimal formatting.
        tvMoney.setText("零钱余额￥" + balance + "，");
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        walletPresenter = new WalletPresenter(this, this);
        transferPresenter = new CouponCountPresenter(this, this);

        // Built once and reused for every withdrawal attempt. The id array lists the dialog's
        // password field, confirm button and amount text.
        checkPasswordDialog = new ConfirmDialog(true, this, R.layout.check_word_dialog, new int[]{
                R.id.edit_check_pass, R.id.tv_put_ok, R.id.tv_put_money});
    }

    @Override
    public void initData() {
        walletPresenter.loadWalletDetails(this);
        //文字改变监听
        editPut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // While the amount field is empty, the balance text and put-all button are shown.
                // Any typed text swaps them for tv_money_tip, and clearing the field swaps them
                // back.
                if (CommonUtils.isEmptyValue(s.toString()))
                {
                    tv_money_tip.setVisibility(View.GONE);
                    tvMoney.setVisibility(View.VISIBLE);
                    tv_put_all.setVisibility(View.VISIBLE);
                }
                else
                {
                    tv_money_tip.setVisibility(View.VISIBLE);
                    tvMoney.setVisibility(View.GONE);
                    tv_put_all.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tv_put, R.id.rl_left, R.id.tv_right, R.id.tv_put_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_put:
                submitWithdraw();
                break;
            case R.id.tv_put_all:
                // Writes the raw balance, for example "12.5". Setting the text fires the
                // TextWatcher, which hides the balance and put-all controls.
                editPut.setText("" + balance);
                break;
            case R.id.tv_right:
                // SettingPassActivity switches on this title to show its reset label.
                openActivity(SettingPassActivity.class, "重置提现密码");
                break;
        }
    }
    /**
     * 提交申请
     */
    private void submitWithdraw()
    {
        // The account is checked before the amount. The first empty field shows its toast and
        // returns before any request is built.
        payeeAccount = editZhiFu.getText().toString().trim();
        if (CommonUtils.isEmptyValue(payeeAccount))
        {
            showToast("请输入支付宝账号");
            return;
        }
        String money = editPut.getText().toString().trim();
        if (CommonUtils.isEmptyValue(money))
        {
            showToast("请输入金额");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try
        {
            // A non-numeric amount throws NumberFormatException here. The catch only prints the
            // stack trace, so no check request goes out and no toast appears.
            double amount = Double.valueOf(money);
            jsonObject.put("amount", amount);
            String send = String.valueOf(jsonObject);
            // Only the amount is sent for the check, and the response arrives in showMoney.
            walletPresenter.checkMoney(this, send);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showMoney(MoneyBean moneyBean)
    {
        // Each call shows the dialog, looks its views up again and clears the password, so a
        // previous attempt's password is not reused.
        checkPasswordDialog.show();
        dialogAmountView = checkPasswordDialog.findViewById(R.id.tv_put_money);
        dialogPasswordEdit = checkPasswordDialog.findViewById(R.id.edit_check_pass);
        dialogConfirmView = checkPasswordDialog.findViewById(R.id.tv_put_ok);
        dialogTipView = checkPasswordDialog.findViewById(R.id.tv_put_tip);
        dialogTipLayout = checkPasswordDialog.findViewById(R.id.tv_put_ok_tip);
        dialogPasswordEdit.setText("");
        // Both figures come from the check response, not from editPut. They are converted to
        // strings before formatPrice.
        String serviceCharge = "" + moneyBean.getData().getServiceCharge();
        serviceCharge = CommonUtils.formatPrice(serviceCharge);
        String targetAmount = "" + moneyBean.getData().getTargetAmount();
        withdrawAmountText = CommonUtils.formatPrice(targetAmount);
        dialogAmountView.setText("提现金额¥" + withdrawAmountText + "（已扣除" + serviceCharge + "手续费）");
        dialogConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", 0);
                    // The transfer sends the amount field's trimmed text as a string, not the
                    // double parsed for the check. It reads the field again at click time.
                    jsonObject.put("amount", editPut.getText().toString().trim());
                    jsonObject.put("payeeAccount", payeeAccount);
                    // Uses the same key and IV constants that SettingPassActivity uses when it
                    // sets the password, so the two screens must keep them identical.
                    jsonObject.put("paymentPassword", CryptUtil.getInstance().encrypt(
                            dialogPasswordEdit.getText().toString().trim(), SettingPassActivity.encryptKey, SettingPassActivity.encryptIv));
                    String send = String.valueOf(jsonObject);
                    // The "提现" tag is handed back to showCouponCount, which matches on it.
                    transferPresenter.request(PutForwardActivity.this,
                            "https://www.wallet-api.example/api/vn1/wallet/transfer", send, "提现");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showWallet(MyWalletBean walletBean)
    {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showCouponCount(String info, String requestTag) {
        // Only the transfer tag is handled. On success the dialog stays open with its tip layout
        // shown and the password, confirm and amount views hidden, so confirm cannot be tapped
        // again.
        switch (requestTag) {
            case "提现":
                showToast("提现成功");
                dialogTipLayout.setVisibility(View.VISIBLE);
                dialogTipView.setVisibility(View.GONE);
                dialogPasswordEdit.setVisibility(View.GONE);
                dialogConfirmView.setVisibility(View.GONE);
                dialogAmountView.setVisibility(View.GONE);
                break;
        }
    }
}
