package com.quavoto.plugin.umeng;

/**
 * 重新定义的 R 文件，包含本模块使用的资源 ID
 */

public final class R {

	private R() {
	}

	public static final class color {
		private color() {
		}

		public static final int dialog_title = 0x7f060034;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int native_button_rounded_corners_shape = 0x7f080075;
		public static final int native_flag_rounded_corners_shape = 0x7f080076;
		public static final int nav_back = 0x7f080078;
		public static final int popup_full_bright_emui = 0x7f080085;
	}

	public static final class id {
		private id() {
		}

		public static final int agree_tip = 0x7f09001b;
		public static final int base_cancelBtn = 0x7f09002b;
		public static final int base_okBtn = 0x7f09002c;
		public static final int cancel_btn = 0x7f090032;
		public static final int center_content = 0x7f090033;
		public static final int center_layout = 0x7f090034;
		public static final int ok_btn = 0x7f09006b;
		public static final int pro_webview = 0x7f090070;
		public static final int prompt_check_box = 0x7f090074;
		public static final int uniform_dialog_title = 0x7f090118;
	}

	public static final class layout {
		private layout() {
		}

		public static final int dialog_protocol = 0x7f0b001c;
		public static final int protocol_base_dialog_bottom = 0x7f0b002d;
		public static final int protocol_content = 0x7f0b002e;
		public static final int protocol_dialog_content = 0x7f0b002f;
	}

	public static final class string {
		private string() {
		}

		public static final int ad_flag = 0x7f020025;
		public static final int agree_tip = 0x7f020026;
		public static final int app_name = 0x7f020000;
		public static final int cancel = 0x7f02004b;
		public static final int copy_right = 0x7f02004c;
		public static final int logo_name = 0x7f02005c;
		public static final int notip = 0x7f02005d;
		public static final int ok = 0x7f02005e;
		public static final int protocol_content = 0x7f020060;
		public static final int protocol_title = 0x7f020061;
	}

	public static final class style {
		private style() {
		}

		public static final int AppTheme = 0x7f0c0006;

		public static final int dialog = 0x7f0c0177;
	}
}
