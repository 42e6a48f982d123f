package com.melvotra.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int background = 2131099684;
        public static final int background800 = 2131099685;
        public static final int background900 = 2131099686;
        public static final int black = 2131099691;
        public static final int black_70 = 2131099692;
        public static final int bug = 2131099703;
        public static final int colorAccent = 2131099713;
        public static final int colorPrimary = 2131099723;
        public static final int colorPrimaryDark = 2131099724;
        public static final int dark = 2131099885;
        public static final int dragon = 2131099928;
        public static final int electric = 2131099929;
        public static final int fairy = 2131099932;
        public static final int fighting = 2131099933;
        public static final int fire = 2131099934;
        public static final int flying = 2131099935;
        public static final int ghost = 2131099939;
        public static final int grass = 2131099980;
        public static final int gray_21 = 2131099981;
        public static final int ground = 2131099982;
        public static final int ice = 2131099991;
        public static final int md_amber_700 = 2131100592;
        public static final int md_blue_100 = 2131100593;
        public static final int md_blue_200 = 2131100594;
        public static final int md_green_100 = 2131100595;
        public static final int md_green_200 = 2131100596;
        public static final int md_orange_100 = 2131100597;
        public static final int md_orange_200 = 2131100598;
        public static final int md_yellow_100 = 2131100599;
        public static final int md_yellow_200 = 2131100600;
        public static final int poison = 2131100673;
        public static final int psychic = 2131100694;
        public static final int rock = 2131100699;
        public static final int skyBlue = 2131100721;
        public static final int steel = 2131100728;
        public static final int water = 2131100775;
        public static final int white = 2131100776;
        public static final int white_12 = 2131100777;
        public static final int white_56 = 2131100778;
        public static final int white_70 = 2131100779;
        public static final int white_87 = 2131100780;
        public static final int white_93 = 2131100781;
        public static final int yellow = 2131100782;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_delete = 2131231480;
        public static final int ic_find = 2131231521;

        private drawable() {
        }
    }

    public static final class id {
        public static final int loading = 2131362971;
        public static final int spin_kit = 2131363515;
        public static final int webview = 2131364058;
        public static final int webview_activity = 2131364061;

        private id() {
        }
    }

    public static final class layout {
        public static final int loading = 2131559495;
        public static final int webview_activity = 2131560183;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017287;
        public static final int buy = 2132017351;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2132082700;
        public static final int Theme_AppCompat_Transparent_NoActionBar = 2132083681;
        public static final int Theme_AppCompat_Transparent_NoActionBar2 = 2132083682;

        private style() {
        }
    }
}
