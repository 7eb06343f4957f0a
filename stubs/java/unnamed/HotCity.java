// Stand-in for CityPicker's HotCity model: a city listed among the hot cities.
package unnamed;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, "热门城市", code);
    }
}
