package com.garvenia;

public final class R {

    public static final class color {

        public static int primary_dark = 2131034986;
        public static int zim_primary = 2131035126;
        public static int zim_secondary = 2131035127;

        private color() {
        }
    }

    public static final class drawable {
        public static int assets_account_cartbackground = 2131165316;
        public static int assets_account_chat_bannerchatarchive = 2131165317;
        public static int assets_account_chat_bannereddy = 2131165318;
        public static int assets_account_chat_chatboteddy = 2131165319;
        public static int assets_account_chat_chatboteddyhead = 2131165320;
        public static int assets_account_emptyfavorites = 2131165321;
        public static int assets_account_favoritebackground = 2131165322;
        public static int assets_account_socialmediabackground = 2131165323;
        public static int assets_account_x = 2131165324;
        public static int assets_avatarplaceholder = 2131165325;
        public static int assets_avatarplaceholderfaded = 2131165326;
        public static int assets_defaultdp = 2131165327;
        public static int assets_emptyesim = 2131165328;
        public static int assets_guides_circle = 2131165329;
        public static int assets_introduction_introduction1 = 2131165330;
        public static int assets_introduction_introduction2 = 2131165331;
        public static int assets_introduction_introduction3 = 2131165332;
        public static int assets_introduction_introduction4 = 2131165333;
        public static int assets_introduction_introduction5 = 2131165334;
        public static int assets_notifications_appnews = 2131165335;
        public static int assets_notifications_closechat = 2131165336;
        public static int assets_notifications_consumption = 2131165337;
        public static int assets_notifications_destinationnews = 2131165338;
        public static int assets_notifications_fix = 2131165339;
        public static int assets_notifications_promotion = 2131165340;
        public static int assets_notifications_reminder = 2131165341;
        public static int assets_notifications_resolvechat = 2131165342;
        public static int assets_notifications_rocket = 2131165343;
        public static int assets_notifications_welcome = 2131165344;
        public static int assets_patriotmobile = 2131165345;
        public static int assets_promos_promobanner = 2131165346;
        public static int assets_promos_promotionsillustration = 2131165347;
        public static int assets_referral_gradientbackground = 2131165348;
        public static int assets_referral_referralbackground = 2131165349;
        public static int assets_referral_referraldonebackground = 2131165350;
        public static int assets_strictmodecardbg = 2131165351;
        public static int assets_zimearth = 2131165352;
        public static int assets_zimhourglass = 2131165353;
        public static int assets_zimrocket = 2131165354;
        public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131165503;
        public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131165504;
        public static int rn_edit_text_material = 2131165522;

        private drawable() {
        }
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131296322;
        public static int react_native_inspector_proxy_port = 2131296323;

        private integer() {
        }
    }

    public static final class mipmap {

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {

        public static int app_name = 2131820573;
        public static int default_notification_channel_id = 2131820666;
        public static int default_web_client_id = 2131820668;
        public static int facebook_app_id = 2131820677;
        public static int facebook_client_token = 2131820678;
        public static int gcm_defaultSenderId = 2131820683;
        public static int google_api_key = 2131820684;
        public static int google_app_id = 2131820685;
        public static int google_crash_reporting_api_key = 2131820686;
        public static int google_storage_bucket = 2131820687;
        public static int project_id = 2131820811;

        private string() {
        }
    }

    public static final class style {

        public static int AppTheme = 2131886091;
        public static int Theme_MyApp = 2131886793;

        private style() {
        }
    }

    private R() {
    }
}
