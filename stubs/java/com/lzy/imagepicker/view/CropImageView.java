// Stand-in for lzy ImagePicker's CropImageView: only its crop Style, which ImagePicker.setStyle takes.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
