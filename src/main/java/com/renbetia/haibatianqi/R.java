package com.renbetia.haibatianqi;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int bottom_dialog_exit = 0x7f01000c;

        public static final int bottom_dialog_in = 0x7f01000d;
    }

    public static final class attr {
        private attr() {
        }

        public static final int background_color = 0x7f04006b;

        public static final int semicircleSize = 0x7f0405a7;

        public static final int semicirclebackgroundLineColor = 0x7f0405a8;

        public static final int semicirclefrontLineColor = 0x7f0405a9;

        public static final int semicirclelineSize = 0x7f0405aa;

        public static final int semicirclesubtitleColor = 0x7f0405ab;

        public static final int semicirclesubtitleSize = 0x7f0405ac;

        public static final int semicirclesubtitleText = 0x7f0405ad;

        public static final int semicircletitleColor = 0x7f0405ae;

        public static final int semicircletitleSize = 0x7f0405af;

        public static final int semicircletitleText = 0x7f0405b0;
    }

    public static final class bool {
        private bool() {
        }

        public static final int cpv_default_anim_autostart = 0x7f050002;

        public static final int cpv_default_is_indeterminate = 0x7f050003;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 0x7f060021;

        public static final int blue_ice = 0x7f06002d;

        public static final int bottom_txt_checked = 0x7f06002e;

        public static final int bottom_txt_normal = 0x7f06002f;

        public static final int centerColorAccent = 0x7f06003f;

        public static final int centerColorPrimary = 0x7f060040;

        public static final int colorAccent = 0x7f060042;

        public static final int colorPrimary = 0x7f060044;

        public static final int colorPrimaryDark = 0x7f060045;

        public static final int colorPrimarySub = 0x7f060046;

        public static final int color_999 = 0x7f060047;

        public static final int cpv_default_color = 0x7f06004b;

        public static final int endColorAccent = 0x7f060077;

        public static final int endColorPrimary = 0x7f060078;

        public static final int inner_arc = 0x7f0600e1;

        public static final int main_background = 0x7f060246;

        public static final int mfv_common_acb = 0x7f0602af;

        public static final int mfv_red_elements_color_90 = 0x7f0602b0;

        public static final int mfvc_black_elements_color_50 = 0x7f0602b1;

        public static final int mfvc_black_elements_color_90 = 0x7f0602b2;

        public static final int out_arc = 0x7f0602e9;

        public static final int progress_arc = 0x7f0602f2;

        public static final int red = 0x7f0602f7;

        public static final int red_normal = 0x7f0602f8;

        public static final int red_pressed = 0x7f0602f9;

        public static final int root_bg = 0x7f0602fc;

        public static final int selector_bottom_txt_color = 0x7f060302;

        public static final int startColorAccent = 0x7f060303;

        public static final int startColorPrimary = 0x7f060304;

        public static final int text_color_main = 0x7f060312;

        public static final int text_color_sub = 0x7f060313;

        public static final int text_color_tag = 0x7f060314;

        public static final int text_color_weather = 0x7f060315;

        public static final int transparent = 0x7f06031b;

        public static final int weather_cloudy_bg = 0x7f06031c;

        public static final int weather_rain_bg = 0x7f06031d;

        public static final int weather_snow_bg = 0x7f06031e;

        public static final int weather_sun_bg = 0x7f06031f;

        public static final int white = 0x7f060320;

        public static final int white_trans90 = 0x7f060321;

        public static final int yellow_hot = 0x7f060326;

        public static final int zas_bg_f4f4f4 = 0x7f060327;

        public static final int zas_progress_none = 0x7f060328;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int actionbar_height = 0x7f070052;

        public static final int cpv_default_thickness = 0x7f070063;

        public static final int crumb_view_padding = 0x7f070064;

        public static final int dialog_common_margin = 0x7f07009c;

        public static final int mfvc_line_small_height = 0x7f0702ef;

        public static final int mfvc_primary_font_size = 0x7f0702f0;

        public static final int mfvc_secondary_font_size = 0x7f0702f1;

        public static final int mfvc_small_padding = 0x7f0702f2;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bottom_dialog_bg = 0x7f080060;

        public static final int fhad_dialog_corner_confirm_btn = 0x7f0800a0;

        public static final int ic_add_city = 0x7f0800b6;

        public static final int ic_close = 0x7f0800ba;

        public static final int ic_location = 0x7f0800bf;

        public static final int icon_pyq = 0x7f0800cd;

        public static final int icon_qq = 0x7f0800ce;

        public static final int icon_qzone = 0x7f0800d0;

        public static final int icon_wechat = 0x7f0800d1;

        public static final int icon_weibo = 0x7f0800d2;

        public static final int month_bg = 0x7f0801e9;

        public static final int radius_bg_white_16dp = 0x7f08020b;

        public static final int radius_bg_white_8dp = 0x7f08020e;

        public static final int selector_bottom_history = 0x7f080213;

        public static final int selector_bottom_home = 0x7f080214;

        public static final int selector_bottom_my = 0x7f080215;

        public static final int selector_fishing_textcolor = 0x7f080216;

        public static final int selector_red = 0x7f080217;

        public static final int shape_add_city_bg = 0x7f080219;

        public static final int shape_air_bad_bg = 0x7f08021a;

        public static final int shape_air_bg = 0x7f08021b;

        public static final int shape_air_excellent_bg = 0x7f08021c;

        public static final int shape_air_good_bg = 0x7f08021d;

        public static final int shape_altitude_bg = 0x7f08021e;

        public static final int shape_bottom_altitude_bg = 0x7f08021f;

        public static final int shape_circle_gray_bg = 0x7f080220;

        public static final int shape_fishing_warn_bg = 0x7f080224;

        public static final int shape_fishing_weather_bg = 0x7f080225;

        public static final int shape_footer_weather = 0x7f080226;

        public static final int shape_home_bg = 0x7f080227;

        public static final int shape_home_bg_a = 0x7f080228;

        public static final int shape_home_bg_b = 0x7f080229;

        public static final int shape_home_bg_c = 0x7f08022a;

        public static final int shape_home_hour_bg = 0x7f08022b;

        public static final int shape_home_weather_a = 0x7f08022c;

        public static final int shape_home_weather_b = 0x7f08022d;

        public static final int shape_home_weather_c = 0x7f08022e;

        public static final int shape_hour_item_bg = 0x7f08022f;

        public static final int shape_main_bg = 0x7f080230;

        public static final int shape_main_cancel_bg = 0x7f080231;

        public static final int shape_mine_bg = 0x7f080232;

        public static final int shape_rain_bg = 0x7f080235;

        public static final int shape_stauts_bg = 0x7f080237;

        public static final int shape_today_date_bg = 0x7f080238;

        public static final int shape_today_tag_bg = 0x7f080239;

        public static final int shape_viewpager_selector = 0x7f08023a;

        public static final int shape_viewpager_selector_bg = 0x7f08023b;

        public static final int shape_viewpager_unselector_bg = 0x7f08023c;

        public static final int shape_weather_bg = 0x7f08023d;

        public static final int shape_weather_item_bg = 0x7f08023e;

        public static final int shape_weather_more_bg = 0x7f08023f;

        public static final int week_bg = 0x7f080259;
    }

    public static final class id {
        private id() {
        }

        public static final int aboutUs = 0x7f090020;

        public static final int actionbar = 0x7f090058;

        public static final int actionbar_rl = 0x7f090059;

        public static final int addCity = 0x7f090067;

        public static final int airCard = 0x7f09006a;

        public static final int airLevelTitle = 0x7f09006b;

        public static final int alarmView = 0x7f09006c;

        public static final int appName = 0x7f090079;

        public static final int appTitle = 0x7f09007a;

        public static final int aqiTitle1 = 0x7f09007f;

        public static final int aqiTitle2 = 0x7f090080;

        public static final int aqiTitle3 = 0x7f090081;

        public static final int aqiTitle4 = 0x7f090082;

        public static final int aqiTitle5 = 0x7f090083;

        public static final int aqiValue1 = 0x7f090084;

        public static final int aqiValue2 = 0x7f090085;

        public static final int aqiValue3 = 0x7f090086;

        public static final int aqiValue4 = 0x7f090087;

        public static final int aqiValue5 = 0x7f090088;

        public static final int areaView = 0x7f09008a;

        public static final int as_iv_app = 0x7f09008c;

        public static final int bgRl = 0x7f09009a;

        public static final int bgView = 0x7f09009b;

        public static final int bt_confirm = 0x7f0900b0;

        public static final int btnAddCity = 0x7f0900b1;

        public static final int btnManageCity = 0x7f0900b2;

        public static final int btn_cancel = 0x7f0900b3;

        public static final int btn_ok = 0x7f0900b7;

        public static final int cToolBar = 0x7f0900c5;

        public static final int check_login = 0x7f0900de;

        public static final int contentLayout = 0x7f090101;

        public static final int currTemp = 0x7f090108;

        public static final int customer = 0x7f090112;

        public static final int dateView = 0x7f090115;

        public static final int day15 = 0x7f090117;

        public static final int day15Title = 0x7f090118;

        public static final int day_time = 0x7f090119;

        public static final int edt_content = 0x7f090148;

        public static final int edt_phone = 0x7f090149;

        public static final int empty_layout = 0x7f09014b;

        public static final int feedback = 0x7f090159;

        public static final int fhad_tv_cancel = 0x7f090166;

        public static final int fhad_tv_confirm = 0x7f090167;

        public static final int fhad_tv_content = 0x7f090168;

        public static final int fhad_tv_title = 0x7f090169;

        public static final int fl_ad_container = 0x7f090174;

        public static final int fl_place_holder_container = 0x7f090178;

        public static final int headerAirLevel = 0x7f090190;

        public static final int hourly = 0x7f0901f0;

        public static final int hourly_temp = 0x7f0901f1;

        public static final int hourly_time = 0x7f0901f2;

        public static final int hourly_weather = 0x7f0901f3;

        public static final int hourly_weather_img = 0x7f0901f4;

        public static final int hourly_wind_level = 0x7f0901f5;

        public static final int hourly_wind_ori = 0x7f0901f6;

        public static final int humidity = 0x7f0901f7;

        public static final int icon = 0x7f0901f8;

        public static final int iconView = 0x7f0901f9;

        public static final int img_cancel = 0x7f090209;

        public static final int img_close = 0x7f09020a;

        public static final int indicatorLayout = 0x7f090213;

        public static final int iv_cancel = 0x7f090222;

        public static final int iv_icon = 0x7f090223;

        public static final int lifeCard = 0x7f0904c9;

        public static final int lifeTitle = 0x7f0904ca;

        public static final int lifeValue1 = 0x7f0904cb;

        public static final int lifeValue10 = 0x7f0904cc;

        public static final int lifeValue11 = 0x7f0904cd;

        public static final int lifeValue12 = 0x7f0904ce;

        public static final int lifeValue13 = 0x7f0904cf;

        public static final int lifeValue14 = 0x7f0904d0;

        public static final int lifeValue15 = 0x7f0904d1;

        public static final int lifeValue16 = 0x7f0904d2;

        public static final int lifeValue2 = 0x7f0904d3;

        public static final int lifeValue3 = 0x7f0904d4;

        public static final int lifeValue4 = 0x7f0904d5;

        public static final int lifeValue5 = 0x7f0904d6;

        public static final int lifeValue7 = 0x7f0904d7;

        public static final int lifeValue8 = 0x7f0904d8;

        public static final int lifeValue9 = 0x7f0904d9;

        public static final int linear = 0x7f0904dd;

        public static final int ll_content = 0x7f0904e3;

        public static final int ll_header = 0x7f0904e4;

        public static final int ll_online = 0x7f0904e5;

        public static final int ll_pyq = 0x7f0904e6;

        public static final int ll_qZone = 0x7f0904e7;

        public static final int ll_qq = 0x7f0904e8;

        public static final int ll_webo = 0x7f0904ea;

        public static final int ll_wechat = 0x7f0904eb;

        public static final int locationLayout = 0x7f0904f3;

        public static final int login_privacy = 0x7f0904f4;

        public static final int login_user_privacy = 0x7f0904f5;

        public static final int mViewPager = 0x7f0904f8;

        public static final int mainLayout = 0x7f0904f9;

        public static final int moreLayout = 0x7f090527;

        public static final int moreLayoutDay15 = 0x7f090528;

        public static final int nav_view = 0x7f090544;

        public static final int navigation_history = 0x7f09054d;

        public static final int navigation_home = 0x7f09054e;

        public static final int navigation_my = 0x7f090550;

        public static final int nowWeather = 0x7f09055c;

        public static final int nowWeatherIcon = 0x7f09055d;

        public static final int privacy = 0x7f09057b;

        public static final int progressLayout = 0x7f09057e;

        public static final int recyclerView = 0x7f09058b;

        public static final int regionLayout = 0x7f09058d;

        public static final int rl_day15Title = 0x7f0905a0;

        public static final int rl_lifeTitle = 0x7f0905a1;

        public static final int rl_title3 = 0x7f0905a4;

        public static final int scrollView = 0x7f0905c0;

        public static final int semicircleProgressView = 0x7f0905d1;

        public static final int setting = 0x7f0905d3;

        public static final int sl_login_qq = 0x7f0905e6;

        public static final int sl_login_wechat = 0x7f0905e7;

        public static final int swipeLayout = 0x7f090613;

        public static final int tagView = 0x7f09061d;

        public static final int temp1 = 0x7f09062b;

        public static final int temp2 = 0x7f09062c;

        public static final int tempBetween = 0x7f09062d;

        public static final int tempView = 0x7f09062e;

        public static final int tipTv = 0x7f090648;

        public static final int title = 0x7f090649;

        public static final int title1 = 0x7f09064a;

        public static final int title2 = 0x7f09064b;

        public static final int title3 = 0x7f09064c;

        public static final int todayTag = 0x7f090656;

        public static final int todayView = 0x7f090657;

        public static final int topbar_left = 0x7f090668;

        public static final int topbar_left_rl = 0x7f090669;

        public static final int topbar_normal_title = 0x7f09066a;

        public static final int topbar_right_tv = 0x7f09066b;

        public static final int tv_agreement = 0x7f09068d;

        public static final int tv_air_press = 0x7f09068e;

        public static final int tv_c15 = 0x7f090690;

        public static final int tv_cancel = 0x7f090691;

        public static final int tv_content = 0x7f090692;

        public static final int tv_customer_server = 0x7f090694;

        public static final int tv_date = 0x7f090695;

        public static final int tv_double_list = 0x7f090696;

        public static final int tv_geomagnetic = 0x7f0906a0;

        public static final int tv_info = 0x7f0906a3;

        public static final int tv_latitude = 0x7f0906a6;

        public static final int tv_location = 0x7f0906a9;

        public static final int tv_longitude = 0x7f0906aa;

        public static final int tv_msg = 0x7f0906ac;

        public static final int tv_name = 0x7f0906ad;

        public static final int tv_quality = 0x7f0906b3;

        public static final int tv_record_num = 0x7f0906b5;

        public static final int tv_search_city = 0x7f0906b7;

        public static final int tv_share_cancel = 0x7f0906b8;

        public static final int tv_sure = 0x7f0906ba;

        public static final int tv_temp = 0x7f0906bb;

        public static final int tv_title = 0x7f0906bc;

        public static final int tv_version = 0x7f0906bd;

        public static final int tv_welcome = 0x7f0906bf;

        public static final int tv_x_value = 0x7f0906c0;

        public static final int tv_y_value = 0x7f0906c1;

        public static final int tv_z_value = 0x7f0906c2;

        public static final int twoDayLayout = 0x7f0906c4;

        public static final int undoLayout = 0x7f0906c6;

        public static final int userAgreement = 0x7f0906cd;

        public static final int value = 0x7f0906d2;

        public static final int viewpager = 0x7f0906e3;

        public static final int weather1 = 0x7f0906e6;

        public static final int weather2 = 0x7f0906e7;

        public static final int weatherIcon = 0x7f0906e8;

        public static final int weatherIcon1 = 0x7f0906e9;

        public static final int weatherIcon2 = 0x7f0906ea;

        public static final int weatherIconView = 0x7f0906eb;

        public static final int weatherValue = 0x7f0906ec;

        public static final int weatherView = 0x7f0906ed;

        public static final int weather_View = 0x7f0906ee;

        public static final int weekView = 0x7f0906f0;

        public static final int windDirection = 0x7f0906f7;

        public static final int windView = 0x7f0906f8;
    }

    public static final class integer {
        private integer() {
        }

        public static final int cpv_default_anim_duration = 0x7f0a0006;

        public static final int cpv_default_anim_steps = 0x7f0a0007;

        public static final int cpv_default_max_progress = 0x7f0a0008;

        public static final int cpv_default_progress = 0x7f0a0009;
    }

    public static final class layout {
        private layout() {
        }

        public static final int about_activity = 0x7f0c001c;

        public static final int activity_actionbar = 0x7f0c001d;

        public static final int activity_feedback = 0x7f0c002b;

        public static final int activity_new_main = 0x7f0c0039;

        public static final int activity_splash = 0x7f0c003c;

        public static final int city_manager_activity = 0x7f0c0047;

        public static final int city_weather_item = 0x7f0c004a;

        public static final int day15_item = 0x7f0c0050;

        public static final int dialog_common = 0x7f0c0061;

        public static final int dialog_contact_service = 0x7f0c0062;

        public static final int dialog_feedback_succeed = 0x7f0c0063;

        public static final int dialog_login = 0x7f0c0064;

        public static final int dialog_logout = 0x7f0c0065;

        public static final int dialog_share = 0x7f0c0066;

        public static final int dialog_update_version = 0x7f0c0067;

        public static final int fhad_ok_cancel_dialog = 0x7f0c006c;

        public static final int fragment_altitude = 0x7f0c006f;

        public static final int fragment_home = 0x7f0c0070;

        public static final int fragment_my = 0x7f0c0071;

        public static final int fragment_weather = 0x7f0c0072;

        public static final int hourly_item = 0x7f0c00a6;

        public static final int weather_day15_more_activity = 0x7f0c01bf;

        public static final int weather_more_activity = 0x7f0c01c0;

        public static final int weather_more_item = 0x7f0c01c1;
    }

    public static final class menu {
        private menu() {
        }

        public static final int bottom_nav_menu = 0x7f0d0000;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int air = 0x7f0e0002;

        public static final int elevation_backgeound = 0x7f0e0004;

        public static final int elevation_icon_air = 0x7f0e0005;

        public static final int elevation_icon_arrow = 0x7f0e0006;

        public static final int elevation_icon_jingwei = 0x7f0e0007;

        public static final int elevation_icon_location = 0x7f0e0008;

        public static final int elevation_icon_magnetic_field = 0x7f0e0009;

        public static final int elevation_icon_refresh = 0x7f0e000a;

        public static final int home_icon_air = 0x7f0e000c;

        public static final int home_icon_clothes = 0x7f0e000d;

        public static final int home_icon_cold = 0x7f0e000e;

        public static final int home_icon_date = 0x7f0e000f;

        public static final int home_icon_drink = 0x7f0e0010;

        public static final int home_icon_exercise = 0x7f0e0011;

        public static final int home_icon_fishing = 0x7f0e0012;

        public static final int home_icon_hairdressing = 0x7f0e0013;

        public static final int home_icon_kite = 0x7f0e0014;

        public static final int home_icon_make = 0x7f0e0015;

        public static final int home_icon_orientation = 0x7f0e0016;

        public static final int home_icon_return = 0x7f0e0017;

        public static final int home_icon_ship = 0x7f0e0018;

        public static final int home_icon_shop = 0x7f0e0019;

        public static final int home_icon_sunstroke = 0x7f0e001a;

        public static final int home_icon_travel = 0x7f0e001b;

        public static final int home_icon_washing = 0x7f0e001c;

        public static final int home_weather_a = 0x7f0e001d;

        public static final int home_weather_b = 0x7f0e001e;

        public static final int home_weather_c = 0x7f0e001f;

        public static final int home_weather_d = 0x7f0e0020;

        public static final int home_weather_e = 0x7f0e0021;

        public static final int home_weather_f = 0x7f0e0022;

        public static final int home_weather_g = 0x7f0e0023;

        public static final int home_weather_h = 0x7f0e0024;

        public static final int home_weather_i = 0x7f0e0025;

        public static final int home_weather_j = 0x7f0e0026;

        public static final int home_weather_k = 0x7f0e0027;

        public static final int home_weather_l = 0x7f0e0028;

        public static final int home_weather_m = 0x7f0e0029;

        public static final int home_weather_n = 0x7f0e002a;

        public static final int home_weather_o = 0x7f0e002b;

        public static final int ic_launcher = 0x7f0e002c;

        public static final int mine_icon_about = 0x7f0e0034;

        public static final int mine_icon_arrow = 0x7f0e0035;

        public static final int mine_icon_cancellation = 0x7f0e0036;

        public static final int mine_icon_head = 0x7f0e0037;

        public static final int mine_icon_opinion = 0x7f0e0038;

        public static final int mine_icon_privacy = 0x7f0e0039;

        public static final int mine_icon_privacy_b = 0x7f0e003a;

        public static final int return_b = 0x7f0e003d;

        public static final int return_w = 0x7f0e003e;

        public static final int start_background = 0x7f0e0043;

        public static final int tab_icon_altitude_a = 0x7f0e0044;

        public static final int tab_icon_altitude_b = 0x7f0e0045;

        public static final int tab_icon_user_a = 0x7f0e0046;

        public static final int tab_icon_user_b = 0x7f0e0047;

        public static final int tab_icon_weather_a = 0x7f0e0048;

        public static final int tab_icon_weather_b = 0x7f0e0049;

        public static final int user_icon_agreement = 0x7f0e004a;

        public static final int user_icon_arrow = 0x7f0e004b;

        public static final int user_icon_avatar = 0x7f0e004c;

        public static final int user_icon_off = 0x7f0e004d;

        public static final int user_icon_privacy = 0x7f0e004e;

        public static final int user_icon_service = 0x7f0e004f;

        public static final int user_icon_set = 0x7f0e0050;

        public static final int user_icon_withdraw = 0x7f0e0051;

        public static final int weather_icon_ = 0x7f0e0053;

        public static final int weather_icon_air_pressure = 0x7f0e0054;

        public static final int weather_icon_arrow = 0x7f0e0055;

        public static final int weather_icon_cold = 0x7f0e0056;

        public static final int weather_icon_humidity = 0x7f0e0057;

        public static final int weather_icon_location = 0x7f0e0058;

        public static final int weather_icon_precipitation = 0x7f0e0059;

        public static final int weather_icon_seatch_a = 0x7f0e005a;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f110024;

        public static final int bottom_title_history = 0x7f110028;

        public static final int bottom_title_home = 0x7f110029;

        public static final int bottom_title_my = 0x7f11002a;

        public static final int fhad_revoke_agreement_1 = 0x7f11009b;

        public static final int fhad_revoke_agreement_2 = 0x7f11009c;

        public static final int record_num = 0x7f1101ca;

        public static final int zas_about_alive_share = 0x7f1101d5;

        public static final int zas_back = 0x7f1101d6;

        public static final int zas_press_again = 0x7f1101d7;
    }

    public static final class style {
        private style() {
        }

        public static final int ActionBarClick = 0x7f120001;

        public static final int AppTheme = 0x7f120014;

        public static final int BaseTextStyle = 0x7f12011a;

        public static final int BottomDialogAnimation = 0x7f12011c;

        public static final int CToolBar_Style_White = 0x7f120120;

        public static final int CustomBottomDialog = 0x7f120124;

        public static final int TextStyle_14sp_SubBlack = 0x7f12024c;

        public static final int TitleFont = 0x7f120385;

        public static final int button_common_style = 0x7f1204f3;

        public static final int common_cancel_btn = 0x7f1204f5;

        public static final int common_sure_btn = 0x7f1204f6;

        public static final int main_button = 0x7f1204fc;

        public static final int main_cancel_button = 0x7f1204fd;

        public static final int myToolbarNavigationButtonStyle = 0x7f1204fe;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int ActionBarView_background_color = 0x00000000;

        public static final int[] ActionBarView = {
            0x7f04006b
        };

        public static final int SemicircleProgressView_semicircleSize = 0x00000000;

        public static final int SemicircleProgressView_semicirclebackgroundLineColor = 0x00000001;

        public static final int SemicircleProgressView_semicirclefrontLineColor = 0x00000002;

        public static final int SemicircleProgressView_semicirclelineSize = 0x00000003;

        public static final int SemicircleProgressView_semicirclesubtitleColor = 0x00000004;

        public static final int SemicircleProgressView_semicirclesubtitleSize = 0x00000005;

        public static final int SemicircleProgressView_semicirclesubtitleText = 0x00000006;

        public static final int SemicircleProgressView_semicircletitleColor = 0x00000007;

        public static final int SemicircleProgressView_semicircletitleSize = 0x00000008;

        public static final int SemicircleProgressView_semicircletitleText = 0x00000009;

        public static final int[] SemicircleProgressView = {
            0x7f0405a7, 0x7f0405a8, 0x7f0405a9, 0x7f0405aa, 0x7f0405ab, 0x7f0405ac, 0x7f0405ad, 0x7f0405ae, 0x7f0405af,
            0x7f0405b0
        };
    }

    public static final class xml {
        private xml() {
        }

        public static final int file_path = 0x7f140001;
    }
}
