package com.obladex.obladex;

public final class R {
	private R() {
	}

	public static final class color {
		public static int accent = 2131099673;
		public static int ic_launcher_background = 2131099776;
		public static int primary = 2131100300;

		private color() {
		}
	}

	public static final class drawable {
		public static int ic_launcher_foreground = 2131230908;
		public static int ic_stat_name = 2131230917;

		private drawable() {
		}
	}

	public static final class layout {
		public static int activity_main = 2131492892;

		private layout() {
		}
	}

	public static final class mipmap {
		public static int ic_launcher = 2131623936;
		public static int ic_launcher_round = 2131623937;

		private mipmap() {
		}
	}

	public static final class string {
		public static int app_name = 2131820572;
		public static int channel_name = 2131820587;
		public static int com_crashlytics_android_build_id = 2131820592;
		public static int custom_url_scheme = 2131820636;
		public static int default_notification_channel_id = 2131820638;
		public static int facebook_app_id = 2131820644;
		public static int facebook_client_token = 2131820645;
		public static int firebase_database_url = 2131820657;
		public static int gcm_defaultSenderId = 2131820658;
		public static int google_api_key = 2131820662;
		public static int google_app_id = 2131820663;
		public static int google_crash_reporting_api_key = 2131820664;
		public static int google_storage_bucket = 2131820665;
		public static int package_name = 2131820774;
		public static int project_id = 2131820780;
		public static int title_activity_main = 2131820789;

		private string() {
		}
	}

	public static final class style {
		public static int AppTheme = 2131886089;
		public static int AppTheme_NoActionBar = 2131886090;
		public static int AppTheme_NoActionBarLaunch = 2131886091;

		private style() {
		}
	}

	public static final class xml {
		public static int config = 2132017152;
		public static int file_paths = 2132017153;
		public static int network_security_config = 2132017155;

		private xml() {
		}
	}
}
