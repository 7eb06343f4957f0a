// Stands for the hjq Toast library's Alipay-like style (the set layout decides the look here).
package com.hjq.toast.style;

import android.content.Context;

import com.hjq.toast.IToastStyle;

public class ToastAliPayStyle implements IToastStyle {
    public ToastAliPayStyle(Context context) {
    }
}
