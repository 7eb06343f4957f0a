package com.obribex.uimode;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int invalidate = 0x7f030141;
        public static final int uiMode_ignore = 0x7f0302a2;
        public static final int iv_useMaskColor = 0x7f030150;
        public static final int maskColor = 0x7f0301a6;
        public static final int maskUnion = 0x7f0301a7;
        public static final int border_color = 0x7f030042;
        public static final int border_width = 0x7f030043;
        public static final int radius = 0x7f0301d6;
        public static final int radius_leftBottom = 0x7f0301d7;
        public static final int radius_leftTop = 0x7f0301d8;
        public static final int radius_oval = 0x7f0301d9;
        public static final int radius_rightBottom = 0x7f0301da;
        public static final int radius_rightTop = 0x7f0301db;
        public static final int ratio_w2h = 0x7f0301df;
    }

    public static final class color {
        private color() {
        }

        public static final int uiMode_maskColor = 0x7f0500ab;
    }

    public static final class id {
        private id() {
        }

        public static final int tag_ui_mode = 0x7f0801f7;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int MaskImageView_maskColor = 0;
        public static final int MaskImageView_maskUnion = 1;

        public static final int RatioLayout_ratio_w2h = 0;

        public static final int Round_border_color = 0;
        public static final int Round_border_width = 1;
        public static final int Round_radius = 2;
        public static final int Round_radius_leftBottom = 3;
        public static final int Round_radius_leftTop = 4;
        public static final int Round_radius_oval = 5;
        public static final int Round_radius_rightBottom = 6;
        public static final int Round_radius_rightTop = 7;

        public static final int UiMode_invalidate = 0;
        public static final int UiMode_iv_useMaskColor = 1;
        public static final int UiMode_uiMode_ignore = 2;

        public static final int[] MaskImageView = new int[]{
                attr.maskColor, attr.maskUnion
        };
        public static final int[] RatioLayout = new int[]{
                attr.ratio_w2h
        };
        public static final int[] Round = new int[]{
                attr.border_color, attr.border_width, attr.radius,
                attr.radius_leftBottom, attr.radius_leftTop, attr.radius_oval,
                attr.radius_rightBottom, attr.radius_rightTop
        };
        public static final int[] UiMode = new int[]{
                attr.invalidate, attr.iv_useMaskColor, attr.uiMode_ignore
        };
    }
}
