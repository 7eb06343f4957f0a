/*
 * Fetches the country code list and shows it in a bottom popup whose rows report the chosen code
 * and name. All the work happens inside NationCodePickerBuilder.build(), which subscribes to a
 * POST request on the io scheduler and observes on the main thread. When the reply arrives, it
 * inflates a RecyclerView, wires a NationCodeAdapter to the listener and opens a CustomPopup
 * against the anchor view. Dismissing the popup disposes the request subscription.
 */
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

import com.google.gson.Gson;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NationCodePicker {


    /**
     * These fields are copied from the builder when build() runs. If build() runs on the main
     * thread, popup and adapter are still unset at that point, because they are created in the
     * later response callback.
     */
    private Activity activity;
    private CustomPopup popup;
    private NationCodeAdapter adapter;
    private Disposable disposable;

    private NationCodePicker(NationCodePickerBuilder builder) {
        this.activity = builder.activity;

        this.popup = builder.popup;


        this.adapter = builder.adapter;

        this.disposable = builder.disposable;
    }


    /**
     * Receives the code and name picked in the list; the popup is dismissed after this returns.
     */
    public interface NationCodePickerListener {
        void onNationSelected(String nationCode, String nationName);
    }

    /**
     * Setters may be chained in any order, but activity and anchorView must be set before the
     * response arrives, because the callback uses them to inflate the layout and place the popup.
     * listener is read only when a row is tapped.
     */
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

        /**
         * Overwritten with the live request subscription in onSubscribe, so any value passed to
         * setDisposable before build() is replaced.
         */
        private Disposable disposable;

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

        public NationCodePickerBuilder setDisposable(Disposable disposable) {
            this.disposable = disposable;
            return this;
        }

        public NationCodePickerBuilder setListener(NationCodePickerListener listener) {
            this.listener = listener;
            return this;
        }

        public NationCodePicker build() {
            // The response is cached under the key nation with the REQUEST_FAILED_READ_CACHE mode.
            // The request work runs on the io scheduler, and results are delivered on the Android
            // main thread, where the popup is created.
            HttpRequest.post("http://www.server.example/app-api/vn1/country/all").cacheKey("nation")
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).converter(new ResponseConverter()).adapt(new RequestInterceptor())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<String>>() {
                        @Override
                        public void onNext(ApiResponse<String> value) {
                            handleResponse(value);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Saving the subscription here lets the popup's dismiss listener
                            // cancel the request.
                            disposable = d;
                            setDisposable(disposable);
                        }

                        public void handleResponse(ApiResponse<String> response) {
                            // Gson returns null for an empty body, and in that case a toast is
                            // shown instead of the popup.
                            NationCodeBean nationCodeBean = new Gson().fromJson(response.body(), NationCodeBean.class);
                            if (nationCodeBean == null) {
                                Toast.makeText(activity, "数据为空", Toast.LENGTH_SHORT).show();
                            } else {
                                List<NationCodeBean.DataBean> nationCodeBeans = nationCodeBean.getData();
                                View v = LayoutInflater.from(activity).inflate(R.layout.nation_pop, null);
                                RecyclerView recyclerView = v.findViewById(R.id.rec_nation);
                                RecyclerUtils.initRecyclerView(activity, recyclerView, false);
                                adapter = new NationCodeAdapter(nationCodeBeans);
                                adapter.setOnNationListener(new NationCodeAdapter.OnNationListener() {
                                    @Override
                                    public void onNationSelected(String nationCode, String nationName) {
                                        // A row tap does nothing without a listener. With one, the
                                        // selection is forwarded, then the popup is dismissed,
                                        // which in turn disposes the subscription.
                                        if (listener != null) {
                                            listener.onNationSelected(nationCode, nationName);
                                            if (popup != null) {
                                                popup.dismiss();
                                            }
                                        }
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                setAdapter(adapter);
                                // The popup is focusable, full width and as tall as its content,
                                // with background alpha 0.7, and is shown with bottom gravity and
                                // no offset against anchorView.
                                popup = new CustomPopup
                                        .CustomPopupBuilder(activity)
                                        .setView(v)
                                        .setFocusable(true)
                                        .setBackgroundAlpha(0.7f)
                                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                // An already disposed subscription is left alone;
                                                // otherwise it is disposed, so no further delivery
                                                // happens after the picker closes.
                                                if (disposable != null) {
                                                    if (!disposable.isDisposed()) {
                                                        disposable.dispose();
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
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Returned at once, before the reply arrives. The picker gets the builder's activity,
            // popup, adapter and disposable as they are now, not any later updates.
            return new NationCodePicker(this);
        }
    }
}
