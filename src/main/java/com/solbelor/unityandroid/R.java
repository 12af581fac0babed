package com.solbelor.unityandroid;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int banner_notification = 2130837504;
		public static final int ic_launcher = 2130837505;
		public static final int icon = 2130837506;
	}

	public static final class id {
		public static final int notification_desc = 2131034114;
		public static final int notification_icon = 2131034112;
		public static final int notification_title = 2131034113;
	}

	public static final class layout {
		public static final int notification = 2130903040;
	}

	public static final class string {
		public static final int OFFERWALL_GET_POINTS = 2130968579;
		public static final int app_name = 2130968576;
		public static final int felpay_billing_fail = 2130968580;
		public static final int felpay_billing_not_supported_message = 2130968582;
		public static final int felpay_billing_not_supported_title = 2130968581;
		public static final int offer_wall_alert_message = 2130968578;
		public static final int offer_wall_app_name = 2130968577;
	}
}
