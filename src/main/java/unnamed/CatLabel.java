/*
 * Read-only pair of a category id and its name, both set once by the constructor.
 */
package unnamed;

public class CatLabel {
    private long catId;
    private String catName;

    public CatLabel(long catId, String catName) {
        this.catId = catId;
        this.catName = catName;
    }

    public long getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}
