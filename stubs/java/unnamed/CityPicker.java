// Stand-in for zaaach's CityPicker: lists the located, hot and all cities in a dialog and reports the pick; only what the app calls.
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityPicker {
    private FragmentManager fragmentManager;
    private boolean animation;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private List<City> allCities = new ArrayList<>();
    private OnPickListener listener;

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker enableAnimation(boolean animation) {
        this.animation = animation;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    /**
     * An empty list shows no hot cities here, while CityPicker puts in its own default hot cities
     * when none are given.
     */
    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setAllCities(List<City> allCities) {
        this.allCities = allCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows a plain AlertDialog list with no search box or letter index bar, unlike CityPicker's
     * full-screen list, which has both.
     */
    public void show() {
        CityDialog dialog = new CityDialog();
        dialog.picker = this;
        dialog.show(fragmentManager, "CityPicker");
    }

    /** Row 0 is the located city (or "locate" when there is none), then the hot cities, then all cities by pinyin. */
    public static class CityDialog extends DialogFragment {
        CityPicker picker;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final List<City> rows = new ArrayList<>();
            List<String> names = new ArrayList<>();
            rows.add(picker.locatedCity);
            names.add(picker.locatedCity == null ? "点击定位当前城市" : "定位城市：" + picker.locatedCity.getName());
            for (HotCity city : picker.hotCities) {
                rows.add(city);
                names.add("热门城市：" + city.getName());
            }
            List<City> sorted = new ArrayList<>(picker.allCities);
            Collections.sort(sorted, new Comparator<City>() {
                @Override
                public int compare(City a, City b) {
                    return String.valueOf(a.getPinyin()).compareToIgnoreCase(String.valueOf(b.getPinyin()));
                }
            });
            for (City city : sorted) {
                rows.add(city);
                names.add(city.getName());
            }
            Dialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("选择城市")
                    .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (rows.get(which) == null) {
                                picker.listener.onLocate();
                            } else {
                                picker.listener.onPick(which, rows.get(which));
                            }
                        }
                    })
                    .create();
            if (picker.animation) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            return dialog;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            picker.listener.onCancel();
        }
    }
}
