/*
 * Binds order records to rows of an order list: convert casts each element to
 * OrderInitBean.DataBean, and bindOrder fills in the order code, title and total and an action
 * button, then wires the action and delete views to one shared OnPayClickListener. The listener is
 * read when a tap happens, so it can be set before or after rows are bound, and with none set a
 * tap does nothing.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.OrderInitBean;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter {
    public MyOrderAdapter(@Nullable List data) {
        super(R.layout.my_order_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // A list element of any other type makes this cast throw ClassCastException.
        OrderInitBean.DataBean bean = (OrderInitBean.DataBean) item;
        bindOrder(helper, bean);
    }

    protected void bindOrder(BaseViewHolder helper, final OrderInitBean.DataBean item) {
        helper.setText(R.id.tv_order_code, "订单号 " + item.getOcode());
        // Commas in the title become line breaks, so "A,B" shows as two lines.
        helper.setText(R.id.tv_order_title, item.getTitle().replace(",", "\n"));
        helper.setText(R.id.tv_order_money, "￥" + item.getTotal());

        // Paystatus 0 labels the button "continue paying"; any other value labels it "buy again".
        switch (item.getPaystatus()) {
            case 0:
                helper.setText(R.id.tv_order_next, "继续支付");
                break;
            default:
                helper.setText(R.id.tv_order_next, "再次购买");
                break;
        }
        helper.getView(R.id.tv_order_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payListener != null) {
                    // The status is read from the item at tap time and passed along with the item,
                    // so the listener decides what each status does.
                    payListener.onPayClick(item.getPaystatus(), item);
                }
            }
        });
        helper.getView(R.id.tv_order_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payListener != null) {
                    payListener.onDelete(item.getId());
                }
            }
        });
    }

    public void setOnPayOnClickListener(OnPayClickListener onPayListener) {
        this.payListener = onPayListener;
    }

    public OnPayClickListener payListener;

    public interface OnPayClickListener {
        void onPayClick(int paystatus, OrderInitBean.DataBean item);

        void onDelete(long id);
    }
}
