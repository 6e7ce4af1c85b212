package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130968990;
        public static final int fastScrollHorizontalThumbDrawable = 2130968991;
        public static final int fastScrollHorizontalTrackDrawable = 2130968992;
        public static final int fastScrollVerticalThumbDrawable = 2130968993;
        public static final int fastScrollVerticalTrackDrawable = 2130968994;
        public static final int layoutManager = 2130969171;
        public static final int recyclerViewStyle = 2130969388;
        public static final int reverseLayout = 2130969398;
        public static final int spanCount = 2130969493;
        public static final int stackFromEnd = 2130969514;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165682;
        public static final int fastscroll_margin = 2131165683;
        public static final int fastscroll_minimum_range = 2131165684;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165693;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165694;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165695;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131427875;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] RecyclerView;
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        static {
            int[] attrs = new int[12];
            attrs[0] = 16842948;
            attrs[1] = 16842987;
            attrs[2] = 16842993;
            attrs[3] = 2130968990;
            attrs[4] = 2130968991;
            attrs[5] = 2130968992;
            attrs[6] = 2130968993;
            attrs[7] = 2130968994;
            attrs[8] = 2130969171;
            attrs[9] = 2130969398;
            attrs[10] = 2130969493;
            attrs[11] = 2130969514;
            RecyclerView = attrs;
        }

        private styleable() {
        }
    }
}
