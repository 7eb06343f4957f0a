package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.NationCodeAdapter;
import com.solterix.three.bar.bean.NationCodeBean;

import java.util.List;

public class NationCodePicker {


    private Activity activity;
    private CustomPopup popup;
    private NationCodeAdapter adapter;
    private bdk disposable;

    private NationCodePicker(NationCodePickerBuilder builder) {
        this.activity = builder.activity;

        this.popup = builder.popup;


        this.adapter = builder.adapter;

        this.disposable = builder.disposable;
    }


    public interface NationCodePickerListener {
        void onNationSelected(String nationName, String nationCode);
    }

    public static class NationCodePickerBuilder {
        /**
         * 上下文
         */
        private Activity activity;

        private View anchorView;

        /**
         * 当前popup
         */
        private CustomPopup popup;

        /**
         * 当前国家码适配器
         */
        private NationCodeAdapter adapter;

        private bdk disposable;

        private NationCodePickerListener listener;

        public NationCodePickerBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }


        public View getAnchorView() {
            return anchorView;
        }

        public NationCodePickerBuilder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public NationCodePickerBuilder setPopup(CustomPopup popup) {
            this.popup = popup;
            return this;
        }


        public NationCodePickerBuilder setAdapter(NationCodeAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public NationCodePickerBuilder setDisposable(bdk disposable) {
            this.disposable = disposable;
            return this;
        }

        public NationCodePickerBuilder setListener(NationCodePickerListener listener) {
            this.listener = listener;
            return this;
        }

        public NationCodePicker build() {
            ((bce) ((auc) ((auc) ((auc) arw.b("http://www.server.example/app-api/vn1/country/all").e("nation"))
                    .a(ase.REQUEST_FAILED_READ_CACHE)).a(new asu())).a(new auz()))
                    .c(cdy.b())
                    .h(new bef<bdk>() {
                        @Override
                        public void a(bdk disposable) throws Exception {

                        }
                    })
                    .a(bcy.a())
                    .e(new bcl() {
                        @Override
                        public void a_(Object value) {
                            handleResponse((atv) value);
                        }

                        @Override
                        public void a(bdk d) {
                            disposable = d;
                            setDisposable(disposable);
                        }

                        public void handleResponse(atv<String> response) {
                            NationCodeBean nationCodeBean = new afy().a(response.e(), NationCodeBean.class);
                            if (nationCodeBean == null) {
                                Toast.makeText(activity, "数据为空", Toast.LENGTH_SHORT).show();
                            } else {
                                List<NationCodeBean.DataBean> nationCodeBeans = nationCodeBean.getData();
                                View v = LayoutInflater.from(activity).inflate(R.layout.nation_pop, null);
                                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rec_nation);
                                RecyclerUtils.init(activity, recyclerView, false);
                                adapter = new NationCodeAdapter(nationCodeBeans);
                                adapter.setOnNationListener(new NationCodeAdapter.OnNationListener() {
                                    @Override
                                    public void onNationSelected(String nationName, String nationCode) {
                                        if (listener != null) {
                                            listener.onNationSelected(nationName, nationCode);
                                            if (popup != null) {
                                                popup.dismiss();
                                            }
                                        }
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                setAdapter(adapter);
                                popup = new CustomPopup
                                        .CustomPopupBuilder(activity)
                                        .setView(v)
                                        .setFocusable(true)
                                        .setBackgroundAlpha(0.7f)
                                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                if (disposable != null) {
                                                    if (!disposable.o_()) {
                                                        disposable.m_();
                                                    }
                                                }

                                            }
                                        })
                                        .create()
                                        .showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                                setPopup(popup);
                            }
                        }

                        @Override
                        public void a(Throwable e) {

                        }

                        @Override
                        public void a() {

                        }
                    });
            return new NationCodePicker(this);
        }
    }
}
